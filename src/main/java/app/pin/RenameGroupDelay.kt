/*
 * Suspends for 500 milliseconds, then sets the flag to true.
 */
package app.pin

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun showAfterDelay(
    visible: MutableState<Boolean>
) {
    delay(500)
    visible.value = true
}
