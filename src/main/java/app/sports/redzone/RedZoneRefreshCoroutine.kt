/*
 * Refreshes red zone games on demand, then moves the view model to fast polling.
 */
package app.sports.redzone

import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun redZoneRefresh(viewModel: RedZoneViewModel) {
    // Shows loading and clears the old error before the fetch.
    viewModel._uiState.update { it.copy(isLoading = true, errorMessage = null) }
    coroutineScope {
        // A fetch failure becomes a failed Result for refreshLiveState to handle, so fast polling
        // still starts.
        val fetched = runCatching { fetchRedZoneGames(repo = viewModel.repository, onDemandCalcDb = viewModel.onDemandCalcDb, contentDb = viewModel.contentDb) }
        viewModel.refreshLiveState(fetched)
    }
    viewModel.startFastPolling()
}
