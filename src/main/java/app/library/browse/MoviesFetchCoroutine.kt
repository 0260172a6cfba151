/*
 * Builds a cold flow for one page of a movie category. It first waits on a forced sync for the
 * provider, cursor and page, then observes the stored page. Each time the rows or the player state
 * change, it emits every movie with its favorite flag and progress.
 */
package app.library.browse

import com.bririro.domain.model.LibraryBrowseQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** Force la synchronisation des films du fournisseur, puis émet la page observée combinée à l'état de lecture. */
fun fetchMovies(repository: LibraryBrowseRepository, browseQuery: LibraryBrowseQuery, cursorId: Long, page: Int): Flow<List<CategoryPageItem>> = flow {
    // This call finishes before observing starts, so nothing is emitted until the refresh is done,
    // and each new collector runs another forced sync.
    repository.syncMovies(browseQuery.providerId, cursorId, forceRefresh = true, page)
    // Observe la table "movies"
    val rawMovies = repository.movieDao.observeByCategory(browseQuery.providerId, cursorId, page)

    // combine emits nothing until both the movie rows and the player state have each produced a
    // value.
    emitAll(
        combine(
            rawMovies,
            repository.playbackRepository.playerState
        ) { movies, state ->
            movies.map { movie ->
                val isFavorite = state.favoriteMovies.contains(movie.streamId)
                // Progress is null when the state has no entry for this streamId.
                val progress = state.movieProgress[movie.streamId]
                movie.toBrowseLibraryItem().copy(isFavorite, progress)
            }
        }.map { items -> items.map(::CategoryPageItem) }
    )
}
