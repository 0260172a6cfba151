/*
 * A collector that turns each incoming map from item id to entries into a preview load result and
 * passes it to the downstream collector. Both modes compute the same two flags from the ids and
 * the visible list. Mode 0 casts the view model and filters to the movie types and builds a movie
 * snapshot; any other mode casts them to the series types. A mode that does not match the passed
 * view model throws ClassCastException.
 */
package app.ui.movies

import androidx.lifecycle.ViewModel
import app.ui.series.SeriesCatalogParams
import app.ui.series.SeriesPreviewLoadResult
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.app.ui.screens.series.SeriesViewModel
import kotlinx.coroutines.flow.FlowCollector

// Turns each id-to-entries map into a load result: mode 0 for movies, any other mode for series.
internal class MoviesFlowMapper(
    private val transform: FlowCollector<Any>,
    private val itemIds: ArrayList<Long>,
    private val visibleItems: List<*>,
    private val visibleSize: Int,
    private val viewModel: ViewModel,
    private val filters: Any,
    private val mode: Int
) : FlowCollector<Map<Long, Collection<*>>> {
    override suspend fun emit(progressMap: Map<Long, Collection<*>>) {
        when (mode) {
            0 -> {
                // True when no id has any entries in the map.
                val shouldLoadNextPage = itemIds.none { !progressMap[it].isNullOrEmpty() }
                // True when the list holds more items than visibleSize; for example, 30 items with
                // visibleSize 24 gives true.
                val hasMoreFill = visibleItems.size > visibleSize
                val snapshot = MoviesViewModel.buildSnapshotWithProgress(
                    viewModel as MoviesViewModel,
                    filters as MovieCatalogParams,
                    progressMap
                )
                transform.emit(
                    PreviewLoadResult(
                        snapshot = snapshot,
                        isLoadingPreviewRows = shouldLoadNextPage,
                        hasMorePreviewRows = hasMoreFill
                    )
                )
            }
            else -> {
                // For example, ids [1, 2] with the map {1: []} and no key 2 give true, so the
                // result reports preview rows as still loading.
                val shouldLoadNextPage = itemIds.none { !progressMap[it].isNullOrEmpty() }
                val hasMoreFill = visibleItems.size > visibleSize
                val mapped = SeriesViewModel.buildSeriesSnapshotWithProgress(
                    viewModel as SeriesViewModel,
                    filters as SeriesCatalogParams,
                    progressMap
                )
                // The series result takes the same values as the movie one, but passed by
                // position: snapshot, loading flag, then more-rows flag.
                transform.emit(SeriesPreviewLoadResult(mapped, shouldLoadNextPage, hasMoreFill))
            }
        }
    }
}
