/*
 * Watches the active live source and the active provider together and drives the dashboard from
 * them until the calling coroutine is cancelled. Each new pair passes a de-duplicating key and is
 * expanded by LiveSourceCollector into dashboard states, which then go to a DashboardCollector.
 */
package app.browse.filter

import app.library.browse.LiveSourceRepositoryImpl
import app.library.browse.ProviderRepositoryImpl
import app.browse.filter.SourcePairKey as LambdaDispatcher
import com.bririro.app.ui.screens.dashboard.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.transformLatest

class DashboardRefreshLambda(val viewModel: DashboardViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        val liveSources = combine(
            (viewModel.combinedM3uRepository as LiveSourceRepositoryImpl).activeSourceStore.activeLiveSource,
            (viewModel.providerRepository as ProviderRepositoryImpl).observeActiveProvider()
        ) { source, provider -> source to provider }
        val mapped: Flow<DashboardUiState> = liveSources
            .distinctUntilChangedBy(LambdaDispatcher(16))
            .transformLatest { LiveSourceCollector(0, viewModel).collect(this, it) }
        mapped.collect(DashboardCollector(viewModel, 1))
    }
}
