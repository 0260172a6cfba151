/*
 * Collects the model's playerEvents through transformLatest, which cancels the previous transform
 * when a new event arrives. The results go to PlayerFlowCollector.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.transformLatest

class PlayerAudioCollector(private val model: PlayerViewModel) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun collectAudio() {
        model.playerEvents
            .transformLatest(PlayerFlowTransform(6))
            .collect(PlayerFlowCollector(model, 15))
    }
}
