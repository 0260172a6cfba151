/*
 * Continuation object for ProviderSyncWorker.syncProviders. Its fields hold the provider iterator,
 * the current provider and its sync result, the processed and failed counts, flags for whether any
 * provider synced or failed, and the force-refresh flag, all kept across suspensions. On resume it
 * records the outcome and calls syncProviders again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import com.bririro.data.local.entity.ProviderEntity
import com.bririro.data.sync.ProviderSyncWorker

internal class WorkerSyncContinuation(
    val worker: ProviderSyncWorker,
    completion: kotlin.coroutines.jvm.internal.ContinuationImpl?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

    var resultRef: kotlin.jvm.internal.Ref.BooleanRef? = null
    var providerIterator: Iterator<Any?>? = null
    var syncResult: ProviderSyncWorker.SyncResult? = null
    var provider: ProviderEntity? = null

    var processedCount: Int = 0

    var failedCount: Int = 0

    var syncedAny: Boolean = false

    var failedAny: Boolean = false

    var forceRefresh: Boolean = false

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        result = outcome.value
        // Marks this call as a resumption so the suspend function continues from its saved state.
        label = label or Int.MIN_VALUE
        return worker.syncProviders(this)
    }
}
