/*
 * Sets nowState to device time plus the drift offset every 30 seconds, without end; run stops only
 * when its coroutine is cancelled.
 */
package app.guide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal class NowTicker(
    val nowState: MutableState<Long>,
    val driftOffset: State<Long>
) {
    suspend fun run() {
        while (true) {
            nowState.value = System.currentTimeMillis() + driftOffset.value
            delay(timeMillis = 30_000)
        }
    }
}
