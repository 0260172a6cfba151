/*
 * Refreshes the stream URL shortly before it expires, then schedules the next refresh from the new
 * expiration time.
 */
package app.player.coroutines

import app.playback.Media3PlayerEngine
import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.delay

class StreamUrlRenewer(
    private val viewModel: PlayerViewModel,
    private val deadline: Long,
    private val sessionId: Long
) {
    suspend fun renew() {
        delay(10000)
        // Polls every 10 s and exits only when playback is behind live and at most 60000 ms remain
        // before deadline.
        while (!(viewModel.playerEngine() as Media3PlayerEngine).getPlayingBehindLiveFlow().value || deadline - System.currentTimeMillis() > 60000) {
            delay(10000)
        }
        if (!viewModel.isCurrentRequest(sessionId = sessionId)) return
        val streamInfo = viewModel.loadStreamInfo(viewModel.mediaId, viewModel.currentId, viewModel.secondaryId, viewModel.contentType)
        // The session is checked again because a newer request may have replaced it while the
        // stream info was loading.
        if (streamInfo != null && viewModel.isCurrentRequest(sessionId = sessionId)) {
            viewModel.currentUrl = streamInfo.url
            (viewModel.playerEngine() as Media3PlayerEngine).renewUrl(streamInfo)
            viewModel.scheduleRenewal(streamInfo.expirationTime)
        }
    }
}
