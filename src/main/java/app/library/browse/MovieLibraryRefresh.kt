/*
 * Returns a cold flow of one movie page. Each collection loads the page first, then emits the
 * stored page filtered by content level.
 */
package app.library.browse

import com.bririro.domain.model.Movie
import com.bririro.domain.model.LibraryBrowseQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

private fun LibraryBrowseRepository.observeMovies(
    query: LibraryBrowseQuery,
    categoryId: Long,
    limit: Int
): Flow<List<Movie>> = flow {
    // The page is loaded once before the database is observed.
    ensureMoviePageLoaded(query.providerId, categoryId, true, limit)
    // combine emits once both sources have a value, then filters again whenever the page or the
    // level changes.
    emitAll(
        combine(
            movieDao.observeMoviePage(query.providerId, categoryId, limit),
            settingsDataStore.effectiveContentLevel
        ) { movies, contentLevel ->
            applyMovieContentLevel(movies, contentLevel)
        }
    )
}
