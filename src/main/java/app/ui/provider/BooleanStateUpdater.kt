package app.ui.provider

import D0.K_2
import Z0.A0_2
import Z0.d1_2
import k0.g0_2

/**
 * Case 0 reads a() and every other case reads b(). onFinished runs whenever the read value is
 * false.
 */
class BooleanStateUpdater(
    val reset: Boolean,
    val onFinished: d1_2?,
    val primaryState: g0_2<Boolean>,
    val secondaryState: g0_2<Boolean>,
    val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val ds = p1 as K_2
                primaryState.value = ds.a()
                // In case 0 both the secondary reset and the callback need reset to be true. In
                // the other case the callback runs regardless of reset.
                if (!ds.a() && reset) {
                    secondaryState.value = false
                    if (onFinished != null) (onFinished as A0_2).a()
                }
                Unit
            }
            else -> {
                val ds = p1 as K_2
                primaryState.value = ds.b()
                if (!ds.b()) {
                    if (reset) secondaryState.value = false
                    if (onFinished != null) (onFinished as A0_2).a()
                }
                Unit
            }
        }
    }
}
