package app.pin

class ResetTimerCoroutineAlt(val controller: D0.B_2, val visibleState: k0.g0_2<Boolean>) : suspend (v8.x_2) -> Unit {
    override suspend fun invoke(scope: v8.x_2) {
        // Any throwable from the controller call is caught, so the 500 ms delay and visibility
        // update that follow still happen.
        try {
            D0.B_2.a(controller)
        } catch (e: Throwable) {
            l4.u_2.t(e)
        }
        v8.z_2.l(500L)
        this.visibleState.value = true
    }
}
