package app.pin

class ResetTimerCoroutine(val controller: D0.B_2, val visibleState: k0.g0_2<Boolean>) : suspend (v8.x_2) -> Unit {
    override suspend fun invoke(scope: v8.x_2) {
        // A failure from the controller call is caught and handled so the delayed visibility
        // update below still runs.
        try {
            D0.B_2.a(controller)
        } catch (e: Throwable) {
            l4.u_2.t(e)
        }
        // The flag becomes true 500 ms after the controller call, whether that call succeeded or
        // threw.
        v8.z_2.l(500L)
        this.visibleState.value = true
    }
}
