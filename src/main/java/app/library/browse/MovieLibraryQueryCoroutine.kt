/*
 * Holds two movie-browsing steps that forward a whole flow into the given collector with emitAll.
 * One step turns a selection of items and a count into loaded movies. The other picks a DAO query
 * by sort mode.
 */
package app.library.browse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class MovieBatchFlowCoroutine(
    private val repository: LibraryBrowseRepository,
    private val providerId: Long,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, selection: Pair<List<Any?>, Int>) {
        val (items, count) = selection
        val flow: Flow<Any?> =
            if (items.isEmpty()) {
                flowOf(emptyList<Any?>())
            } else {
                channelFlow { send(repository.loadMovies(providerId, items, count)) }
            }
        collector.emitAll(flow)
    }
}

class MovieLibraryQueryCoroutine(
    private val repository: LibraryBrowseRepository,
    private val providerId: Long,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, sortMode: Int) {
        val query =
            if (sortMode >= 3) {
                repository.movieDao.queryMoviesSortedByName(providerId)
            } else {
                repository.movieDao.queryMoviesSortedByRelease(providerId)
            }
        collector.emitAll(query)
    }
}
