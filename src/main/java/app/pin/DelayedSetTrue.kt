/*
 * Waits 500 ms, then sets visibleState to true. If the launching scope is cancelled first, the
 * flag is never set.
 */
package app.pin

class DelayedSetTrue(val visibleState: androidx.compose.runtime.MutableState<Boolean>) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        kotlinx.coroutines.delay(500L)
        ActionState.sharedState
        this.visibleState.value = true
    }
}
