/*
 * Keeps the entered PIN at four characters or fewer and ignores keys while enabled is false; the
 * focus branch sets enabled.
 */
package app.pin

import androidx.compose.runtime.MutableState
import app.focus.DialogEvent
import app.focus.DialogState

// Branch 0 edits the PIN from keypad keys; any other branch mirrors the dialog state.
class PinKeyHandler(
    private val enabled: MutableState<Boolean>,
    private val pinValue: MutableState<Any?>,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (branch) {
            0 -> {
                val key = input as String
                if (enabled.value) {
                    if (key == "⌫") {
                        // Backspace drops the last character and does nothing on an empty PIN.
                        if ((pinValue.value as String).length > 0) pinValue.value = (pinValue.value as String).dropLast(1)
                    } else if ((pinValue.value as String).length < 4) {
                        // A fifth key is ignored: "123" plus "4" gives "1234", and the next key
                        // leaves it unchanged.
                        pinValue.value = (pinValue.value as String) + key
                    }
                }
            }
            else -> {
                val state = (input as DialogEvent) as DialogState
                enabled.value = state.isFocused()
                // pinValue gets a Boolean here, true only when hasFocus holds and isFocused does
                // not.
                pinValue.value = state.hasFocus() && !state.isFocused()
            }
        }
    }
}
