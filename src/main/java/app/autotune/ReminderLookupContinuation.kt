package app.autotune

import com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel

// Looks up the pending reminder for the given state and tunes for it right away.
internal suspend fun lookupPendingReminder(
    viewModel: AutoTuneReminderViewModel,
    request: AutoTuneReminderUiState,
) {
    // An unknown id yields a null reminder, and tuneForReminder still runs with both values null.
    val reminder = viewModel.pendingReminders[request.reminderId]
    val channel = reminder?.let { viewModel.findMatchingChannel(it) }
    viewModel.tuneForReminder(reminder, channel)
}
