/*
 * Logs a PIN keypad event, waits 500 ms, then sets ready to true.
 */
package app.pin

import androidx.compose.runtime.MutableState
import app.focus.Analytics
import app.ui.theme.EventLogger
import kotlinx.coroutines.delay

suspend fun PinKeypadReveal(analytics: Analytics, ready: MutableState<Boolean>) {
    EventLogger.logEvent(analytics, "PinDialog", "PIN keypad")
    delay(500L)
    ready.value = true
}
