/*
 * Builds a content flow for the player, merges it with the startup refresh preference and passes
 * each combined value to a PlayerStateListener on the view model. Which source is used depends on
 * whether a pending channel id is set when run starts.
 */
package app.player.coroutines

import app.ui.flows.MappedFlow
import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest

class CombinedStateJob(
    private val viewModel: PlayerViewModel,
) {
    suspend fun run() {
        val pendingChannelId = viewModel.pendingChannelId
        // pendingChannelId is read only once, so a later change does not switch the source while
        // this run is collecting.
        var sourceFlow = if (pendingChannelId != null) {
            viewModel.channelFlowById(pendingChannelId.toLong())
                .transformLatest(ContentFlowTransform(10, null, viewModel))
                .transformLatest(ContentFlowTransform(11, null, viewModel))
        } else {
            MappedFlow(viewModel.contentRepository.observeContent(12, viewModel.channelId), 2)
                .transformLatest(ContentFlowTransform(9, null, viewModel))
        }

        // combine emits only after both flows have produced a value, then again whenever either
        // changes.
        combine(
            sourceFlow,
            viewModel.settingsRepository.startupRefreshPreference,
            StateCombineTransform(3, 1, null)
        ).collect(PlayerStateListener(viewModel, 18))
    }
}
