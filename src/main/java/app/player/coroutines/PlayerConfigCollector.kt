/*
 * Collects the player config preferences flow until the calling coroutine is cancelled, passing
 * each value to a PlayerStateListener built with 1.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel

class PlayerConfigCollector(val viewModel: PlayerViewModel) {
    suspend operator fun invoke() {
        val playerConfig = viewModel.preferencesRepository.playerConfig
        playerConfig.collect(
            PlayerStateListener(this.viewModel, 1)
        )
    }
}
