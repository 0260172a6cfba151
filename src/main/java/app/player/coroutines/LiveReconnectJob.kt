/*
 * Waits a fixed delay, then prepares the given channel without starting playback, at its position
 * in the view model's live list.
 */
package app.player.coroutines

import app.playback.PlaybackSeekController
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import kotlinx.coroutines.delay

class LiveReconnectJob(
    private val delayMillis: Long,
    private val providerId: Long,
    private val viewModel: PlayerViewModel,
    private val channel: Channel
) {
    suspend fun run() {
        delay(delayMillis)
        // If reconnectProviderId no longer equals the id captured at construction, the job ends
        // without preparing anything.
        if (viewModel.reconnectProviderId == providerId) {
            val liveListIndex = viewModel.liveChannels.indexOfFirst { candidate ->
                candidate.id == channel.id
            }
            // A channel no longer in the live list yields -1 and is skipped.
            if (liveListIndex != -1) {
                android.util.Log.i("PlayerVM", "live-reconnect firing prepare channel=${channel.id}")
                PlaybackSeekController.prepareChannelAt(viewModel, liveListIndex, playWhenReady = false)
            }
        }
    }
}
