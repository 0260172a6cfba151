/*
 * Saves the startup refresh flag to the settings repository and does nothing else.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel

class SourceRefreshJob(
    private val viewModel: PlayerViewModel,
    private val refresh: Boolean,
) {
    suspend fun run() {
        viewModel.settingsRepository.saveStartupRefresh(refresh)
    }
}
