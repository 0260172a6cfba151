package com.bririro.app.managers

import android.app.AlarmManager
import android.app.NotificationManager
import app.notification.ReminderNotifier
import app.notification.ReminderScheduler
import com.bririro.app.di.DatabaseModule
import com.bririro.data.local.BririRoDatabase
import com.bririro.domain.model.Program
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Programme reminders as the auto-tune overlay reads them: stored, woken by an alarm, due once, cancelled. */
@RunWith(RobolectricTestRunner::class)
class ReminderManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database: BririRoDatabase = DatabaseModule.provideDatabase(context)
    private val reminders = ReminderManager(DatabaseModule.provideProgramReminderDao(database), ReminderNotifier(context), ReminderScheduler(context))
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

    @After
    fun close() = database.close()

    @Test
    fun aReminderComesDueFiveMinutesBeforeItsProgrammeAndOnlyOnce() = runBlocking {
        val start = System.currentTimeMillis() + 5 * 60_000L + 500
        val news = Program(channelId = "demo.news", title = "News at Noon", startTime = start, endTime = start + 1_800_000)
        val id = reminders.scheduleReminder(1, "demo.news", "Demo News", news)
        assertEquals(id, reminders.schedule(1, "demo.news", "News at Noon", start))
        assertEquals(start - 5 * 60_000L, alarms.nextScheduledAlarm!!.triggerAtTime)
        assertTrue(reminders.isReminderScheduled(1, "demo.news", "News at Noon", start))

        val due = withTimeout(5_000) { reminders.dueReminders.first() }
        assertEquals("News at Noon", due.programTitle)
        assertEquals("Demo News", due.channelName)
        assertEquals(1, shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.size)

        reminders.cancelReminder(1, "demo.news", "News at Noon", start)
        assertFalse(reminders.isScheduled(1, "demo.news", "News at Noon", start))
        assertNull(alarms.nextScheduledAlarm)
    }
}
