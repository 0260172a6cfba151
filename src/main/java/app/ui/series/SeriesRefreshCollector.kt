/*
 * Emits a single catalog snapshot that the view model refreshes for the selected category request.
 */
package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import kotlinx.coroutines.flow.FlowCollector

class SeriesRefreshCollector(
    private val viewModel: SeriesViewModel,
    private val request: SelectedSeriesCategoryRequest,
) {
    suspend fun collect(collector: FlowCollector<SeriesCatalogSnapshot>) {
        collector.emit(viewModel.refreshSnapshot(request))
    }
}
