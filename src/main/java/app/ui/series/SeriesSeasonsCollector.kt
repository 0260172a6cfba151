/*
 * Emits one preview wrapping the view model's season snapshot for the request, built with an empty
 * map and with both flags false.
 */
package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import kotlinx.coroutines.flow.FlowCollector

class SeriesSeasonsCollector(
    private val viewModel: SeriesViewModel,
    private val request: SeriesCatalogParams,
) {
    suspend fun collect(collector: FlowCollector<PreviewLoadResult>) {
        viewModel.fetchSeasonSnapshot(request, emptyMap()).let { snapshot ->
            collector.emit(PreviewLoadResult(snapshot, false, false))
        }
    }
}
