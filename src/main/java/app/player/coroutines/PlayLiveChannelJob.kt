/*
 * Resolves stream info for a live channel, drops it if a newer request has taken over, and
 * otherwise prepares playback.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType

class PlayLiveChannelJob(
    private val viewModel: PlayerViewModel,
    private val streamUrl: String,
    private val channel: Channel,
    private val startTime: Long,
) {
    suspend fun run() {
        // A null result ends the job without touching playback.
        val streamInfo = viewModel.resolveStreamInfo(streamUrl, channel.id, channel.providerId, ContentType.LIVE) ?: return
        // Checked after the suspending resolve, because another request may have started while it
        // ran.
        if (!viewModel.isCurrentRequest(streamUrl, startTime)) return
        // A missing stream title falls back to contentTitle, and the engine resumes only when
        // preparePlayback returns true.
        if (viewModel.preparePlayback(streamInfo.copy(title = streamInfo.title ?: viewModel.contentTitle), startTime, false)) {
            viewModel.playerEngine.resumeAfterFocusLoss()
        }
    }
}
