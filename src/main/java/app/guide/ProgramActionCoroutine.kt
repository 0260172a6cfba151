package app.guide

import app.futures.fetchProgramPage
import app.reminders.ReminderRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

class ProgramActionCoroutine(
    private val isReminder: Boolean,
    private val model: EpgViewModel,
    private val channelId: Long,
    private val sourceName: String,
    private val program: Program,
    private val channel: Channel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When isReminder is true the existing reminder is cancelled, matched on channel, source,
        // title and start time; otherwise a reminder is scheduled (fetchProgramPage: the reminder manager's schedule step).
        if (isReminder) (model.reminderRepository as ReminderRepositoryImpl).cancelReminder(channelId, sourceName, program.title, program.startTime) else fetchProgramPage(model.reminderRepository, channelId, sourceName, channel.name, program)
        // Selection happens after the reminder work completes, so it follows either branch.
        model.selectProgram(channel, program)
    }
}
