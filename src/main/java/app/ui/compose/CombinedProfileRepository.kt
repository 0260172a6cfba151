package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * The VOD lists' infinite scroll, as its compiled lambdas (InfiniteScrollListLambda, InfiniteScrollPanelLambda) call
 * it: once the last visible item comes within [threshold] items of the end, [onLoadMore] runs, provided there is
 * more to load ([hasMore]), no load is running ([loading]) and the list is [active].
 */
object CombinedProfileRepository {

    @JvmStatic
    @Composable
    fun InfiniteScrollEffect(
        state: LazyGridState,
        hasMore: Boolean,
        loading: Boolean,
        active: Boolean = true,
        threshold: Int = 6,
        onLoadMore: () -> Unit,
    ) {
        LoadMoreNearEnd(hasMore, loading, active, onLoadMore) {
            val info = state.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
            info.totalItemsCount > 0 && last >= info.totalItemsCount - 1 - threshold
        }
    }

    @JvmStatic
    @Composable
    fun InfiniteScrollEffect(
        state: LazyListState,
        hasMore: Boolean,
        loading: Boolean,
        active: Boolean = true,
        threshold: Int = 6,
        onLoadMore: () -> Unit,
    ) {
        LoadMoreNearEnd(hasMore, loading, active, onLoadMore) {
            val info = state.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
            info.totalItemsCount > 0 && last >= info.totalItemsCount - 1 - threshold
        }
    }

    @Composable
    private fun LoadMoreNearEnd(hasMore: Boolean, loading: Boolean, active: Boolean, onLoadMore: () -> Unit, nearEnd: () -> Boolean) {
        val load = rememberUpdatedState(onLoadMore)
        val near = rememberUpdatedState(nearEnd)
        LaunchedEffect(hasMore, loading, active) {
            if (!hasMore || loading || !active) return@LaunchedEffect
            snapshotFlow { near.value() }.distinctUntilChanged().filter { it }.collect { load.value() }
        }
    }
}
