package app.fantasy.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Raises the flag for a moment whenever the value grows past the last one seen.
internal fun thresholdWatcher(
    value: Double,
    lastValue: MutableState<Double>,
    flashing: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    if (value > lastValue.value) {
        // The flag stays up for 1200 ms. If the coroutine is cancelled during the delay, the flag
        // is still lowered and lastValue is still updated.
        flashing.value = true
        try {
            delay(1200L)
        } finally {
            flashing.value = false
            lastValue.value = value
        }
    }
    lastValue.value = value
}
