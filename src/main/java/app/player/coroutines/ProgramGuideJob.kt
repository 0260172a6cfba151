/*
 * Watches the view model's channel through SyncFlowMapper, skips consecutive equal values, and
 * passes each distinct one to a PlayerStateListener.
 */
package app.player.coroutines

import app.sync.SyncFlowMapper
import kotlinx.coroutines.flow.distinctUntilChanged
import com.bririro.app.ui.screens.player.PlayerViewModel

class ProgramGuideJob(
    private val viewModel: PlayerViewModel,
) {
    suspend fun run() {
        var sourceFlow = SyncFlowMapper(viewModel.channel, 12).distinctUntilChanged()
        sourceFlow.collect(PlayerStateListener(viewModel, 12))
    }
}
