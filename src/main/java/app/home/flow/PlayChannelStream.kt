/*
 * Resolves a channel's stream. On success it restarts the player with that stream at full volume
 * and reports the start to the playback tracker; on failure it sets a UI error.
 */
package app.home.flow

import app.playback.Media3PlayerEngine
import app.playback.PlayerCallbacks
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Result

suspend fun playChannelStream(
    viewModel: HomeViewModel, channel: Channel, player: PlayerCallbacks,
    requestId: Long
) {
    when (val result = viewModel.channelRepository.resolveStream(channel)) {
        is Result.Success -> {
            // Success is gated on the selected channel, while errors below are gated on the
            // request id.
            if (viewModel.uiState.value.selectedChannelId == channel.id) {
                (player as Media3PlayerEngine).stop()
                player.play(result.data)
                player.setVolume(1f)
                player.resumeAfterFocusLoss()
                viewModel.playbackTracker.onStreamStarted(channel = channel, streamInfo = result.data, playerEngine = player)
            }
        }
        is Result.Error -> {
            if (viewModel.isCurrentRequest(requestId, channel.id)) {
                viewModel.setUiState { state -> state.copy(error = result.message) }
            }
        }
        // Loading changes nothing.
        Result.Loading -> Unit
    }
}
