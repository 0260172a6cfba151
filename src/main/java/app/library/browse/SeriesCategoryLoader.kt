/*
 * Syncs one category's series, with details and episodes, passing the page size as the minimum
 * item count, then streams the category's library series with library preferences applied.
 * Observation begins only after the suspending sync returns.
 */
package app.library.browse

import com.bririro.domain.model.Series
import com.bririro.domain.model.LibraryBrowseQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal suspend fun FlowCollector<List<Series>>.loadSeriesCategory(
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
    // combine emits once both the series query and the preferences have produced a value, then
    // again on every change to either; emitAll suspends here until that combined flow completes.
    emitAll(
        combine(
            repository.seriesSource.observeLibrarySeriesForCategory(
                providerId = query.providerId,
                categoryId = categoryId,
                pageSize = pageSize,
            ),
            repository.preferences.libraryPreferences,
        ) { series, preferences -> preferences.applyTo(series) }
            .map { series -> series.toList() },
    )
}
