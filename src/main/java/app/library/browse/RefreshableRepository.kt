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
}
