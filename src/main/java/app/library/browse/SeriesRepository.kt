package app.library.browse

import com.bririro.data.local.entity.SeriesEntity
import com.bririro.domain.model.Category
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Result
import com.bririro.domain.model.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** The series of each provider, as the series, dashboard, favourites and search screens read them. */
interface SeriesRepository {
    fun getSeriesByProvider(providerId: Long): Flow<List<Series>>
    fun getCategories(providerId: Long): Flow<List<Category>>
    fun getCategoryItemCounts(providerId: Long): Flow<Map<Long, Int>>
    fun getLibraryCount(providerId: Long): Flow<Int>
    fun observeSeriesCount(providerId: Long): Flow<Int> = getLibraryCount(providerId)
    fun getRecentlyAdded(limit: Int, providerId: Long): Flow<List<Series>>
    fun getPopular(limit: Int, providerId: Long): Flow<List<Series>>
    fun searchSeries(query: String, providerId: Long): Flow<List<Series>>
    fun observeFavoriteSeries(providerId: Long?): Flow<List<Series>>
    fun observeSeriesForHistory(entries: List<PlaybackHistory>): Flow<List<Series>>
    fun observeCategoryPreviews(providerId: Long, categoryIds: List<Long>): Flow<Map<Long, List<Series>>>
    suspend fun getSeriesDetail(providerId: Long, seriesId: Long): Result<Series>

    /** The series with its seasons and episodes, read from the provider once when it has none (the given resume frames' name). */
    suspend fun syncSeries(providerId: Long, seriesId: Long): Result<Series> = getSeriesDetail(providerId, seriesId)

    suspend fun syncSeries(series: SeriesEntity): Result<Series> = getSeriesDetail(series.providerId, series.id)
    /** These series as their provider's library holds them now, updated as it changes. */
    fun getSeries(series: List<Series>): Flow<List<Series>> {
        if (series.isEmpty()) return flowOf(emptyList())
        val ids = series.map { it.id }.toSet()
        return getSeriesByProvider(series.first().providerId).map { all -> all.filter { it.id in ids } }
    }
    fun observeSeries(series: List<Series>): Flow<List<Series>> = getSeries(series)
}
