/*
 * Syncs one category's series, with details and episodes, using the page size as the minimum item
 * count, then streams the filtered series for that category with library preferences applied. The
 * sync must finish before observation starts.
 */
package app.library.browse

import com.bririro.domain.model.Series
import com.bririro.domain.model.LibraryBrowseQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal suspend fun FlowCollector<List<Series>>.loadSeries(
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
    // Every new emission from either the filtered series or the preferences triggers a fresh
    // applyTo; nothing is emitted until both flows have produced a value, and collection lasts
    // until the combined flow ends.
    emitAll(
        combine(
            repository.seriesSource.observeFilteredSeriesByCategory(
                providerId = query.providerId,
                categoryId = categoryId,
                pageSize = pageSize,
            ),
            repository.preferences.libraryPreferences,
        ) { series, preferences -> preferences.applyTo(series) }
            .map { series -> series.toList() },
    )
}
