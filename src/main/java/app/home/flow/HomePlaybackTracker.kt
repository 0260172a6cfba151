package app.home.flow

import app.playback.PlayerCallbacks
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.StreamInfo
import com.bririro.domain.repository.PlaybackHistoryRepository

/** Records each live stream the home starts (playChannelStream) in the playback history, once it plays. */
class HomePlaybackTracker(private val history: PlaybackHistoryRepository) {
    suspend fun onStreamStarted(channel: Channel, streamInfo: StreamInfo, playerEngine: PlayerCallbacks) {
        history.recordPlayback(
            PlaybackHistory(
                contentId = channel.id,
                contentType = ContentType.LIVE,
                providerId = channel.providerId,
                title = channel.name,
                posterUrl = channel.logoUrl,
                streamUrl = streamInfo.url,
            ),
        )
    }
}
