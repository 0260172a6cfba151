/*
 * Loads the series screen by observing providers through FlowMapper, two chained transformLatest
 * stages and an UpdateCollector. Each transformLatest cancels its still-running block when a newer
 * upstream value arrives.
 */
package app.ui.series

import app.library.browse.ProviderRepositoryImpl
import app.ui.settings.FlowMapper
import com.bririro.app.ui.screens.series.SeriesViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

class SeriesLoadCollector2(
    private val viewModel: SeriesViewModel,
) {
    suspend fun load() {
        try {
            FlowMapper((viewModel.providerRepository as ProviderRepositoryImpl).observeProviders(), 1)
                .transformLatest(CombineCollector(null, viewModel, 2))
                .transformLatest(CombineCollector(null, viewModel, 3))
                .collect(UpdateCollector(viewModel, 2))
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates; any other
            // exception ends collection and stores its message, or the fallback text, as the
            // screen error.
            if (e is CancellationException) throw e
            viewModel.state.update {
                it.copy(error = e.message ?: "Failed to load series")
            }
        }
    }
}
