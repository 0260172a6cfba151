/*
 * Holds global, channel override, preview and effective audio-video offsets in milliseconds.
 */
package app.player.coroutines

data class PlayerAudioVideoOffsetUiState(
    val globalOffsetMs: Int = 0,
    val channelOverrideMs: Int? = null,
    val previewOffsetMs: Int? = null,
    val effectiveOffsetMs: Int = 0
)
