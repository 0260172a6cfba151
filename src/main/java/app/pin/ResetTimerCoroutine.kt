/*
 * Requests focus for controller and discards any exception that throws, then after 500 ms sets
 * visibleState to true. Cancellation during the delay leaves the flag unset.
 */
package app.pin

class ResetTimerCoroutine(val controller: androidx.compose.ui.focus.FocusRequester, val visibleState: androidx.compose.runtime.MutableState<Boolean>) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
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
