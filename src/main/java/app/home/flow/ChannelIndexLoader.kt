package app.home.flow

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.bririro.domain.model.Channel

/**
 * Scrolls the channel list to the selected channel when it lies at or outside
 * the edges of the visible range, then requests focus on that channel's row.
 */
internal suspend fun channelIndexLoader(
    enabled: Boolean,
    receiver: LazyListState,
    selectedChannel: State<Channel?>,
    uiState: State<HomeUiState>,
    jobMap: Map<Long, FocusRequester>,
) {
    if (enabled) {
        val currentChannel = selectedChannel.value
        if (currentChannel != null) {
            val index = uiState.value.channels.indexOfFirst { it.id == currentChannel.id }
            if (index >= 0) {
                val visibleItems = receiver.layoutInfo.visibleItemsInfo
                val se = visibleItems.firstOrNull()?.index
                val re = visibleItems.lastOrNull()?.index
                // Equal to the first or last visible index also scrolls, since edge rows may be
                // only partly shown.
                if (se != null && re != null && (index <= se || index >= re)) {
                    receiver.scrollToItem(index, 0)
                }
                // Focus requests can throw if the row's requester isn't attached yet, so failures
                // are swallowed.
                runCatching { jobMap[currentChannel.id]?.requestFocus() }
            }
        }
    }
}
