package com.bririro.app

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bririro.data.sync.ProviderSyncWorker

/**
 * The metadata scan that the settings' scraper switch turns on: a full catalogue pass of the saved
 * providers through the sync worker, run only while the device is idle on an unmetered network with
 * enough battery. Providers synced in the last minutes are skipped.
 */
object MetadataScraperScheduler {
    private const val WORK_NAME = "MetadataScraperScan"

    fun enqueueLowPriorityScan(context: Context) {
        val request = OneTimeWorkRequestBuilder<ProviderSyncWorker>()
            .setInputData(workDataOf("force" to false, "liveOnly" to false, "skipIfRecent" to true))
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.UNMETERED)
                    .setRequiresDeviceIdle(true)
                    .setRequiresBatteryNotLow(true)
                    .build()
            )
            .build()
        // KEEP leaves a scan that is already waiting for its constraints in place.
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request)
    }
}
