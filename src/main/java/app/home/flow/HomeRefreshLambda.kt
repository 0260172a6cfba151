/*
 * Recomputes the home layout whenever either of two slices of the UI state changes or a refresh is
 * requested, passing each combined value to LayoutStateCollector.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.Continuation

import app.coroutine.flows.StateSliceFlow
import app.coroutine.transforms.CombineLambda

class HomeRefreshLambda(
    completion: Continuation<Any?>?,
    private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.uiState
        // combine waits until all three inputs have emitted once. Refresh requests within 120 ms
        // collapse into one, and collectLatest cancels a layout run still in progress when a newer
        // value arrives.
        combine(
            StateSliceFlow(uiState, 2).distinctUntilChanged(),
            StateSliceFlow(viewModel.uiState, 3).distinctUntilChanged(),
            viewModel.refreshRequests.debounce(120L),
            CombineLambda(4, 1, null)
        ).collectLatest(LayoutStateCollector(null, viewModel))
    }
}
