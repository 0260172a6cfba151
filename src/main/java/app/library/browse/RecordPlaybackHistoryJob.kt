/*
 * Saves one playback event. It upserts the history entity first, then updates the content's access
 * record for the same content id, type and provider.
 */
package app.library.browse

import com.bririro.domain.model.PlaybackHistory
import app.epg.mapper.toPlaybackHistoryEntity

class RecordPlaybackHistoryJob(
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
