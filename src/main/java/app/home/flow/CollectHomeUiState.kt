package app.home.flow

import androidx.compose.runtime.snapshotFlow
import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Forwards changes read from the list state to the view model.
 */
internal suspend fun HomeViewModel.observeListState(listState: J.N_2, selectionState: k0.p1_2<*>) {
    // Null keys are skipped and repeats suppressed, so the view model hears only real changes of
    // the visible item.
    snapshotFlow { visibleItemKey(listState, selectionState) }
        .distinctUntilChanged()
        .filterNotNull()
        .collect { onVisibleItemChanged(it) }
}
