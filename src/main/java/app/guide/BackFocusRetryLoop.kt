/*
 * Asks for focus on the Guide top tab unless its index is 0, then calls a retry action up to 12
 * times, 24 ms apart (about 288 ms at most), until focus is reported.
 */
package app.guide

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

private class BackFocusRetryLoop(
    private val topTabIndexState: MutableState<Int>,
    private val focusAcquired: State<Boolean>,
    private val tabFocusRequester: MutableState<Boolean>,
    private val retryAction: MutableState<() -> Unit>
) {
    suspend fun run() {
        if (topTabIndexState.value == 0) return
        tabFocusRequester.value = true
        Log.i("BackFocus", "Guide tab: requesting focus on Guide top tab (retry loop)")
        repeat(12) {
            if (focusAcquired.value) return
            // Exceptions are caught, so one failed attempt doesn't end the loop.
            runCatching { retryAction.value() }
            delay(24)
        }
    }
}
