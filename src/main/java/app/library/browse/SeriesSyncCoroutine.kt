/*
 * Runs a forced series sync that allows incremental updates for the query's provider. It then
 * streams the series page stored at the warm cutoff, filtered by the current library settings.
 */
package app.library.browse

import com.bririro.domain.model.LibraryBrowseQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class SeriesSyncCoroutine(
    private val repository: SeriesRepository,
    private val query: LibraryBrowseQuery,
    private val warmCutoffTime: Long,
    private val limit: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // syncSeries is awaited before collection starts, so no page is emitted until it returns.
        // If it throws, nothing is emitted at all.
        repository.syncSeries(
            providerId = query.providerId,
            cutoffTime = warmCutoffTime,
            limit = limit,
            forceRefresh = true,
            allowIncremental = true,
        )
        collector.emitAll(
            combine(
                repository.seriesDao.observeSeriesPage(query.providerId, warmCutoffTime, limit),
                repository.settings.filterFlow,
            ) { series, filter -> applyLibraryFilter(series, filter) }
                .map { filtered -> filtered.toLibraryPage() },
        )
    }
}
