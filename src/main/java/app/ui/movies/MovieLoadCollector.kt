/*
 * Watches the active provider, skipping nulls, and runs a new ProviderMoviesFetcher each time the
 * provider id changes.
 */
package app.ui.movies

import com.bririro.app.ui.screens.movies.MoviesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull

class MovieLoadCollector(
    @JvmField val viewModel: MoviesViewModel,
) {
    suspend fun collect(scope: CoroutineScope) {
        // Repeated emissions with the same id are dropped, and collectLatest cancels an unfinished
        // fetch when a different provider arrives.
        viewModel.providerRepository.getActiveProvider()
            .filterNotNull()
            .distinctUntilChangedBy { it.id }
            .collectLatest { provider ->
                ProviderMoviesFetcher(scope, viewModel).fetch(provider)
            }
    }
}
