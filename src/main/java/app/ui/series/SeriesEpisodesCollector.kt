/*
 * Emits a single catalog preview built from an empty series list, so only the request's category
 * settings reach buildSnapshot and the library count is zero.
 */
package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import kotlinx.coroutines.flow.FlowCollector

class SeriesEpisodesCollector(
    private val viewModel: SeriesViewModel,
    private val request: SeriesCatalogParams,
) {
    suspend fun collect(collector: FlowCollector<PreviewLoadResult>) {
        val i = 0
        val emptySeries = emptyList<Any>()
        // One emission completes this collector; no repository is queried.
        collector.emit(
            PreviewLoadResult(
                SeriesCatalogSnapshot.Companion.withLibraryCount(
                    viewModel.buildSnapshot(
                        emptySeries,
                        request.categories,
                        request.customCategories,
                        request.providerCategories,
                        request.hiddenCategoryIds,
                    ),
                    i,
                ),
                false,
                false,
            ),
        )
    }
}
