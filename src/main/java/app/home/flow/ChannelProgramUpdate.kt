/*
 * Toggles a reminder for one program on one channel and then refreshes the view model's reminder
 * state for that pair.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel

class ChannelProgramUpdate(private val addReminder: Boolean, private val viewModel: HomeViewModel, private val providerId: Long, private val sourceId: String, private val program: com.bririro.domain.model.Program, private val channel: com.bririro.domain.model.Channel) {
    suspend operator fun invoke() {
        // When addReminder is true the reminder keyed by provider, source, title and start time is
        // cancelled; otherwise one is scheduled.
        if (addReminder) viewModel.reminderRepository.cancelReminder(providerId, sourceId, program.title, program.startTime)
        else viewModel.reminderRepository.scheduleReminder(providerId, sourceId, channel.name, program)
        viewModel.refreshReminder(channel, program)
    }
}
