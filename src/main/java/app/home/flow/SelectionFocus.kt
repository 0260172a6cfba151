package app.home.flow

import androidx.compose.ui.focus.FocusRequester

/** Which of the home's two lists a focus restore goes back to (SelectionPersistence). */
enum class ChannelPickerState { CHANNEL, CATEGORY }

/** A channel row's focus handle in the home's channel list, by channel id. */
class ChannelFlowValues(val focusRequester: FocusRequester)

/** A category row's focus handle in the home's category list, by category id. */
class CategoryFlowValues(val focusRequester: FocusRequester)

/** Focuses the channel row of [id]; false when it has no row on screen or the row can't take focus. */
internal fun requestChannelFocus(rows: Map<Long, ChannelFlowValues>, id: Long?): Boolean =
    requestRowFocus(id?.let { rows[it] }?.focusRequester)

/** Focuses the category row of [id]; false when it has no row on screen or the row can't take focus. */
internal fun requestCategoryFocus(rows: Map<Long, CategoryFlowValues>, id: Long?): Boolean =
    requestRowFocus(id?.let { rows[it] }?.focusRequester)

private fun requestRowFocus(requester: FocusRequester?): Boolean =
    requester != null && runCatching { requester.requestFocus() }.getOrDefault(false)
