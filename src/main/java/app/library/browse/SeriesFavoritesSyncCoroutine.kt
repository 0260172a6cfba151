/*
 * Forces a series sync for the query's provider at the warm cutoff, then emits favorite series
 * pages. These pages are re-filtered whenever the stored page or the filter setting changes, and
 * the sync finishes before any page is observed.
 */
package app.library.browse

import com.bririro.domain.model.LibraryBrowseQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class SeriesFavoritesSyncCoroutine(
    private val repository: SeriesRepository,
    private val query: LibraryBrowseQuery,
    private val warmCutoffTime: Long,
    private val limit: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        repository.syncSeries(
            providerId = query.providerId,
            cutoffTime = warmCutoffTime,
            limit = limit,
            forceRefresh = true,
            allowIncremental = true,
        )
        collector.emitAll(
            combine(
                repository.seriesDao.observeFavoriteSeriesPage(query.providerId, warmCutoffTime, limit),
                repository.settings.filterFlow,
            ) { series, filter -> applyLibraryFilter(series, filter) }
                .map { filtered -> filtered.toLibraryPage() },
        )
    }
}
