package com.bririro.app

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

/** Whether the deferred startup work is due: it runs at most once an hour, across launches. */
object AppStartupCoroutine {
    private const val PREFS = "app_startup"
    private const val LAST_RUN = "last_run"
    private const val MIN_INTERVAL_MS = 60 * 60 * 1000L

    fun shouldRefresh(context: Context): Boolean {
        val lastRun = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(LAST_RUN, 0L)
        return System.currentTimeMillis() - lastRun >= MIN_INTERVAL_MS
    }

    internal fun markRun(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putLong(LAST_RUN, System.currentTimeMillis())
            .apply()
    }
}

/**
 * The startup work that waits until the app is up: schedules the periodic provider sync at the
 * configured interval and clears the timeshift files a previous session left behind.
 */
class AppStartupWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val app = applicationContext as BririRoApp
        app.applyConfiguredSyncIntervalIfNeeded()
        app.cleanOldTimeshiftCache()
        AppStartupCoroutine.markRun(app)
        return Result.success()
    }

    companion object {
        private const val WORK_NAME = "AppStartupWorker"

        /** KEEP leaves a startup run that is already queued in place. */
        fun enqueue(context: Context) {
            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_NAME,
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<AppStartupWorker>().build(),
            )
        }
    }
}
