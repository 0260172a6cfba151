package app.compose.focus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.channels.Channel

@Composable
fun rememberFocusFollowScroll(
    listState: LazyListState,
    offsetFraction: Float = 0.4f,
    label: String = "FocusFollowScroll"
): (Int) -> Unit {
    // Indices are buffered in a channel so taps sent from any frame are handled one scroll at a
    // time by the effect below.
    val pendingFocusChannel: Channel<Int> = remember { Channel(Channel.CONFLATED) }
    LaunchedEffect(listState) {
        for (index in pendingFocusChannel) {
            var latestIndex = index
            var hasCollapsedBurst = false
            // Drain indices queued meanwhile so only the most recent one is used
            while (true) {
                // A non-null value here means several requests arrived during the previous scroll.
                val coalesced = pendingFocusChannel.tryReceive().getOrNull() ?: break
                latestIndex = coalesced
                hasCollapsedBurst = true
            }
            val layout = listState.layoutInfo
            val viewportSize = layout.viewportEndOffset - layout.viewportStartOffset
            val primaryVisibleItem = layout.visibleItemsInfo.firstOrNull()
            // With no visible items the half-item shift is zero.
            val itemSize = primaryVisibleItem?.size ?: 0
            // Place the item offsetFraction of the viewport away from the start, shifted by half an item
            val leadOffset = -((viewportSize * offsetFraction).toInt())
            val halfItem = itemSize / 2
            val finalOffset = leadOffset + halfItem
            // Failures of a single scroll are ignored; the loop keeps serving later indices
            runCatching {
                // A collapsed burst jumps straight to the latest index instead of animating
                // through a stale target.
                if (hasCollapsedBurst) {
                    listState.scrollToItem(latestIndex, finalOffset)
                } else {
                    listState.animateScrollToItem(
                        index = latestIndex,
                        scrollOffset = finalOffset
                    )
                }
            }
        }
    }
    // The sender is remembered with the channel so callers get a stable lambda; trySend never
    // suspends and a full channel drops the index.
    val adapter: (Int) -> Unit = remember(pendingFocusChannel) {
        { index -> pendingFocusChannel.trySend(index) }
    }
    return adapter
}
