/*
 * Upserts the playback history entity, then updates access for the same content id, type and
 * provider, so both records describe the same content.
 */
package app.library.browse

import com.bririro.domain.model.PlaybackHistory
import app.epg.mapper.toPlaybackHistoryEntity

class SavePlaybackHistoryJob(
    private val repository: ContentRepository,
    private val playbackHistory: PlaybackHistory,
) {
    suspend fun run() {
        repository.playbackHistorySync.upsert(playbackHistory.toPlaybackHistoryEntity())
        repository.updateContentAccess(
            contentId = playbackHistory.contentId,
            contentType = playbackHistory.contentType,
            providerId = playbackHistory.providerId,
        )
    }
}
