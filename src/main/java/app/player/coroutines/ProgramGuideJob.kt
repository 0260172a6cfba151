package app.player.coroutines

import app.sync.SyncFlowMapper
import com.bririro.app.ui.screens.player.PlayerViewModel

class ProgramGuideJob(
    private val viewModel: PlayerViewModel,
) {
    suspend fun run() {
        // Builds the guide flow from the current channel and hands each value to the listener.
        var sourceFlow = y8.q_2.p(SyncFlowMapper(viewModel.channel, 12))
        sourceFlow.collect(PlayerStateListener(viewModel, 12))
    }
}
