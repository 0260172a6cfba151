package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel

/**
 * Collects the load tracker's state into a [HomeStateMapper]. The state flow
 * never completes, so this only ends when the caller is cancelled.
 */
internal suspend fun homeLoadCollector(viewModel: HomeViewModel) {
    // The number passed alongside the view model sets which mapping the collected state goes
    // through.
    viewModel.loadTracker.loadState.collect(HomeStateMapper(viewModel, 2))
}
