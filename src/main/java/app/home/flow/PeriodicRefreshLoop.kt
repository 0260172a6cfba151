/*
 * Emits the current wall-clock time to the collector, then waits 60 seconds, repeating until the
 * coroutine is cancelled.
 */
package app.home.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Periodic 60s refresh tick ("now" trigger).
 */
class PeriodicRefreshLoop(
    private val tickSource: FlowCollector<Long>
) {
    suspend fun run() {
        while (true) {
            tickSource.emit(System.currentTimeMillis())
            delay(60_000L)
        }
    }
}
