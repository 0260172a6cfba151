package app.library.browse

import app.data.query.PlaybackHistoryDao
import com.bririro.domain.model.ContentType

/**
 * A repository that brings its data up to date on request (PeriodicRefreshLoop asks it every interval), with the
 * history table and content step PlaybackHistorySaver writes through.
 */
interface RefreshableRepository {
    suspend fun refresh()

    val stageDao: PlaybackHistoryDao

    suspend fun syncContent(contentId: Long, contentType: ContentType, providerId: Long)

    /** The films' own watch progress (CacheFlushCoroutine resets it after the history table). */
    val observeMovieList: WatchProgressStore

    /** The episodes' own watch progress (reset last). */
    val recordMovieWatch: WatchProgressStore
}

/**
 * A table's own watch progress: [deleteAll] resets every row's progress and last-watched time (the given statement
 * [query] of QueryRunner: 12 the films, 8 the episodes).
 */
class WatchProgressStore(private val database: androidx.room.RoomDatabase, private val query: Int) {
    suspend fun deleteAll() {
        androidx.room.util.performSuspending(database, false, true, app.data.query.QueryRunner(query))
    }
}
