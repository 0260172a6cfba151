package app.player.coroutines

import app.playback.rewind.LiveTimeshiftState

/**
 * Defaults describe no timeshift: unavailable, disabled, empty buffer, nothing to seek to.
 */
data class PlayerTimeshiftUiState(
    val available: Boolean = false,
    val enabledForSession: Boolean = false,
    val backendLabel: String = "",
    val bufferedBehindLiveMs: Long = 0L,
    val bufferDepthMs: Long = 0L,
    val canSeekToLive: Boolean = false,
    val statusMessage: String = "",
    val engineState: LiveTimeshiftState = LiveTimeshiftState(),
)
