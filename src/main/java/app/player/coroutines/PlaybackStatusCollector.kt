/*
 * Collects the player controller's playback status, handing each to a PlayerStateListener built
 * with the argument 2.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel

class PlaybackStatusCollector(private val viewModel: PlayerViewModel) {
    suspend fun run() {
        viewModel.playerController.playbackStatus
                .collect(PlayerStateListener(viewModel, 2))
    }

}
