/*
 * Syncs a provider's movies for one category with a forced refresh, then streams the cached movie
 * list with library preferences applied. The sync suspends until it finishes, so observation
 * starts only afterward, and one page size bounds both steps.
 */
package app.library.browse

import com.bririro.domain.model.Movie
import com.bririro.domain.model.LibraryBrowseQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal suspend fun FlowCollector<List<Movie>>.loadMovies(
    repository: LibraryCacheRepository,
    query: LibraryBrowseQuery,
    categoryId: Long,
    pageSize: Int,
) {
    repository.syncProvider(
        providerId = query.providerId,
        categoryId = categoryId,
        forceRefresh = true,
        pageSize = pageSize,
    )
    // combine waits until both flows have emitted, then reapplies preferences whenever either side
    // changes; emitAll keeps collecting until the combined flow completes.
    emitAll(
        combine(
            repository.preferenceDao.observeFilteredMoviesByCategory(
                providerId = query.providerId,
                categoryId = categoryId,
                pageSize = pageSize,
            ),
            repository.preferences.libraryPreferences,
        ) { movies, preferences -> preferences.applyTo(movies) }
            .map { movies -> movies.toList() },
    )
}
