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
)
