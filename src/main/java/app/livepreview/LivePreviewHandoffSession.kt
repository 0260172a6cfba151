package app.livepreview

import app.playback.PlayerCallbacks
import com.bririro.domain.model.StreamInfo

/**
 * Snapshot of a preview handed to another screen; updatedAtMs is taken at construction unless
 * given.
 */
data class LivePreviewHandoffSession(
    val engine: PlayerCallbacks,
    val channelId: Long,
    val providerId: Long,
    val streamInfo: StreamInfo,
    val pendingFullscreen: Boolean = false,
    val source: PlaybackSource = PlaybackSource.HOME,
    val updatedAtMs: Long = System.currentTimeMillis()
) {
    /**
     * A session as the home writes the one it adopts from the fullscreen player: [url] is the stream's
     * address; the provider is not known there, and [live] is not kept (no fullscreen start waits on it).
     */
    constructor(
        engine: PlayerCallbacks,
        channelId: Long,
        url: String,
        streamInfo: StreamInfo,
        live: Boolean,
        source: PlaybackSource,
        claimedAtMs: Long,
    ) : this(engine, channelId, 0L, streamInfo.copy(url = url), false, source, claimedAtMs)

    /** The stream's address. */
    val url: String get() = streamInfo.url
}
