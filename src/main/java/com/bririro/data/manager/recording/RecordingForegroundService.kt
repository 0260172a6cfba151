package com.bririro.data.manager.recording

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/**
 * Keeps the process in the foreground while recordings capture, with an ongoing notification; the
 * recording manager starts it when a capture begins and stops it when the last one ends.
 */
class RecordingForegroundService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_STOP) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        val manager = getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Recordings", NotificationManager.IMPORTANCE_LOW))
        val notification = Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.presence_video_online)
            .setContentTitle("Recording")
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_STOP = "com.bririro.data.recording.action.STOP"
        const val EXTRA_RUN_ID = "run_id"
        private const val CHANNEL_ID = "recordings"
        private const val NOTIFICATION_ID = 4101

        fun startCapture(context: Context, runId: String) {
            context.startForegroundService(Intent(context, RecordingForegroundService::class.java).putExtra(EXTRA_RUN_ID, runId))
        }

        fun stop(context: Context) {
            context.startService(Intent(context, RecordingForegroundService::class.java).setAction(ACTION_STOP))
        }
    }
}
