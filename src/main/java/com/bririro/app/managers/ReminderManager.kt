package com.bririro.app.managers

import app.data.query.ProgramReminderDao
import app.notification.ReminderNotifier
import app.notification.ReminderScheduler
import app.schedule.ProgramRepository
import com.bririro.data.local.entity.ProgramReminderEntity
import com.bririro.domain.model.Program
import com.bririro.domain.model.ProgramReminder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Programme reminders: stored in program_reminders, woken by an alarm at start minus the lead time,
 * and handed to the auto-tune overlay through [dueReminders] when they come due.
 */
class ReminderManager(
    private val programReminderDao: ProgramReminderDao,
    private val reminderNotifier: ReminderNotifier,
    private val reminderScheduler: ReminderScheduler,
) : ProgramRepository {
    /**
     * Each reminder once, when its time (start minus lead) has come and its programme has not
     * ended; the flow sleeps until the next reminder's time, re-reading the table at least once a
     * minute so that reminders added meanwhile are seen.
     */
    val dueReminders: Flow<ProgramReminder> = flow {
        val emitted = mutableSetOf<Long>()
        while (true) {
            val now = System.currentTimeMillis()
            val reminders = programReminderDao.getAll().map { it.toDomain() to it.programEndTime }
            reminders.filter { (reminder, end) -> reminder.remindAt <= now && reminder.id !in emitted && (end <= 0L || end > now) }
                .sortedBy { it.first.remindAt }
                .forEach { (reminder, _) ->
                    emitted += reminder.id
                    reminderNotifier.notify(reminder)
                    emit(reminder)
                }
            val next = reminders.map { it.first.remindAt }.filter { it > now }.minOrNull()
            delay(((next ?: Long.MAX_VALUE) - now).coerceIn(MIN_POLL_MS, MAX_POLL_MS))
        }
    }

    /** Stores a reminder for the programme (once per provider, channel, title and start) and sets its alarm. */
    suspend fun schedule(
        providerId: Long,
        channelId: String,
        programTitle: String,
        programStartTime: Long,
        channelName: String = "",
        programEndTime: Long = 0L,
    ): Long {
        find(providerId, channelId, programTitle, programStartTime)?.let { return it.id }
        val entity = ProgramReminderEntity(
            providerId = providerId,
            channelId = channelId,
            channelName = channelName,
            programTitle = programTitle,
            programStartTime = programStartTime,
            programEndTime = programEndTime,
        )
        val id = programReminderDao.insert(entity)
        reminderScheduler.schedule(id, programStartTime - entity.leadTimeMinutes * 60_000L)
        return id
    }

    suspend fun scheduleReminder(providerId: Long, channelId: String, channelName: String, program: Program): Long =
        schedule(providerId, channelId, program.title, program.startTime, channelName, program.endTime)

    /**
     * [scheduleReminder] as the given guide step reaches it (app.futures.fetchProgramPage: provider, channel id,
     * channel name, programme; [limit] is the compiled call's defaults mask, 5, and selects nothing here).
     */
    override suspend fun scheduleProgram(channelStreamId: Long, query: String, initialTimestamp: String, program: Program, limit: Int): Any? =
        scheduleReminder(channelStreamId, query, initialTimestamp, program)

    suspend fun cancelReminder(providerId: Long, channelId: String, programTitle: String, programStartTime: Long) {
        val reminder = find(providerId, channelId, programTitle, programStartTime) ?: return
        reminderScheduler.cancel(reminder.id)
        reminderNotifier.cancel(reminder.id)
        programReminderDao.deleteById(reminder.id)
    }

    suspend fun isReminderScheduled(providerId: Long, channelId: String, programTitle: String, programStartTime: Long): Boolean =
        find(providerId, channelId, programTitle, programStartTime) != null

    /** The player's name for [isReminderScheduled] (RecordingStateUpdater). */
    suspend fun isRecordingEnabled(providerId: Long, channelId: String, programTitle: String, programStartTime: Long): Boolean =
        isReminderScheduled(providerId, channelId, programTitle, programStartTime)

    suspend fun isScheduled(providerId: Long, channelId: String, programTitle: String, programStartTime: Long): Boolean =
        isReminderScheduled(providerId, channelId, programTitle, programStartTime)

    private suspend fun find(providerId: Long, channelId: String, programTitle: String, programStartTime: Long): ProgramReminderEntity? =
        programReminderDao.getByProvider(providerId).firstOrNull {
            it.channelId == channelId && it.programTitle == programTitle && it.programStartTime == programStartTime
        }

    private fun ProgramReminderEntity.toDomain(): ProgramReminder =
        ProgramReminder(
            id = id,
            providerId = providerId,
            channelId = channelId,
            channelName = channelName,
            programTitle = programTitle,
            programStartTime = programStartTime,
            remindAt = programStartTime - leadTimeMinutes * 60_000L,
            leadTimeMinutes = leadTimeMinutes,
            createdAt = createdAt,
        )

    private companion object {
        const val MIN_POLL_MS = 1_000L
        const val MAX_POLL_MS = 60_000L
    }
}
