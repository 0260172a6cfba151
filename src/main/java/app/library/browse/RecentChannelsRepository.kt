package app.library.browse

import com.bririro.domain.model.ContentType
import com.bririro.domain.repository.PlaybackHistoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The live channels watched last, from the watch history (the multiview offers them for its slots). */
class RecentChannelsRepository(private val history: PlaybackHistoryRepository) {
    /** The ids of the last [limit] live channels of [providerId] watched, newest first. */
    fun observeRecent(limit: Int, providerId: Long): Flow<List<Long>> =
        history.observeHistory(providerId).map { rows ->
            rows.filter { it.contentType == ContentType.LIVE }.sortedByDescending { it.lastWatchedAt }.map { it.contentId }.distinct().take(limit)
        }
}
