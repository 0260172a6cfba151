package app.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged

/** The focus modifiers as the given compiled items (app/ui/player's ChannelItemContent, app/guide's CategoryItem) call them. */
object ModifierOps {
    /** [modifier] with [callback] told of each change of its focus (a channel row's ChannelRowHandler). */
    @JvmStatic
    fun withCallback(modifier: Modifier, callback: (FocusState) -> Any?): Modifier = modifier.onFocusChanged { callback(it) }

    /** [modifier] focused through [requester]. */
    @JvmStatic
    fun withFocus(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)

    /** [modifier] with [callback] told of each change of its focus. */
    @JvmStatic
    fun onFocusChanged(modifier: Modifier, callback: (FocusState) -> Any?): Modifier = modifier.onFocusChanged { callback(it) }
}
