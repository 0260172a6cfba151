/*
 * Records a live channel in playback history, stamped with the current time, and hands the
 * repository result to the view model for reporting.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.PlaybackHistory

internal class LiveHistoryRecorder(
    private val model: PlayerViewModel,
    private val channel: Channel,
) {
    suspend operator fun invoke() {
        // The entry takes the channel's id, name and stream URL, plus the view model's current
        // provider.
        val entry = PlaybackHistory(
            contentId = channel.id,
            contentType = ContentType.LIVE,
            providerId = model.currentProviderId,
            title = channel.name,
            streamUrl = channel.streamUrl,
            lastWatchedAt = System.currentTimeMillis(),
        )
        val historyResult = model.playbackHistoryRepository.recordPlayback(entry)
        model.reportResult(historyResult, "Record live playback")
    }
}
