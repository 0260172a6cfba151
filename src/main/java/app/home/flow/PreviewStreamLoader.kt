/*
 * Resolves the channel's stream through the view model's channel repository. On success it hands
 * the resolved data and player callbacks to the preview player to start playback.
 */
package app.home.flow

import app.playback.PlayerCallbacks
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Result

/**
 * Loads the preview stream and starts playback for a channel.
 */
class PreviewStreamLoader(
    private val viewModel: HomeViewModel,
    private val channel: Channel,
    private val playerController: PlayerCallbacks
) {
    suspend fun load() {
        val playerEngine = playerController
        val repository = viewModel.channelRepository

        val streamResult = repository.resolveStream(channel)
        // Any result that is not a success is dropped without feedback.
        if (streamResult is Result.Success) {
            viewModel.previewPlayer.startPlayback(channel, streamResult.data, playerEngine)
        }
    }
}
