/*
 * Reacts to focus events by keeping a shared focused flag in step and calling a callback. Modes 0
 * and 1 call back only when focus goes from lost to gained. Any other mode calls back on every
 * focused event, including repeated ones.
 */
package app.guide

import androidx.compose.ui.focus.FocusState
import androidx.compose.runtime.MutableState

class FocusChangeHandler(
    private val onFocusChanged: () -> Unit,
    private val isFocused: MutableState<Boolean>,
    private val mode: Int
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        when (mode) {
            0, 1 -> {
                val hasGained = focusState.isFocused
                val hadBeforeAsBoolean = isFocused.value
                if (hasGained && !hadBeforeAsBoolean) onFocusChanged()
                // The flag is written after the check, so the comparison above uses the previous
                // value.
                isFocused.value = focusState.isFocused
            }
            else -> {
                isFocused.value = focusState.isFocused
                if (focusState.isFocused) onFocusChanged()
            }
        }
    }
}
