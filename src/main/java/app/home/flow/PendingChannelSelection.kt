package app.home.flow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/** The home's channel selection once its category's channels are listed (ClearCategorySelection, DelayedCacheCheck). */
object ChannelSelectionCoroutine {
    /**
     * Selects the home's chosen channel in the list shown in [state] (the first channel when none is chosen or it
     * is not listed): its id goes into [selected] and its row, found in [rows] by id, takes the focus. False
     * when there is no channel or its row can't take the focus. [channels], [favorites] and [programs] are the
     * screen's other list states, which the selection leaves as they are.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun applyPendingSelection(
        scope: CoroutineScope,
        state: State<*>,
        channels: MutableState<*>,
        favorites: MutableState<*>,
        programs: MutableState<*>,
        selected: MutableState<*>,
        rows: Map<*, *>,
    ): Boolean {
        val ui = state.value as? HomeUiState ?: return false
        val channel = ui.channels.firstOrNull { it.id == ui.selectedChannelId } ?: ui.channels.firstOrNull() ?: return false
        (selected as MutableState<Any?>).value = channel.id
        val requester = when (val row = rows[channel.id]) {
            is FocusRequester -> row
            is ChannelFlowValues -> row.focusRequester
            else -> return false
        }
        return runCatching { requester.requestFocus() }.getOrDefault(false)
    }
}

/** [ChannelSelectionCoroutine.applyPendingSelection] as the delayed selections call it. */
internal fun selectChannel(
    scope: CoroutineScope,
    state: State<*>,
    channels: MutableState<*>,
    favorites: MutableState<*>,
    programs: MutableState<*>,
    selected: MutableState<*>,
    rows: Map<*, *>,
): Boolean = ChannelSelectionCoroutine.applyPendingSelection(scope, state, channels, favorites, programs, selected, rows)

/** Moves focus by the direction's number as Compose numbers them (4: Right), wrapping around at the end if [wrapAround]. */
internal fun androidx.compose.ui.focus.FocusOwner.moveFocus(direction: Int, wrapAround: Boolean): Boolean =
    moveFocus(androidx.compose.ui.focus.FocusDirection(direction), wrapAround)
