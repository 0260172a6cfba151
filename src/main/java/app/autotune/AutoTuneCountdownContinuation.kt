/*
 * Shows a 15-to-1 countdown in the view model's UI state, one second per step, then tunes for the
 * reminder.
 */
package app.autotune

import com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel
import com.bririro.domain.model.ProgramReminder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// Counts down 15 seconds in the UI state, then tunes for the reminder.
internal suspend fun runAutoTuneCountdown(
    viewModel: AutoTuneReminderViewModel,
    reminder: ProgramReminder,
) {
    // The channel is looked up once, before counting, and may be null.
    val targetChannel = viewModel.findMatchingChannel(reminder)
    viewModel.uiState.value = AutoTuneReminderUiState(
        active = true,
        reminderId = reminder.id,
        programTitle = reminder.programTitle,
        channelName = reminder.channelName,
        secondsRemaining = 15,
        canTune = targetChannel != null,
    )

    for (remaining in 15 downTo 1) {
        viewModel.uiState.update { it.copy(secondsRemaining = remaining) }
        // The last value shown is 1, so tuning comes about 15 seconds after the state is set.
        delay(1_000)
    }

    viewModel.tuneForReminder(reminder, targetChannel)
}
