/*
 * Pairs the hidden-categories setting with the player state; combine emits once both flows have a
 * value, then again on each change of either.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.flow.combine

class ConfigFlowCollector(private val viewModel: PlayerViewModel) {
    suspend fun collect() {
        combine(
            viewModel.settingsRepository.hiddenCategoriesFlow,
            viewModel.stateFlow,
            ::Pair
        ).collect(PlayerStateCollector2(viewModel, 10))
    }
}
