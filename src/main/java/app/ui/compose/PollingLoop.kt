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
