/*
 * Runs one guide action for a program, chosen by an integer code. Code 0 toggles a reminder by
 * marking the view model's reminder state as loading and launching ProgramActionCoroutine in the
 * view model scope. Every other code schedules a recording with a recurrence.
 */
package app.guide

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import com.bririro.domain.model.RecordingRecurrence
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EpgProgramAction(
    private val viewModel: EpgViewModel,
    private val channel: Channel,
    private val program: Program,
    private val actionId: Int // 0=reminder, 1=once, 2=daily, 3=weekly
) : () -> Unit {
    override fun invoke() {
        // Codes 1 and 2 give once and daily. Any other value, including negatives or codes above
        // 3, schedules a weekly recording.
        when (actionId) {
            0 -> {
                // Uses the program's provider id when it is positive, otherwise the channel's. For
                // example, 0 on the program and 7 on the channel gives 7.
                val providerId = program.providerId.takeIf { it > 0L } ?: channel.providerId
                val channelId = program.channelId
                // Without a positive provider or a non-blank channel id, the reminder action does
                // nothing.
                if (providerId > 0L && !channelId.isBlank()) {
                    val currentState = viewModel.reminderUiState.value
                    // The scheduled flag counts only if the current state refers to this same
                    // provider, channel, title and start time. Otherwise it is treated as not
                    // scheduled.
                    val currentlyScheduled =
                        currentState.matches(providerId, channelId, program.title, program.startTime) &&
                            currentState.isScheduled
                    // The state is switched to loading for this program before the coroutine
                    // starts, so the flag read above is the value from before the change.
                    viewModel.reminderUiState.update {
                        it.loadingFor(providerId, channelId, program.title, program.startTime)
                    }
                    viewModel.viewModelScope.launch(
                        block = ProgramActionCoroutine(currentlyScheduled, viewModel, providerId, channelId, program, channel)
                    )
                }
            }
            1 -> viewModel.scheduleRecording(channel, program, RecordingRecurrence.NONE)
            2 -> viewModel.scheduleRecording(channel, program, RecordingRecurrence.DAILY)
            else -> viewModel.scheduleRecording(channel, program, RecordingRecurrence.WEEKLY)
        }
    }
}
