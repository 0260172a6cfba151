package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel

/**
 * Collects the refresh tracker's state into a [HomeStateMapper]. The state flow
 * never completes, so this only ends when the caller is cancelled.
 */
internal suspend fun homeRefreshCollector(viewModel: HomeViewModel) {
    // The number passed alongside the view model sets which mapping the collected state goes
    // through.
    viewModel.refreshTracker.refreshState.collect(HomeStateMapper(viewModel, 3))
}
