/*
 * A one-argument function object that stores each value it receives into a Compose MutableState.
 * It casts the value to the type chosen by caseIndex, except in the focus case, where it stores
 * only the isFocused flag.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState
import parentalcontrol.ContentTypeOption
import app.ui.compose2.LoginUiState

/** Writes the received value into [stateHolder]; [caseIndex] selects the expected value type. */
class StateSetter(
    val stateHolder: MutableState<Any?>,
    val caseIndex: Int,
) : (Any?) -> Unit {
    /**
     * A value of the wrong type throws ClassCastException before the write, so the state keeps its
     * previous value. Cases 7, 8, 9 and 22 also accept null.
     */
    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                stateHolder.value = p0 as Set<Any?>;
            }
            1, 2, 3, 4, 5, 6 -> {
                stateHolder.value = p0 as Boolean;
            }
            7 -> {
                stateHolder.value = p0 as String?;
            }
            8 -> {
                stateHolder.value = p0 as LoginUiState?;
            }
            9 -> {
                stateHolder.value = p0 as Int?;
            }
            10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21 -> {
                stateHolder.value = p0 as Boolean;
            }
            22 -> {
                stateHolder.value = p0 as Long?;
            }
            23 -> {
                stateHolder.value = p0 as Set<Any?>;
            }
            24, 25, 26, 27 -> {
                stateHolder.value = p0 as String;
            }
            28 -> {
                stateHolder.value = p0 as ContentTypeOption;
            }
            else -> {
                // Every index outside 0 to 28, negatives included, lands here. The state receives
                // a Boolean, for example true once the element gains focus, not the FocusState
                // itself.
                val focusState = p0 as androidx.compose.ui.focus.FocusState;
                stateHolder.value = (focusState as androidx.compose.ui.focus.FocusState).isFocused;
            }
        }
    }
}
