/*
 * A coroutine body that force-schedules a recording despite a conflict and reports the outcome
 * through the view model's UI state.
 */
package app.guide

import app.recording.forceScheduleJob
import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ScheduleRecordingJob(
    private val viewModel: EpgViewModel,
    private val request: RecordingConflictInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Scheduled anyway: the given force step replaces the recordings it conflicts with.
        val result = viewModel.recordingManager.forceScheduleJob(request.pendingRequest)
        // Any result that is neither Success nor Error ends the job here and leaves the UI state
        // as it was, pending conflict included.
        val message = when (result) {
            is Result.Success -> "Recording scheduled: " + request.programTitle
            is Result.Error -> result.message ?: "Failed to schedule recording"
            else -> return
        }
        // The message is set and the pending conflict is cleared in one update.
        viewModel.uiStateFlow.update { it.copy(recordingMessage = message, pendingRecordingConflict = null) }
    }
}
