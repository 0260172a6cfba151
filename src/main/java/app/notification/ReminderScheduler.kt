package app.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/** Wakes the app at a reminder's time with an exact alarm keyed by the reminder's id. */
class ReminderScheduler(private val context: Context) {
    private val alarmManager get() = context.getSystemService(AlarmManager::class.java)

    fun schedule(reminderId: Long, triggerAtMs: Long) {
        val manager = alarmManager ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || manager.canScheduleExactAlarms()) {
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMs, pendingIntent(reminderId))
        } else {
            manager.set(AlarmManager.RTC_WAKEUP, triggerAtMs, pendingIntent(reminderId))
        }
    }

    fun cancel(reminderId: Long) {
        alarmManager?.cancel(pendingIntent(reminderId))
    }

    private fun pendingIntent(reminderId: Long): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            reminderId.toInt(),
            Intent(ACTION_REMINDER).setPackage(context.packageName).putExtra(EXTRA_REMINDER_ID, reminderId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    companion object {
        const val ACTION_REMINDER = "com.bririro.app.action.PROGRAM_REMINDER"
        const val EXTRA_REMINDER_ID = "reminder_id"
    }
}
