/*
 * Stores one playback history entry in its entity form, then asks the repository to sync that
 * content item for its provider.
 */
package app.library.browse

import app.epg.mapper.toPlaybackHistoryEntity
import com.bririro.domain.model.PlaybackHistory

internal class PlaybackHistorySaver(
    private val store: RefreshableRepository,
    private val history: PlaybackHistory,
) {
    suspend fun run() {
        store.stageDao.upsert(history.toPlaybackHistoryEntity())
        store.syncContent(history.contentId, history.contentType, history.providerId)
    }
}
