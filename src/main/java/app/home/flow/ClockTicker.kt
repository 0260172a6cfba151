/*
 * Writes the current epoch milliseconds into a shared state every 30 seconds until its coroutine
 * is cancelled.
 */
package app.home.flow

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ClockTicker(private val timeState: MutableState<Long>) {
    suspend fun run() {
        delay(30000L)
        while (true) {
            timeState.value = System.currentTimeMillis()
            delay(30000L)
        }
    }
}
