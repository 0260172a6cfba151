/*
 * Writes a callback argument into one Compose MutableState, using the conversion chosen by the
 * index fixed at construction. Focus events become booleans, text and layout values are cast and
 * stored, and strings are turned into filter patterns. One index builds a PlaybackCallback instead
 * of writing anything.
 */
package app.home.flow

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.MutableState
import app.effect.PlaybackCallback
import app.filter.FilterPatterns
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import androidx.compose.ui.text.input.TextFieldValue

class StateSetter(
    private val state: MutableState<Any?>,
    index: Int,
) : (Any?) -> Any? {
    // Selects which value this instance writes into the state.
    private val caseIndex: Int

    init {
        this.caseIndex = index
    }

    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            // A cast throws ClassCastException when the argument's type does not match the index,
            // so each instance must be paired with the callback type its index expects.
            0 -> state.value = p1 as String?
            1 -> state.value = p1 as Category?
            2 -> state.value = p1 as Channel?
            3 -> state.value = p1 as Category?
            4 -> state.value = (p1 as FocusState).isFocused || p1.hasFocus
            // A null argument fails here with NullPointerException rather than storing null.
            5 -> state.value = (p1 as Boolean?)!!
            6 -> state.value = (p1 as Boolean?)!!
            7 -> state.value = (p1 as Boolean?)!!
            8 -> state.value = (p1 as Boolean?)!!
            9 -> state.value = (p1 as FocusState).isFocused
            10 -> state.value = p1 as TextFieldValue
            11 -> state.value = (p1 as FocusState).isFocused
            12 -> state.value = p1 as TextFieldValue
            13 -> state.value = p1 as LayoutCoordinates?
            14 -> state.value = p1 as LayoutCoordinates?
            15 -> state.value = p1 as String?
            16 -> state.value = p1 as String
            17 -> state.value = p1 as LayoutCoordinates?
            18 -> state.value = (p1 as Boolean?)!!
            // Returns the callback and leaves the state unchanged; every other index returns Unit.
            19 -> return PlaybackCallback(10, state)
            20 -> state.value = (p1 as FocusState).hasFocus
            21 -> state.value = (p1 as FocusState).hasFocus
            22 -> state.value = (p1 as FocusState).hasFocus
            23 -> state.value = (p1 as FocusState).hasFocus
            // Each of these indexes passes the string to FilterPatterns with a different fixed
            // flag value. Any unmatched index falls back to the same call as index 26.
            24 -> state.value = FilterPatterns.pattern(16, p1 as String)
            25 -> state.value = FilterPatterns.pattern(80, p1 as String)
            26 -> state.value = FilterPatterns.patternOf(2048, p1 as String)
            27 -> state.value = FilterPatterns.pattern(128, p1 as String)
            28 -> state.value = FilterPatterns.patternOf(256, p1 as String)
            else -> state.value = FilterPatterns.patternOf(2048, p1 as String)
        }
        return Unit
    }
}
