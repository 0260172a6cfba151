package com.bririro.data.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.hilt.android.EntryPointAccessors
import com.bririro.domain.model.Result as SyncOutcome

/** Downloads a provider's guide after its catalogue sync, for providers in background EPG mode. */
class BackgroundEpgSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val syncManager = EntryPointAccessors.fromApplication(applicationContext, SyncWorkerEntryPoint::class.java).syncManager()
        val providerId = inputData.getLong(KEY_PROVIDER_ID, -1L)
        if (providerId < 0L) return Result.failure()
        return when (syncManager.syncEpg(providerId)) {
            is SyncOutcome.Error -> Result.retry()
            else -> Result.success()
        }
    }

    /**
     * doWork under its R8 name, the one its given resume frame (app.sync.EpgSyncContinuation: the worker's only
     * suspend function without arguments, the provider id saved across the guide download) calls.
     */
    suspend fun c(): Result = doWork()

    companion object {
        private const val KEY_PROVIDER_ID = "providerId"

        /** Queues one guide download per provider; a newer request replaces a waiting one. */
        fun enqueue(context: Context, providerId: Long) {
            WorkManager.getInstance(context).enqueueUniqueWork(
                "background-epg-sync-$providerId",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(BackgroundEpgSyncWorker::class.java)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setInputData(workDataOf(KEY_PROVIDER_ID to providerId))
                    .build(),
            )
        }
    }
}
