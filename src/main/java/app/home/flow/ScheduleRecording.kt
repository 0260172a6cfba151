/*
 * Asks the recording scheduler to record a live program on a channel and turns the result into a
 * user message. Success names the program. An error whose message mentions conflicts triggers a
 * lookup of overlapping scheduled runs on the IO dispatcher, and their count is reported when any
 * exist. Other errors show their message, or a generic failure text when it is blank, and any
 * other result kind changes nothing.
 */
package app.home.flow

import app.command.ScheduleRecordingCommand
import app.recording.LoadOverlappingRunsJob
import app.recording.RecordingManagerImpl
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Program
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun scheduleRecording(channel: Channel, program: Program, recurrence: RecordingRecurrence, viewModel: HomeViewModel) {
    when (val result = viewModel.recordingScheduler.scheduleRecording(ScheduleRecordingCommand(ContentType.LIVE, channel.providerId, channel, channel.streamUrl, program, recurrenceRule = recurrence))) {
        is Result.Success<*> -> viewModel.uiState.update { it.copy(userMessage = "Recording scheduled: ${program.title}") }
        is Result.Error -> {
            val message = result.message ?: ""
            if (message.contains("conflicts", ignoreCase = true)) {
                // The window starts at whichever is later, now or the program start, so for a
                // program already in progress only its remaining time is checked.
                val runs = withContext(Dispatchers.IO, LoadOverlappingRunsJob(viewModel.recordingManager as RecordingManagerImpl, maxOf(System.currentTimeMillis(), program.startTime), program.endTime))
                if (runs.isNotEmpty()) viewModel.uiState.update { it.copy(userMessage = "Recording conflicts with ${runs.size} scheduled recording(s)") }
                else viewModel.uiState.update { it.copy(userMessage = message.ifBlank { "Failed to schedule recording" }) }
            } else {
                viewModel.uiState.update { it.copy(userMessage = message.ifBlank { "Failed to schedule recording" }) }
            }
        }

        else -> Unit
    }
}
