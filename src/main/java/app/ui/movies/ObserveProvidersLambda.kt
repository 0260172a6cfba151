/*
 * Follows the active provider: each value passes through FlowMapper and becomes that provider's
 * sync status stream via case 0 of LoadProviderMoviesLambda, which MoviesSelectionUpdater
 * collects.
 */
package app.ui.movies

import app.ui.settings.FlowMapper
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.repository.ProviderRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

internal class ObserveProvidersLambda(
    private val viewModel: MoviesViewModel
) {
    suspend fun invoke() {
        val providers = (viewModel.providerRepository as ProviderRepository).observeActiveProvider()
        // Both latest operators cancel work for an older provider when a newer one arrives, so
        // invoke suspends while the provider flow lasts.
        FlowMapper(providers, 1)
            .transformLatest { value -> LoadProviderMoviesLambda(viewModel, 0).invoke(this, value) }
            .collectLatest(MoviesSelectionUpdater(viewModel, null))
    }
}
