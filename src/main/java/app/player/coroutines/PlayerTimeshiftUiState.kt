/*
 * Holds the timeshift state that the player overlay shows, plus a factory that takes the
 * collector's field names.
 */
package app.player.coroutines

import app.playback.rewind.LiveTimeshiftState

/**
 * Every field has a default, so PlayerTimeshiftUiState() is the state with timeshift unavailable
 * and off.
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
) {
    /**
     * The factory renames fields: enabled fills enabledForSession, currentOffsetMs fills
     * bufferedBehindLiveMs, bufferedDurationMs fills bufferDepthMs and canSeekBack fills
     * canSeekToLive; the rest pass through.
     */
    companion object {
        /** The overlay's timeshift state as the given TimeshiftStateCollector builds it (its names for the fields). */
        operator fun invoke(
            available: Boolean,
            enabled: Boolean,
            backendLabel: String,
            currentOffsetMs: Long,
            bufferedDurationMs: Long,
            canSeekBack: Boolean,
            statusMessage: String,
            timeshiftState: LiveTimeshiftState,
        ): PlayerTimeshiftUiState = PlayerTimeshiftUiState(
            available = available, enabledForSession = enabled, backendLabel = backendLabel, bufferedBehindLiveMs = currentOffsetMs,
            bufferDepthMs = bufferedDurationMs, canSeekToLive = canSeekBack, statusMessage = statusMessage, engineState = timeshiftState,
        )
    }
}
