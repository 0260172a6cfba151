package app.home.flow

import androidx.compose.ui.focus.FocusRequester

/**
 * DelayedSave's step: the row of [id] in the home's [rows] (channel or category id to its FocusRequester or focus
 * handle, as DelayedStoreRefresh/DelayedCacheCheck hand them on) takes the focus once the pending changes have landed.
 * Nothing happens without an id or a row for it.
 */
internal fun saveValues(rows: Map<Any, Any>, id: Long?) {
    val requester = when (val row = id?.let { rows[it] }) {
        is FocusRequester -> row
        is ChannelFlowValues -> row.focusRequester
        is CategoryFlowValues -> row.focusRequester
        else -> return
    }
    runCatching { requester.requestFocus() }
}
