/*
 * Keeps pushing focus into the red zone screen for two seconds after it opens. watch() runs only
 * when the selected tab is a RedZoneTab, and holds activeFlag true for the whole window. On each
 * frame it re-requests focus unless suspendedFlag is set. When the window ends it hands focus to
 * stopAction, unless suspended, and then clears activeFlag.
 */
package app.sports.ui

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.coroutineContext

@OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
class ConnectionWatchdog(private val stateFlow: androidx.compose.runtime.State<app.sports.ui.SportsUiState>, private val activeFlag: androidx.compose.runtime.MutableState<kotlin.Boolean>, private val suspendedFlag: androidx.compose.runtime.MutableState<kotlin.Boolean>, private val releaseAction: androidx.compose.ui.focus.FocusRequester, private val controller: androidx.compose.ui.focus.FocusManager, private val playingFlag: androidx.compose.runtime.MutableState<kotlin.Boolean>, private val stopAction: androidx.compose.ui.focus.FocusRequester) {
    private var deadlineMillis = 0L
    suspend fun watch() {
        if (stateFlow.value.selectedTab !is app.sports.ui.RedZoneTab) {
            activeFlag.value = false
            return
        }

        activeFlag.value = true
        // The deadline uses uptime: started at 10000 ms, the loop ends once the clock reaches
        // 12000.
        deadlineMillis = SystemClock.uptimeMillis() + 2000L
        while (SystemClock.uptimeMillis() < deadlineMillis) {
            // Waiting for a frame runs one pass per frame rather than a busy spin, and the
            // deadline keeps running while suspended.
            coroutineContext.monotonicFrameClock.withFrameNanos { }
            val releaseTerminal = suspendedFlag.value
            if (releaseTerminal) continue
            try {
                val suspendedPlayer = playingFlag.value
                // releaseAction is asked for focus only while playingFlag is false, but focus
                // moves Enter either way; any throw from these calls is ignored so the loop
                // carries on.
                if (!suspendedPlayer) {
                    releaseAction.requestFocus()
                }
                controller.moveFocus(androidx.compose.ui.focus.FocusDirection.Enter)
            } catch (_: Throwable) {
            }
        }

        val stopTerminal = suspendedFlag.value
        if (!stopTerminal) {
            try {
                stopAction.requestFocus()
            } catch (_: Throwable) {
            }
        }

        activeFlag.value = false
    }
}
