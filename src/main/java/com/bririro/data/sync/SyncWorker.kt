package com.bririro.data.sync

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.hilt.android.EntryPointAccessors

/**
 * The daily data maintenance ("DataMaintenanceWorker" in BririRoApp): drops the guide programmes
 * that ended more than a day ago, while no provider sync is running.
 */
class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val syncManager = EntryPointAccessors.fromApplication(applicationContext, SyncWorkerEntryPoint::class.java).syncManager()
        val cutoff = System.currentTimeMillis() - 24L * 60 * 60 * 1000
        val ran = syncManager.runIfIdle { syncManager.purgeEndedProgrammes(cutoff) }
        if (!ran) Log.i("DbMaintenance", "Maintenance skipped: a provider sync is currently active")
        return if (ran) Result.success() else Result.retry()
    }
}
