package app.sync

import com.bririro.domain.model.Provider
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A provider's timed request step (TimedRequestAction, ProviderSyncLambda3): the block runs within
 * `timeoutMs` (over it, an IOException naming the provider); `spaced` first waits out the provider's
 * request spacing, `exclusive` runs it under the provider's page lock. A null block only waits.
 */
class ProviderRequestRunner(private val coordinator: SyncCoordinator) {
    suspend fun runRequest(provider: Provider, block: (suspend () -> Unit)?, spaced: Boolean, exclusive: Boolean, timeoutMs: Int) {
        if (spaced) coordinator.runSync(provider.id, null)
        val timed: suspend () -> Unit = { coordinator.runWithTimeout(timeoutMs.toLong(), "request of ${provider.name}") { block?.invoke() } }
        if (exclusive) coordinator.runPageSyncReadMutex(provider.id, timed) else timed()
    }

    /** The compiled form: [block] is a suspend block taking its continuation. */
    @JvmName("runCompiledRequest")
    suspend fun runRequest(provider: Provider, block: (Any?) -> Any?, spaced: Boolean, exclusive: Boolean, timeoutMs: Int) {
        val step: suspend () -> Unit = { suspendCoroutineUninterceptedOrReturn<Any?> { block(it) } }
        runRequest(provider, step, spaced, exclusive, timeoutMs)
    }

    suspend fun imageLoaderBuilder(provider: Provider, block: (suspend () -> Unit)?, spaced: Boolean, exclusive: Boolean, timeoutMs: Int) =
        runRequest(provider, block, spaced, exclusive, timeoutMs)
}

/** The holder of the timed request runner that TimedRequestAction calls through. */
class ActionWrapperA(val runner: ProviderRequestRunner)
