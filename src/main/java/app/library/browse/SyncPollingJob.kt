package app.library.browse

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class SyncPollingJob {
    /**
     * Emits the time now and then once each minute, and ends only when its coroutine is cancelled
     * at delay or emit.
     */
    suspend fun poll(collector: FlowCollector<Any>) {
        while (true) {
            val timestamp = System.currentTimeMillis()
            collector.emit(timestamp)
            delay(60000L)
        }
    }
}
