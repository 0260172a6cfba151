/*
 * Collects the repository's player state flow into a `PlayerStateListener` bound to the view
 * model.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel

suspend fun collectPlayerState(viewModel: PlayerViewModel) {
    viewModel.settingsRepository.playerStateFlow.collect(PlayerStateListener(viewModel, 4))
}
