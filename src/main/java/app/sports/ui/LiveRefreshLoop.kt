package app.sports.ui

import com.bririro.app.ui.screens.sports.SportsViewModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// While a league tab is open and games are live, refresh the scoreboard every 25 seconds;
// stops as soon as either no longer holds.
private suspend fun liveRefreshLoop(viewModel: SportsViewModel) {
    // Conditions are checked both before and after the delay, so leaving the tab or the last game
    // ending during the wait skips the refresh.
    while (currentCoroutineContext().isActive) {
        if (!viewModel.canRefreshLive() || !viewModel.hasLiveGames()) return
        delay(25_000L)
        if (!viewModel.canRefreshLive() || !viewModel.hasLiveGames()) return
        viewModel.refreshLive()
    }
}

/**
 * Requires the screen resumed, the view model active and a league tab selected.
 */
private fun SportsViewModel.canRefreshLive(): Boolean =
    resumed && active && tabState.value is LeagueTab

private fun SportsViewModel.hasLiveGames(): Boolean = gamesState.value.any { it.isLive }
