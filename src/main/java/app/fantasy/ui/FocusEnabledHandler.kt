/*
 * Serves as either a focus-state observer or a focus-properties block, chosen by kind, and both
 * forms share the navFocused flag. Kind 0 writes the flag, and the other kinds read it to decide
 * focusability and whether vertical moves are blocked.
 */
package app.fantasy.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import app.ui.state.readBoolean

class FocusEnabledHandler(
    private val allowFocus: Boolean,
    private val navFocused: MutableState<Boolean>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // hasFocus is also true when a child holds focus, and the flag stays false while
                // allowFocus is off.
                navFocused.value = allowFocus && (arg as FocusState).hasFocus
            }
            1, 2 -> {
                val properties = arg as FocusProperties
                // Example: allowFocus true and navFocused false give canFocus false; with
                // allowFocus false the node is always focusable and nothing is cancelled.
                properties.canFocus = !allowFocus || navFocused.value
                if (allowFocus && navFocused.value) {
                    val cancel = FocusRequester.Cancel
                    properties.up = cancel
                    properties.down = cancel
                }
            }
            else -> {
                val properties = arg as FocusProperties
                // Same rule as kinds 1 and 2, but the flag is read through readBoolean instead of
                // .value.
                properties.canFocus = !allowFocus || readBoolean(navFocused)
                if (allowFocus && readBoolean(navFocused)) {
                    val cancel = FocusRequester.Cancel
                    properties.up = cancel
                    properties.down = cancel
                }
            }
        }
    }
}
