/*
 * Builds a cold flow that refreshes the browse cache for the query's provider, then streams
 * movies. Because the flow is cold, each new collector runs the refresh again.
 */
package app.library.browse

import com.bririro.domain.model.LibraryBrowseQuery
import com.bririro.domain.model.Movie
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class MovieLibraryRefresher @Inject constructor(
    private val repository: LibraryCacheRepository,
) {
    operator fun invoke(query: LibraryBrowseQuery, cutoffTime: Long, limit: Int): Flow<List<Movie>> = flow {
        repository.refreshBrowseCacheIfNeeded(query.providerId, cutoffTime, true, limit)
        // Re-emits whenever the movies table changes.
        val movies = repository.content.getMovies(query.providerId, cutoffTime, limit)
        // The setting's value is ignored, so toggling it re-emits the same list; combine waits
        // until both sources have emitted once.
        emitAll(
            combine(movies, repository.appSettingsRepository.episodeFilterEnabled) { items, _ ->
                items
            }
        )
    }
}
