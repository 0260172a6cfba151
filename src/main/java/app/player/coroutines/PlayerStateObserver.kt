/*
 * Emits each new player state's playbackStatusFlow via StateFlowCollector kind 0, and
 * transformLatest drops the previous state's flow when a new state arrives.
 * TimeshiftStateCollector receives the results.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.flow.transformLatest

class PlayerStateObserver(
    private val viewModel: PlayerViewModel
) {
    suspend operator fun invoke() {
        viewModel.playerStateFlow
            .transformLatest { state -> StateFlowCollector(0, this, state)() }
            .collect(TimeshiftStateCollector(viewModel))
    }
}
