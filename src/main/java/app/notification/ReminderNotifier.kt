package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.bririro.domain.model.ProgramReminder

/** Posts the notification of a programme reminder that has come due. */
class ReminderNotifier(private val context: Context) {
    fun notify(reminder: ProgramReminder) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Programme reminders", NotificationManager.IMPORTANCE_HIGH))
        val notification = Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(reminder.programTitle)
            .setContentText(reminder.channelName)
            .setAutoCancel(true)
            .build()
        manager.notify(reminder.id.toInt(), notification)
    }

    fun cancel(reminderId: Long) {
        context.getSystemService(NotificationManager::class.java)?.cancel(reminderId.toInt())
    }

    private companion object {
        const val CHANNEL_ID = "program_reminders"
    }
}
