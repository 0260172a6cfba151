/*
 * Loads the movie lens rows again each time the active provider's lens inputs change.
 */
package app.ui.movies

import com.bririro.app.ui.screens.movies.MoviesViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class MovieScreenLoader(
    @JvmField val viewModel: MoviesViewModel,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun load() {
        // When the provider switches, flatMapLatest drops the old provider's inputs flow, and
        // collectLatest cancels any load still running.
        viewModel.providerRepository.getActiveProvider()
            .filterNotNull()
            .flatMapLatest { provider -> viewModel.lensInputs(provider) }
            .collectLatest { inputs -> MovieLensLoader(viewModel).load(inputs) }
    }
}
