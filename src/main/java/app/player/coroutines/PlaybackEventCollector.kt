/*
 * Collects the player controller's playback events, handing each to a PlayerStateListener built
 * with the argument 3.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel

class PlaybackEventCollector(private val viewModel: PlayerViewModel) {
    suspend fun run() {
        viewModel.playerController.playbackEvents
                .collect(PlayerStateListener(viewModel, 3))
    }

}
