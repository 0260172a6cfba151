package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Follows the active live source together with the active provider and runs
 * [activeSourceSelector] for the latest pair, cancelling the previous run.
 */
internal suspend fun homeInitLauncher(viewModel: HomeViewModel) {
    combine(
        viewModel.liveSourceRepository.activeSource,
        viewModel.providerRepository.observeActiveProvider(),
    ) { source, provider -> source to provider }
        .distinctUntilChangedBy { it.first to it.second?.id }
        .collectLatest { selection -> activeSourceSelector(viewModel, selection) }
}
