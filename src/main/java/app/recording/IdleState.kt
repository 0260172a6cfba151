package app.recording

import app.data.query.ProgramReminderDao
import app.notification.ReminderScheduler
import com.bririro.data.local.entity.ProgramReminderEntity
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingRequest
import com.bririro.domain.model.Result

/**
 * The programme reminders' alarms and a recording scheduled with its reminder, under the names the given resume
 * frames call (ReminderContinuation, ReminderIdContinuation, ScheduleContinuation, ClearContinuation): a reminder
 * is stored in program_reminders and its alarm set; a cancelled or ended one loses both.
 */
class IdleState(
    private val programReminderDao: ProgramReminderDao,
    private val reminderScheduler: ReminderScheduler,
    private val recordingManager: RecordingManager,
) {
    /** Stores [reminder] (as [programId]'s row when that is not 0) and sets its alarm at [triggerAt]; answers its id. */
    suspend fun scheduleReminder(programId: Long, reminder: ProgramReminderEntity, channelName: String?, triggerAt: Long): Long {
        val id = programReminderDao.insert(reminder.copy(id = programId, channelName = channelName ?: reminder.channelName))
        reminderScheduler.schedule(id, triggerAt)
        return id
    }

    /** Schedules the programme's recording and, when [reminder] is given, its reminder at [triggerAt]. */
    suspend fun scheduleRecording(programStart: Long, request: RecordingRequest?, reminder: ProgramReminderEntity?, triggerAt: Long): Result<RecordingItem> {
        val result = RecordingManager.startRecording(recordingManager, programStart, request)
        if (result !is Result.Error && reminder != null) scheduleReminder(reminder.id, reminder, null, triggerAt)
        return result
    }

    /** The reminder's alarm cancelled and its row deleted. */
    suspend fun cancelReminder(programId: Long) {
        reminderScheduler.cancel(programId)
        programReminderDao.deleteById(programId)
    }

    /** The reminders of programmes that have ended (or started, when their end is unknown) cleared. */
    suspend fun clearReminders() {
        val now = System.currentTimeMillis()
        programReminderDao.getAll()
            .filter { (if (it.programEndTime > 0L) it.programEndTime else it.programStartTime) <= now }
            .forEach { cancelReminder(it.id) }
    }
}
