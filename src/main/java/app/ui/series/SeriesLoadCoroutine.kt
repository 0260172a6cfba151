/*
 * Collects the provider flow through FlowMapper and hands each value to a SeriesProviderCollector
 * bound to this scope. collectLatest cancels the previous handling when a newer value arrives.
 */
package app.ui.series

import app.library.browse.ProviderRepositoryImpl
import app.ui.settings.FlowMapper
import com.bririro.app.ui.screens.series.SeriesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.loadSeries(viewModel: SeriesViewModel): Unit {
    FlowMapper((viewModel.providerRepository as ProviderRepositoryImpl).providerFlow(), 1)
        .collectLatest(SeriesProviderCollector(this, viewModel))
}
