package app.pin

import D0.B_2
import k0.g0_2
import v8.x_2
import v8.z_2
import Z0.d1_2

class DelayedStateSetter(
    private val controller: B_2,
    private val disposable: d1_2?,
    private val stateHolder: g0_2<Boolean>
)
{
    /**
     * The flag becomes true only after both cleanups and a 500 ms wait.
     */
    suspend operator fun invoke(scope: x_2)
    {
        // A failure here is ignored
        runCatching {
            B_2.a(controller)
        }
        
        // Skipped when no disposable was given.
        disposable?.b()
        
        z_2.l(500L)
        
        stateHolder.value = true
    }
}
