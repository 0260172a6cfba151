package app.data.query

import com.bririro.data.local.entity.SeriesEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Reads and writes the series table. */
interface SeriesDao {
    suspend fun insert(entity: SeriesEntity): Long

    suspend fun insertAll(entities: List<SeriesEntity>)

    suspend fun getById(id: Long): SeriesEntity?

    suspend fun getByProvider(providerId: Long): List<SeriesEntity>

    fun observeByProvider(providerId: Long): Flow<List<SeriesEntity>>

    suspend fun deleteByProvider(providerId: Long)

    suspend fun deleteById(id: Long)

    suspend fun getByCategory(providerId: Long, categoryId: Long): List<SeriesEntity>

    suspend fun getBySeriesId(providerId: Long, seriesId: Long): SeriesEntity?

    /** A category's series, as they change. */
    fun observeByCategory(providerId: Long, categoryId: Long): Flow<List<SeriesEntity>> =
        observeByProvider(providerId).map { list -> list.filter { it.categoryId == categoryId } }

    /** How many series a category holds, as it changes. */
    fun observeSeriesRange(providerId: Long, categoryId: Long): Flow<Int> = observeByCategory(providerId, categoryId).map { it.size }

    /** The first [pageSize] series of a category, as they change (the library loaders' pages). */
    fun observeFilteredSeriesByCategory(providerId: Long, categoryId: Long, pageSize: Int): Flow<List<SeriesEntity>> =
        observeByCategory(providerId, categoryId).map { it.take(pageSize) }

    fun observeLibrarySeriesForCategory(providerId: Long, categoryId: Long, pageSize: Int): Flow<List<SeriesEntity>> =
        observeFilteredSeriesByCategory(providerId, categoryId, pageSize)

    fun observeRefreshedSeriesByCategory(providerId: Long, categoryId: Long, pageSize: Int): Flow<List<SeriesEntity>> =
        observeFilteredSeriesByCategory(providerId, categoryId, pageSize)

    fun observeSeriesPage(providerId: Long, categoryId: Long, limit: Int): Flow<List<SeriesEntity>> = observeFilteredSeriesByCategory(providerId, categoryId, limit)

    /** The first [limit] of a category's series that are favourites, by name, as they change. */
    fun observeFavoriteSeriesPage(providerId: Long, categoryId: Long, limit: Int): Flow<List<SeriesEntity>>
}
