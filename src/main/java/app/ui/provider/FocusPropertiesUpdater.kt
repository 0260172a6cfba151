package app.ui.provider

import D0.B_2
import D0.u_2
import k0.g0_2

class FocusPropertiesUpdater(
    val enabled: Boolean,
    val useTarget: Boolean,
    val focusRequester: B_2,
    val enabledState: g0_2<Boolean>,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        p1 as u_2
        // When enabled is false, focus is always allowed. Focus targets are set only when both
        // enabled and enabledState are true.
        val isEnabled = !enabled || enabledState.value
        p1.e(isEnabled)
        if (enabled && enabledState.value) {
            p1.c(B_2.c)
            p1.b(if (useTarget) focusRequester else B_2.c)
        }
        return Unit
    }
}
