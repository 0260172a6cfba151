package app.ui.player

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToCenter(
    private val items: List<*>,
    private val listState: LazyListState,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty list skips the scroll, avoiding a jump to an index that does not exist.
        if (items.isNotEmpty()) {
            val layoutInfo = listState.layoutInfo
            val viewportSize = layoutInfo.viewportSize.height
            // Height of the first visible item, or a default when nothing is laid out yet
            val itemSize = layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 56
            // With a 1000-pixel viewport and a 56-pixel item this gives 472, placing the item's
            // middle at the viewport centre.
            val centerOffset = (viewportSize / 2) - (itemSize / 2)
            // The offset is clamped to at least zero before negating, so an item taller than the
            // viewport is scrolled to its top instead.
            listState.scrollToItem(index, -centerOffset.coerceAtLeast(0))
        }
    }
}
