/*
 * Maps each emitted LiveTimeshiftState to a new PlayerTimeshiftUiState on the view model. emit
 * casts the value, and collect derives the backend label, availability, offset and buffer length.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import app.playback.rewind.LiveTimeshiftState

class TimeshiftStateCollector(private val model: PlayerViewModel) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    /**
     * A value of any other type, or null, makes this cast throw.
     */
    override suspend fun emit(value: Any?) = collect(value as LiveTimeshiftState)

    fun collect(state: LiveTimeshiftState) {
        val backend = when (state.backend) {
            LiveTimeshiftState.Backend.DISK -> "Disk"
            LiveTimeshiftState.Backend.MEMORY -> "Memory"
            else -> ""
        }
        val enabled = model.timeshiftConfig.enabled
        // Timeshift is available only when enabled in config and the status is not DISABLED,
        // UNSUPPORTED or FAILED. A buffered duration of 0 or less falls back to the configured
        // bufferedDurationMs.
        model.timeshiftUiState.value = PlayerTimeshiftUiState(
            available = enabled && state.status != LiveTimeshiftState.Status.DISABLED && state.status != LiveTimeshiftState.Status.UNSUPPORTED && state.status != LiveTimeshiftState.Status.FAILED,
            enabled = enabled,
            backendLabel = backend,
            currentOffsetMs = state.currentOffsetFromLiveMs,
            bufferedDurationMs = state.bufferedDurationMs.takeIf { durationMs -> durationMs > 0L } ?: model.timeshiftConfig.bufferedDurationMs,
            canSeekBack = state.canSeekBack,
            statusMessage = state.message.orEmpty(),
            timeshiftState = state
        )
    }
}
