/*
 * Bridges Compose snapshot reads of the list and selection state into view-model callbacks,
 * running until the calling coroutine is cancelled.
 */
package app.home.flow

import androidx.compose.foundation.lazy.LazyListState

import androidx.compose.runtime.State

import androidx.compose.runtime.snapshotFlow
import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Forwards changes read from the list state to the view model.
 */
internal suspend fun HomeViewModel.observeListState(listState: LazyListState, selectionState: State<*>) {
    // Re-evaluated whenever snapshot state read inside visibleItemKey changes; repeated keys and
    // null keys are dropped before onVisibleItemChanged.
    snapshotFlow { visibleItemKey(listState, selectionState) }
        .distinctUntilChanged()
        .filterNotNull()
        .collect { onVisibleItemChanged(it) }
}
