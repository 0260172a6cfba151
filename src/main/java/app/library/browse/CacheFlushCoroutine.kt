/*
 * Clears the stage DAO, then deletes every stored movie-list observation and every movie-watch
 * record, in that order.
 */
package app.library.browse

internal class CacheFlushCoroutine(
    private val repository: RefreshableRepository,
) {
    suspend fun run() {
        repository.stageDao.clearAll()
        repository.observeMovieList.deleteAll()
        repository.recordMovieWatch.deleteAll()
    }
}
