/*
 * A focus-change callback: it casts its argument to a Compose FocusState, copies the focus flag
 * into primaryState and, on losing focus, may clear secondaryState and hide the software keyboard.
 * caseIndex picks which focus test is used and whether hiding depends on reset.
 */
package app.ui.provider

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.runtime.MutableState

class BooleanStateUpdater(
    val reset: Boolean,
    val onFinished: SoftwareKeyboardController?,
    val primaryState: MutableState<Boolean>,
    val secondaryState: MutableState<Boolean>,
    val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            // Case 0 uses hasFocus, so focus moving to a child still counts as focused, and both
            // the clear and the hide require reset.
            0 -> {
                val ds = p1 as FocusState
                primaryState.value = ds.hasFocus
                if (!ds.hasFocus && reset) {
                    secondaryState.value = false
                    if (onFinished != null) (onFinished as SoftwareKeyboardController).hide()
                }
                Unit
            }
            else -> {
                val ds = p1 as FocusState
                primaryState.value = ds.isFocused
                // Unlike case 0, the keyboard is hidden on blur even when reset is false, and only
                // the clear of secondaryState waits on reset.
                if (!ds.isFocused) {
                    if (reset) secondaryState.value = false
                    if (onFinished != null) (onFinished as SoftwareKeyboardController).hide()
                }
                Unit
            }
        }
    }
}
