/*
 * Implements a single Function1 whose invoke branches on kind to write the incoming callback
 * argument into one MutableState. Kinds 0 to 5 pass a fixed true or false to setFlag. The focus
 * kinds read a FocusState, and the remaining kinds cast the value to String, Boolean, List,
 * YahooRosterPlayer or Channel before storing it.
 */
package app.fantasy.ui

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import com.bririro.app.fantasy.yahoo.YahooRosterPlayer
import com.bririro.domain.model.Channel

// One setter shared by several remembered states; `kind` selects how the incoming value is stored.
class StateSetterLambda(
    val state: MutableState<Any?>,
    val kind: Int
) : Function1<Any?, Unit> {
    /**
     * Each cast is unchecked. A value of another type, or null where the cast target is
     * non-nullable such as String or Boolean, makes invoke throw.
     */
    override operator fun invoke(value: Any?) {
        when (kind) {
            // Kinds 0 to 5 ignore value completely; only kinds 1 and 4 pass false.
            0 -> setFlag(state, true)
            1 -> setFlag(state, false)
            2 -> setFlag(state, true)
            3 -> setFlag(state, true)
            4 -> setFlag(state, false)
            5 -> setFlag(state, true)
            // Kinds 6 to 11, 16 and 22 store isFocused. Kind 17 stores hasFocus, which is also
            // true when a child holds focus.
            6 -> state.value = (value as androidx.compose.ui.focus.FocusState).isFocused
            7 -> state.value = (value as androidx.compose.ui.focus.FocusState).isFocused
            8 -> state.value = (value as androidx.compose.ui.focus.FocusState).isFocused
            9 -> state.value = (value as androidx.compose.ui.focus.FocusState).isFocused
            10 -> state.value = (value as androidx.compose.ui.focus.FocusState).isFocused
            11 -> state.value = (value as androidx.compose.ui.focus.FocusState).isFocused
            12 -> state.value = value as String
            13 -> state.value = value as String
            // Kinds 14 and 15 write true directly rather than through setFlag, and they ignore
            // value.
            14 -> state.value = true
            15 -> state.value = true
            16 -> state.value = (value as androidx.compose.ui.focus.FocusState).isFocused
            17 -> state?.value = (value as androidx.compose.ui.focus.FocusState).hasFocus
            18 -> state.value = value as String
            19 -> {
                // When `isShowingSubstitution` is set, `substitution` is stored; otherwise `original` is stored.
                val selection = value as TextAnnotatedStringNode.TextSubstitutionValue
                state.value = if (selection.isShowingSubstitution) selection.substitution else selection.original
            }
            // The cast target is nullable, so a null list is accepted and stored as null.
            20 -> state?.value = value as List<*>?
            21 -> state.value = value as String
            22 -> state.value = (value as androidx.compose.ui.focus.FocusState).isFocused
            23 -> state.value = value as String
            24 -> state.value = value as YahooRosterPlayer
            25 -> state.value = value as String
            26 -> state.value = value as Boolean
            27 -> state.value = value as Boolean
            // A null argument is stored as null here. Any kind outside 0 to 28, including a
            // negative one, falls to the else branch and is stored as a Boolean.
            28 -> state.value = value as Channel?
            else -> state.value = value as Boolean
        }
    }
}
