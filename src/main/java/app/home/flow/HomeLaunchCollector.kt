/*
 * Follows the active provider and, for each one, switches to that provider's data stream through
 * SyncStateEmitter case 0. The resulting values go to SelectedIdsUpdater.
 */
package app.home.flow

import app.library.browse.ProviderRepositoryImpl
import app.ui.settings.FlowMapper
import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

class HomeLaunchCollector(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    @Override
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val flow = (viewModel.providerRepository as ProviderRepositoryImpl).observeActiveProvider()
        // transformLatest cancels the previous provider's inner stream when a new active provider
        // arrives. collectLatest likewise cancels an update that has not finished when a newer
        // value comes in.
        val mapped = FlowMapper(flow, 1).transformLatest(SyncStateEmitter(viewModel, 0))
        mapped.collectLatest(SelectedIdsUpdater(null, viewModel) as suspend (Any?) -> Unit)
    }
}
