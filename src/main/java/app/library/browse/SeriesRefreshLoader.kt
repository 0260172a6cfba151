/*
 * Syncs one category's series, including details and episodes, with the page size as the minimum
 * item count, then streams the refreshed series for the category with library preferences applied.
 * Observation waits for the sync to return.
 */
package app.library.browse

import com.bririro.domain.model.Series
import com.bririro.domain.model.LibraryBrowseQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal suspend fun FlowCollector<List<Series>>.loadSeriesRefresh(
    repository: SeriesRepository,
    query: LibraryBrowseQuery,
    categoryId: Long,
    pageSize: Int,
) {
    repository.syncSeries(
        providerId = query.providerId,
        categoryId = categoryId,
        minimumItems = pageSize,
        includeDetails = true,
        includeEpisodes = true,
    )
    // combine pairs the latest refreshed series with the latest preferences, emitting only after
    // both have a value; toList hands the collector a List, and emitAll runs until the combined
    // flow completes.
    emitAll(
        combine(
            repository.seriesSource.observeRefreshedSeriesByCategory(
                providerId = query.providerId,
                categoryId = categoryId,
                pageSize = pageSize,
            ),
            repository.preferences.libraryPreferences,
        ) { series, preferences -> preferences.applyTo(series) }
            .map { series -> series.toList() },
    )
}
