/*
 * Matches the provider's movies against the loaded collections and stores the resulting rows as
 * collectionRows in the UI state.
 */
package app.ui.movies

import app.ui.collections.matchCollectionMovies
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class ProviderMoviesFetcher(
    private val scope: CoroutineScope,
    @JvmField val viewModel: MoviesViewModel,
) {
    suspend fun fetch(provider: Provider) {
        runCatching {
            val mdb = viewModel.mdbCollectionsRepository.loadCollections()
            // With no collections, this returns from fetch before any movies are read, and
            // collectionRows stays unchanged. Any exception skips the update in the same way.
            if (mdb.isEmpty()) return
            val movies = viewModel.movieRepository.getMoviesByProvider(provider.id).first()
            matchCollectionMovies(mdb, movies)
        }.onSuccess { rows ->
            viewModel.uiStateFlow.update { it.copy(collectionRows = rows) }
        }
    }
}
