/*
 * Moves focus to controller while ignoring any failure of that request, waits 500 ms, then marks
 * visibleState true, in the same order as ResetTimerCoroutine.
 */
package app.pin

class ResetTimerCoroutineAlt(val controller: androidx.compose.ui.focus.FocusRequester, val visibleState: androidx.compose.runtime.MutableState<Boolean>) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            controller.requestFocus()
        } catch (e: Throwable) {
            kotlin.Result.failure<Unit>(e)
        }
        kotlinx.coroutines.delay(500L)
        this.visibleState.value = true
    }
}
