/*
 * Takes only the first list from the repository's movie flow for the filters' query and provider.
 * It builds a snapshot from that list and the filters' favorites and categories, then emits it
 * with the list size as the library count and both preview flags false.
 */
package app.ui.movies

import com.bririro.app.ui.screens.movies.MoviesViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

// Loads the first list of movies for the filters and emits a snapshot built from it.
internal suspend fun FlowCollector<PreviewLoadResult>.loadMoviesPage(
    viewModel: MoviesViewModel,
    filters: MovieCatalogParams
) {
    val contentFlow = viewModel.movieRepository.observeMovies(filters.query, filters.providerId)
    // first suspends until the flow emits, then stops collecting, so later changes to the movie
    // list are not seen here.
    val loadedMovies = contentFlow.first()
    val movies = loadedMovies
    val snapshot = MoviesViewModel.buildSnapshot(
        viewModel,
        movies,
        filters.allFavorites,
        filters.customCategories,
        filters.providerCategories,
        filters.hiddenCategoryIds
    )
    val finalized = MovieCatalogSnapshot.withLibraryCount(snapshot, movies.size)
    emit(PreviewLoadResult(finalized, false, false))
}
