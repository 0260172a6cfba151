/*
 * Persists the chosen playback speed through the settings repository.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel

suspend fun setPlaybackSpeed(viewModel: PlayerViewModel, playbackSpeed: Float) {
    viewModel.settingsRepository.setPlaybackSpeed(playbackSpeed)
}
