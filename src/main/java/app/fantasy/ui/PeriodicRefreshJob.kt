package app.fantasy.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits the current time, then again every 30 seconds.
internal fun periodicRefreshJob(): suspend FlowCollector<Long>.() -> Unit = {
    while (true) {
        // The first value is emitted at once, before any delay.
        emit(System.currentTimeMillis())
        // Cancelling the collecting coroutine ends the loop at this suspension point.
        delay(30_000L)
    }
}
