/*
 * Focus callback for one item. It reports the item's index only when focus moves from unfocused to
 * focused, then records the new flag so that repeated focused events are not reported again.
 */
package app.guide

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class FocusChangeHandler2(
    private val itemIndex: Int,
    private val isFocused: MutableState<Boolean>,
    private val onFocused: (Int) -> Unit
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        val focused = focusState.isFocused
        if (focused && !isFocused.value) {
            onFocused(itemIndex)
        }
        isFocused.value = focusState.isFocused
    }
}
