/*
 * A single value-change callback shared by many Compose inputs, where kind selects how the
 * incoming value is converted before it is written into state. Text kinds are wrapped by
 * buildFilter or buildFlagFilter with a numeric first argument. Focus kinds store isFocused, and
 * the remaining kinds store the value as given.
 */
package app.ui.provider

import app.filter.buildFilter
import app.filter.buildFlagFilter
import androidx.compose.runtime.MutableState

class StateUpdateFunction(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        // The result is always Unit. Any kind above 28, or a negative one, stores p1 as a Boolean,
        // and an argument of the wrong type for its kind throws a cast exception.
        when (kind) {
            0 -> {
                // Kinds 0 and 9 upper-case the text first, so "ab" reaches buildFilter as "AB".
                val upper = (p1 as String).uppercase()
                state.value = buildFilter(17, upper)
            }
            1 -> state.value = buildFilter(32, p1 as String)
            2 -> state.value = buildFilter(64, p1 as String)
            3 -> state.value = buildFilter(16, p1 as String)
            4 -> state.value = buildFilter(80, p1 as String)
            5 -> state.value = buildFlagFilter(2048, p1 as String)
            6 -> state.value = buildFilter(128, p1 as String)
            7 -> state.value = buildFlagFilter(256, p1 as String)
            8 -> state.value = buildFlagFilter(2048, p1 as String)
            9 -> {
                val upper = (p1 as String).uppercase()
                state.value = buildFilter(17, upper)
            }
            10 -> state.value = buildFilter(32, p1 as String)
            11 -> state.value = buildFilter(64, p1 as String)
            12 -> state.value = (p1 as androidx.compose.ui.focus.FocusState).isFocused
            // Kind 13 accepts null, while the other String kinds fail on a null argument.
            13 -> state.value = p1 as String?
            14 -> state.value = p1 as String
            15 -> state.value = p1 as androidx.compose.ui.text.input.TextFieldValue
            16 -> state.value = p1 as androidx.compose.ui.text.input.TextFieldValue
            17 -> state.value = p1 as String
            18 -> state.value = p1 as String
            19 -> {
                // Only digits are kept, then the last two of them: "1a23" becomes "123" and then
                // "23", and input without digits stores an empty string.
                val digits = (p1 as String).filter { it.isDigit() }
                state.value = digits.takeLast(2)
            }
            20 -> state.value = p1 as String
            21 -> state.value = (p1 as androidx.compose.ui.focus.FocusState).isFocused
            22 -> state.value = p1 as String
            23 -> state.value = p1 as String
            24 -> state.value = p1 as String
            25 -> state.value = p1 as String
            26 -> state.value = (p1 as androidx.compose.ui.focus.FocusState).isFocused
            27 -> state.value = p1 as String
            28 -> state.value = p1 as String
            else -> state.value = p1 as Boolean
        }
        return Unit
    }
}
