package app.fantasy.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.compose.focus.FocusTarget

/**
 * A chip's focus callback in the form SelectableChipItem builds it (its kind 2): [focused] follows the chip's focus, and
 * the platform's key-click sound ([sounds]) plays when the focus arrives.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun SearchScreenKt(sounds: FocusTarget, kind: Int, focused: MutableState<Boolean>): (FocusState) -> Unit = { state ->
    if (state.isFocused && !focused.value) sounds.action()
    focused.value = state.isFocused
}
