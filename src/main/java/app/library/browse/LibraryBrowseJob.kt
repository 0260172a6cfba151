/*
 * Builds a live browse stream for the movies table and pushes its filtered results into the
 * caller's collector. With a providerId, a repository sync is awaited first and BrowseQuery3 is
 * bound to both ids; without one, no sync runs and BrowseQuery uses only the query's provider.
 * Each query result is combined with the player state flow before collection.
 */
package app.library.browse

import androidx.room.coroutines.createFlow
import app.data.query.BrowseQuery
import app.data.query.BrowseQuery3
import app.data.query.LibraryDatabaseImpl
import app.browse.filter.BrowseFilterSuspend
import com.bririro.domain.model.LibraryBrowseQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class LibraryBrowseJob(
    private val providerId: Long?,
    private val repository: LibraryBrowseRepository,
    private val browseQuery: LibraryBrowseQuery,
    private val pageSize: Int
) {
    suspend fun browse(collector: FlowCollector<Any>) {
        // The constructor's providerId becomes the requesterId, while the query's own providerId
        // is the one being synced.
        if (providerId != null) {
            repository.ensureSynced(
                providerId = browseQuery.providerId,
                requesterId = providerId,
                requireSnapshot = true,
                pageSize = pageSize
            )
        }
        val database = repository.database as LibraryDatabaseImpl
        val flow = if (providerId == null) {
            createFlow(
                database.database,
                false,
                arrayOf("movies"),
                BrowseQuery(pageSize, 10, browseQuery.providerId)
            )
        } else {
            createFlow(
                database.database,
                false,
                arrayOf("movies"),
                BrowseQuery3(pageSize, 4, browseQuery.providerId, providerId)
            )
        }
        combine(flow, repository.settingsStore.playerStateFlow, BrowseFilterSuspend(3, 6, null))
            .collect(BrowseResultCollector(collector, 15))
    }
}
