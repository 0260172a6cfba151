/*
 * Holds the global, per-channel override, preview and effective audio-video offsets in
 * milliseconds, with their engine.
 */
package app.player.coroutines

import app.playback.PlayerEngine

internal data class AudioVideoOffsetSnapshot(
    val globalOffsetMs: Int,
    val channelOverrideMs: Int?,
    val previewOffsetMs: Int?,
    val effectiveOffsetMs: Int,
    val engine: PlayerEngine
)
