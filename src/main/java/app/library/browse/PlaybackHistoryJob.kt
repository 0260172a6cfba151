/*
 * Streams playback history by first awaiting a sync for the query's provider, then running
 * BrowseQuery3 over the Room tables movies and playback_history, so a change to either table
 * re-runs it. Results are combined with the player state and handed to BrowseResultCollector.
 */
package app.library.browse

import app.browse.filter.BrowseFilterSuspend
import androidx.room.coroutines.createFlow
import app.data.query.BrowseQuery3
import app.data.query.LibraryDatabaseImpl
import com.bririro.domain.model.LibraryBrowseQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class PlaybackHistoryJob(
    private val repository: LibraryBrowseRepository,
    private val browseQuery: LibraryBrowseQuery,
    private val providerId: Long,
    private val pageSize: Int
) {
    suspend fun collect(collector: FlowCollector<Any>) {
        // Read once so the same id goes to both the sync and the query.
        val queryProviderId = browseQuery.providerId
        repository.ensureSynced(
            providerId = queryProviderId,
            requesterId = providerId,
            requireSnapshot = true,
            pageSize = pageSize
        )
        val database = repository.database as LibraryDatabaseImpl
        val flow = createFlow(
            database.database,
            false,
            arrayOf("movies", "playback_history"),
            BrowseQuery3(pageSize, 8, queryProviderId, providerId)
        )
        combine(flow, repository.settingsStore.playerStateFlow, BrowseFilterSuspend(3, 8, null))
            .collect(BrowseResultCollector(collector, 16))
    }
}
