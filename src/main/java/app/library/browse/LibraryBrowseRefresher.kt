/*
 * Builds a cold flow that refreshes the browse cache for the query's provider, then streams movies
 * with their history. Because the flow is cold, each new collector runs the refresh again.
 */
package app.library.browse

import com.bririro.domain.model.LibraryBrowseQuery
import com.bririro.domain.model.Movie
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class LibraryBrowseRefresher @Inject constructor(
    private val repository: LibraryCacheRepository,
) {
    operator fun invoke(query: LibraryBrowseQuery, cutoffTime: Long, limit: Int): Flow<List<Movie>> = flow {
        repository.refreshBrowseCacheIfNeeded(query.providerId, cutoffTime, true, limit)
        // Re-emits whenever the movies or playback_history tables change.
        val movies = repository.content.getMoviesWithHistory(query.providerId, cutoffTime, limit)
        // The filter setting's value is dropped, so a change to it only re-emits the current list;
        // combine emits nothing until both flows have produced a value.
        emitAll(
            combine(movies, repository.appSettingsRepository.episodeFilterEnabled) { items, _ ->
                items
            }
        )
    }
}
