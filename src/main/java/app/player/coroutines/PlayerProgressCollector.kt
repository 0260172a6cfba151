/*
 * Collects playerEvents with transformLatest, so each new event cancels the unfinished transform
 * of the previous one. The output is passed to PlayerFlowCollector.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.transformLatest

class PlayerProgressCollector(private val model: PlayerViewModel) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun collectProgress() {
            model.playerEvents
                .transformLatest(PlayerFlowTransform(5))
                .collect(PlayerFlowCollector(model, 14))
        }
}
