/*
 * Builds a snapshot with no movies but with the filters' favorites and category data. It then sets
 * the library count to 0 and emits the result with both preview flags false.
 */
package app.ui.movies

import com.bririro.app.ui.screens.movies.MoviesViewModel
import kotlinx.coroutines.flow.FlowCollector

// Emits an empty catalog snapshot built from the current filters.
internal suspend fun FlowCollector<PreviewLoadResult>.collectMoviesLoad(
    viewModel: MoviesViewModel,
    filters: MovieCatalogParams
) {
    val snapshot = MoviesViewModel.buildSnapshot(
        viewModel,
        emptyList(),
        filters.allFavorites,
        filters.customCategories,
        filters.providerCategories,
        filters.hiddenCategoryIds
    )
    val finalized = MovieCatalogSnapshot.withLibraryCount(snapshot, 0)
    emit(PreviewLoadResult(finalized, false, false))
}
