/*
 * Pairs the EPG setting with the player state and passes each combined value to
 * PlayerStateCollector2 once both flows have emitted.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.flow.combine

class StateFlowCollector2(private val viewModel: PlayerViewModel) {
    suspend fun collect() {
        combine(
            viewModel.settingsRepository.epgFlow,
            viewModel.stateFlow,
            ::Pair
        ).collect(PlayerStateCollector2(viewModel, 9))
    }
}
