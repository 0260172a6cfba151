/*
 * Builds one catalog preview from a series search. It takes the first list the repository flow
 * emits for the request's query and provider, builds a snapshot with the request's category
 * settings, and emits it with the library count.
 */
package app.ui.series

import app.library.browse.SeriesRepositoryImpl
import com.bririro.app.ui.screens.series.SeriesViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class SeriesPagingCollector(
    private val viewModel: SeriesViewModel,
    private val request: SeriesCatalogParams,
) {
    suspend fun collect(collector: FlowCollector<PreviewLoadResult>) {
        val seriesFlow = (viewModel.seriesRepository as SeriesRepositoryImpl).searchSeries(request.query, request.providerId)
        // first() suspends until one emission arrives and ignores later ones; an empty flow makes
        // it throw NoSuchElementException.
        val sources = seriesFlow.first()
        val snapshot = viewModel.buildSnapshot(
            sources,
            request.categories,
            request.customCategories,
            request.providerCategories,
            request.hiddenCategoryIds,
        )
        collector.emit(
            PreviewLoadResult(
                SeriesCatalogSnapshot.Companion.withLibraryCount(snapshot, sources.size),
                false,
                false,
            ),
        )
    }
}
