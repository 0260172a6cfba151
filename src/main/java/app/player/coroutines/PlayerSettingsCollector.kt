/*
 * Collects playerEvents through transformLatest, so only the newest event's transform runs to
 * completion. Its output is collected by PlayerFlowCollector.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.transformLatest

class PlayerSettingsCollector(private val model: PlayerViewModel) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun collectSettings() {
            model.playerEvents
                .transformLatest(PlayerFlowTransform(4))
                .collect(PlayerFlowCollector(model, 13))
        }
}
