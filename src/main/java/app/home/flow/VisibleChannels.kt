package app.home.flow

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.bririro.app.ui.screens.home.HomeViewModel

/**
 * The key of the channel list's first visible item (CollectHomeUiState follows it); none while the category list holds
 * the selection ([selectionState] is ComputeSelectionMode's mode).
 */
fun visibleItemKey(listState: LazyListState, selectionState: State<*>): Any? =
    if (selectionState.value == ContentKind.CATEGORY) null else listState.layoutInfo.visibleItemsInfo.firstOrNull()?.key

/** The channel list scrolled to [key]: the programmes of the 12 channels shown from it are read again. */
fun HomeViewModel.onVisibleItemChanged(key: Any) {
    val channels = _uiState.value.channels
    val from = channels.indexOfFirst { it.id == key }.coerceAtLeast(0)
    reloadItems(channels.drop(from).take(12))
}
