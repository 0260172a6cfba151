package com.bririro.domain.repository

import com.bririro.domain.model.Movie
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.Flow

/** The providers' movies (VOD). */
interface MovieRepository {
    fun getMoviesByProvider(providerId: Long): Flow<List<Movie>>

    /** The movies with these ids, in no particular order. */
    fun getMoviesByIds(movieIds: List<Long>): Flow<List<Movie>>

    /** The [limit] movies the provider added last. */
    fun getRecentlyAdded(limit: Int, providerId: Long): Flow<List<Movie>>

    fun observeMovieCount(providerId: Long): Flow<Int>

    /** The provider's favourite movies; a null id stands for no active provider. */
    fun observeFavoriteMovies(providerId: Long?): Flow<List<Movie>>

    /** The movie with its details (plot, cast, duration), fetched from the provider when not stored. */
    suspend fun getMovieDetail(providerId: Long, movieId: Long): Result<Movie>

    /** The provider's movies whose name holds [query] (any case), updated as the library changes. */
    fun searchMovies(query: String, providerId: Long): Flow<List<Movie>>

    /** The provider's movies matching [query], as the movies screen's page load reads them. */
    fun observeMovies(query: String, providerId: Long): Flow<List<Movie>> = searchMovies(query, providerId)

    /** These movies as stored now, updated as the library changes. */
    fun observeMovies(movies: List<Movie>): Flow<List<Movie>> = getMoviesByIds(movies.map { it.id })
}
