package app.autotune

import com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel

// Takes the reminder with the given id out of the pending map and, if one was there, registers it.
internal suspend fun removePendingReminder(
    viewModel: AutoTuneReminderViewModel,
    reminderId: Long,
) {
    // Registration happens only when the id was still pending; an absent id leaves the map
    // unchanged and registers nothing.
    viewModel.pendingReminders.remove(reminderId)?.let { viewModel.registerReminder(it) }
}
