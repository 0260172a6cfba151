/*
 * A focus-properties callback: when enabled is set, focusability follows enabledState. When both
 * hold, it calls c and b on the FocusProperties with FocusRequester values, picking focusRequester
 * for b only if useTarget is set.
 */
package app.ui.provider

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.runtime.MutableState

class FocusPropertiesUpdater(
    val enabled: Boolean,
    val useTarget: Boolean,
    val focusRequester: FocusRequester,
    val enabledState: MutableState<Boolean>,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        p1 as FocusProperties
        // With enabled false the node is always focusable; enabled true with enabledState false
        // gives canFocus false.
        val isEnabled = !enabled || enabledState.value
        p1.canFocus = isEnabled
        if (enabled && enabledState.value) {
            p1.c(FocusRequester.Default)
            p1.b(if (useTarget) focusRequester else FocusRequester.Default)
        }
        return Unit
    }
}
