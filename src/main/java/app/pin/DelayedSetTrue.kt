package app.pin

class DelayedSetTrue(val visibleState: k0.g0_2<Boolean>) : suspend (v8.x_2) -> Unit {

    override suspend fun invoke(scope: v8.x_2) {
        // Waits 500 ms before setting the flag, so the state flips to true only after the delay
        // and not at all if the coroutine is cancelled first.
        v8.z_2.l(500L)
        ActionState.sharedState
        this.visibleState.value = true
    }
}
