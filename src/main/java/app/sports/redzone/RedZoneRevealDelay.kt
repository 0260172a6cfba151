/*
 * Sets revealed to true after 3.5 seconds, and does nothing if already revealed.
 */
package app.sports.redzone

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun revealAfterDelay(revealed: MutableState<Boolean>) {
    if (!revealed.value) {
        delay(3500)
        enabled = true
        revealed.value = true
    }
}
