/*
 * Stores source's name as the aspect ratio for the view model's currentId in the settings
 * repository.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel

class PositionSaver(private val viewModel: PlayerViewModel, private val source: CategoryListState) {
    suspend fun save() {
        viewModel.settingsRepository.saveAspectRatio(viewModel.currentId, source.name)
    }
}
