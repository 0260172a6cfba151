package app.ui.compose

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the current time in milliseconds every 30 seconds until the collector is cancelled; the
 * first value comes at once.
 */
private suspend inline fun FlowCollector<Long>.PollingLoop() {
    while (true) {
        emit(System.currentTimeMillis())
        delay(30_000)
    }
}

/**
 * The loop above as the block of the flow that SharedStateHolder shares (the compiled lambda class:
 * SharedStateHolder builds it as `PollingLoop(2, null)`, kind 2, with no continuation yet; no other
 * kind is built).
 */
class PollingLoop(val kind: Int, completion: kotlin.coroutines.Continuation<Any?>?) : suspend (FlowCollector<Any?>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>): Any? = (collector as FlowCollector<Long>).PollingLoop()
}
