/*
 * Makes sure the provider's category is loaded, then turns a Room flow over the movies table into
 * browse results. That flow is combined with settings updates, so a result is emitted again
 * whenever either one changes.
 */
package app.library.browse

import app.browse.filter.BrowseFilterSuspend
import app.data.query.BrowseQuery3
import app.data.query.LibraryDatabaseImpl
import com.bririro.domain.model.LibraryBrowseQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class LibraryBrowseFlow(
    private val repository: LibraryBrowseRepository,
    private val query: LibraryBrowseQuery,
    private val categoryId: Long,
    private val limit: Int,
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val providerId = query.providerId

        // The call is awaited here, so loading finishes before the flow is built and queried.
        repository.ensureLoaded(providerId, categoryId, true, limit)
        val dao = repository.movieDao as LibraryDatabaseImpl
        val providerIdAgain = query.providerId
        val tables = arrayOf("movies")
            val callable = BrowseQuery3(limit, 7, providerIdAgain, categoryId)
        // Room re-runs the callable whenever the movies table is invalidated; false means it does
        // not run inside a transaction.
        val movies: Flow<Any?> = androidx.room.coroutines.createFlow(dao.database, false, tables, callable)
        val updates = repository.settings.updates
            val transform = BrowseFilterSuspend(3, 14, null)
        // Suspends the caller until the combined flow completes or the collecting coroutine is
        // cancelled.
        combine(movies, updates, transform).collect(BrowseResultCollector(collector, 19))

    }
}
