package app.data.query

import com.bririro.data.local.entity.MovieEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Reads and writes the movies table. */
interface MovieDao {
    suspend fun insert(entity: MovieEntity): Long

    suspend fun insertAll(entities: List<MovieEntity>)

    suspend fun getById(id: Long): MovieEntity?

    suspend fun getByProvider(providerId: Long): List<MovieEntity>

    fun observeByProvider(providerId: Long): Flow<List<MovieEntity>>

    suspend fun deleteByProvider(providerId: Long)

    suspend fun deleteById(id: Long)

    suspend fun getByCategory(providerId: Long, categoryId: Long): List<MovieEntity>

    fun countByCategory(providerId: Long, categoryId: Long): Flow<Int>

    fun observeMovieCount(providerId: Long): Flow<Int>

    suspend fun getByStreamId(providerId: Long, streamId: Long): MovieEntity?

    /** Replaces the movies of one category (row ids kept by stream id, movies no longer delivered removed); see app.data.dao.syncMovies. */
    suspend fun replaceCategoryMovies(providerId: Long, categoryId: Long, movies: List<MovieEntity>)

    /** Writes one page of a provider's movies, keeping the row ids of movies already stored; see app.data.dao.refreshMovieProgress. */
    suspend fun insertMovies(providerId: Long, movies: List<MovieEntity>)

    /** A category's film count, as it changes. */
    fun observeMovieCount(providerId: Long, categoryId: Long): Flow<Int> = countByCategory(providerId, categoryId)

    /** The provider's films by name, as they change. */
    fun queryMoviesSortedByName(providerId: Long): Flow<List<MovieEntity>> =
        observeByProvider(providerId).map { list -> list.sortedBy { it.name.lowercase() } }

    /** The provider's films, newest release first, as they change. */
    fun queryMoviesSortedByRelease(providerId: Long): Flow<List<MovieEntity>> =
        observeByProvider(providerId).map { list -> list.sortedByDescending { it.releaseDate.orEmpty() } }

    /** A category's films, as they change. */
    /** The first [limit] of a category's films, as they change (the given fetchMovies' page). */
    fun observeByCategory(providerId: Long, categoryId: Long, limit: Int): Flow<List<MovieEntity>> =
        observeByCategory(providerId, categoryId).map { it.take(limit) }

    fun observeByCategory(providerId: Long, categoryId: Long): Flow<List<MovieEntity>> =
        observeByProvider(providerId).map { list -> list.filter { it.categoryId == categoryId } }

    /** The first [pageSize] films of a category, as they change (the library loader's page). */
    fun observeFilteredMoviesByCategory(providerId: Long, categoryId: Long, pageSize: Int): Flow<List<MovieEntity>> =
        observeByCategory(providerId, categoryId).map { it.take(pageSize) }

    fun observeMoviePage(providerId: Long, categoryId: Long, limit: Int): Flow<List<MovieEntity>> = observeFilteredMoviesByCategory(providerId, categoryId, limit)
}
