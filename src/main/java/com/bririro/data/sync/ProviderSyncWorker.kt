package com.bririro.data.sync

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.hilt.android.EntryPointAccessors
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.bririro.domain.model.Result as SyncOutcome

/**
 * Syncs every saved provider through [SyncManager], as ProviderSyncScheduler schedules it
 * (periodically, once now, or deferred). Input: "force", "liveOnly", "skipIfRecent".
 */
class ProviderSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /** What happened to one provider in this run. */
    enum class SyncResult { SYNCED, SKIPPED, FAILED }

    override suspend fun doWork(): Result = syncProviders()

    /** [syncProviders] in its compiled form (WorkerSyncContinuation resumes through it). */
    @JvmName("syncProvidersFrom")
    fun syncProviders(continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        val step: suspend () -> Any? = { syncProviders() }
        return step.startCoroutineUninterceptedOrReturn(continuation)
    }

    suspend fun syncProviders(): Result {
        val syncManager = EntryPointAccessors.fromApplication(applicationContext, SyncWorkerEntryPoint::class.java).syncManager()
        val forceRefresh = inputData.getBoolean("force", false)
        val liveOnly = inputData.getBoolean("liveOnly", false)
        val skipIfRecent = inputData.getBoolean("skipIfRecent", false)
        var processedCount = 0
        var failedCount = 0
        for (provider in syncManager.providerDao.getAll()) {
            val syncResult = when {
                skipIfRecent && System.currentTimeMillis() - provider.lastSyncedAt < RECENT_MILLIS -> SyncResult.SKIPPED
                syncManager.syncProvider(provider.id, force = forceRefresh, liveOnly = liveOnly) is SyncOutcome.Error -> SyncResult.FAILED
                else -> SyncResult.SYNCED
            }
            if (syncResult != SyncResult.SKIPPED) processedCount++
            if (syncResult == SyncResult.FAILED) failedCount++
        }
        Log.i("ProviderSyncWorker", "Provider sync: $processedCount synced, $failedCount failed")
        // Only a run in which every provider failed is retried (with the request's backoff).
        return if (processedCount > 0 && failedCount == processedCount) Result.retry() else Result.success()
    }

    private companion object {
        /** A provider synced within the last 10 minutes is skipped when skipIfRecent is set. */
        const val RECENT_MILLIS = 600_000L
    }
}
