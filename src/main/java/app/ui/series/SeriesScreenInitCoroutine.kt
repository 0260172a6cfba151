/*
 * Waits 100 ms, then asks EventLogger to request focus with the screen and reason labels.
 */
package app.ui.series

import androidx.compose.ui.focus.FocusRequester
import app.ui.theme.EventLogger
import kotlinx.coroutines.delay

suspend fun seriesScreenInit(focusRequester: FocusRequester) {
    delay(100L)
    EventLogger.requestFocus(focusRequester, "SeriesScreen", "Initial series content")
}
