package app.ui.player

import androidx.compose.ui.focus.FocusState

/**
 * A channel row's focus handler (the given ChannelItemContent, kind 1): the row taking the focus runs [action] (the
 * list's interaction, which keeps the overlay up).
 */
class ChannelRowHandler(val kind: Int, val action: () -> Any?) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        if (state.isFocused) action()
    }
}
