/*
 * Drives home-screen updates by combining live channels, a favorites flow built from uiState, and
 * the current and upcoming program maps into one SyncRepository snapshot. Each snapshot is passed
 * to HomeStateLoader.
 */
package app.home.flow

import app.guide.ResultBuilderCoroutine
import app.sync.ChainedFlow
import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

class HomeFlowCollector3(
    val viewModel: HomeViewModel
) {

	public suspend fun run() {
		val favorites = ChainedFlow(viewModel.uiState, 7, viewModel)
			.distinctUntilChanged()
			.transformLatest(FavoritesTransform(null, viewModel, 8))
		combine(viewModel.liveChannels, favorites, viewModel.currentPrograms, viewModel.upcomingPrograms, ResultBuilderCoroutine(5, 2, null) as suspend (Any?, Any?, Any?, Any?) -> SyncRepository)
			.collectLatest { snapshot -> HomeStateLoader(viewModel).run(snapshot) }
	}
}
