/*
 * Returns a cold flow of one series page. Each collection loads the page first, then emits the
 * stored page filtered by content level.
 */
package app.library.browse

import com.bririro.domain.model.Series
import com.bririro.domain.model.LibraryBrowseQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

private fun SeriesRepository.observeSeries(
    query: LibraryBrowseQuery,
    categoryId: Long,
    limit: Int
): Flow<List<Series>> = flow {
    // The page is loaded once before the database is observed.
    ensureSeriesPageLoaded(query.providerId, categoryId, limit, true, true)
    // combine emits once both sources have a value, then filters again whenever the page or the
    // level changes.
    emitAll(
        combine(
            seriesDao.observeSeriesPage(query.providerId, categoryId, limit),
            settingsDataStore.effectiveContentLevel
        ) { series, contentLevel ->
            applySeriesContentLevel(series, contentLevel)
        }
    )
}
