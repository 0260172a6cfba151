package com.bririro.data.sync

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.sync.DbMaintenanceTask
import dagger.hilt.android.EntryPointAccessors

/**
 * The daily data maintenance ("DataMaintenanceWorker" in BririRoApp): DbMaintenanceTask drops the expired guide
 * programmes, reminders, old searches and orphaned episodes and favourites, and runs VACUUM while no provider
 * sync is running.
 */
class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val stats = EntryPointAccessors.fromApplication(applicationContext, SyncWorkerEntryPoint::class.java).databaseStats()
        val report = DbMaintenanceTask(System.currentTimeMillis(), stats).run()
        Log.i("DbMaintenance", report.toString())
        return Result.success()
    }
}
