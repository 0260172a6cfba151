package app.sports.ui

import android.os.SystemClock
import k0.MutableState
import k0.State
import k0.monotonicFrameClock
import kotlin.coroutines.coroutineContext

/**
 * Runs only while the RedZone tab is selected and keeps activeFlag true for the whole run.
 */
class ConnectionWatchdog(private val stateFlow: k0.State<app.sports.ui.SportsUiState>, private val activeFlag: k0.MutableState<kotlin.Boolean>, private val suspendedFlag: k0.MutableState<kotlin.Boolean>, private val releaseAction: D0.B_2, private val controller: D0.n_2, private val playingFlag: k0.MutableState<kotlin.Boolean>, private val stopAction: D0.B_2) {
    private var deadlineMillis = 0L
    suspend fun watch() {
        if (stateFlow.value.selectedTab !is app.sports.ui.RedZoneTab) {
            activeFlag.value = false
            return
        }

        activeFlag.value = true
        // Uses uptime so the 2-second window is not moved by wall-clock changes.
        deadlineMillis = SystemClock.uptimeMillis() + 2000L
        while (SystemClock.uptimeMillis() < deadlineMillis) {
            // Waits one frame per pass, so the loop runs at most once per frame.
            coroutineContext.monotonicFrameClock.withFrameNanos { }
            val releaseTerminal = suspendedFlag.value
            // While suspendedFlag is set, frames are skipped, but the deadline still runs down.
            if (releaseTerminal) continue
            try {
                val suspendedPlayer = playingFlag.value
                if (!suspendedPlayer) {
                    D0.B_2.a(releaseAction)
                }
                (controller as D0.s_2).g(7, true)
            } catch (_: Throwable) {
            }
        }

        // The stop action runs only if not suspended at the end of the window.
        val stopTerminal = suspendedFlag.value
        if (!stopTerminal) {
            try {
                D0.B_2.a(stopAction)
            } catch (_: Throwable) {
            }
        }

        activeFlag.value = false
    }
}
