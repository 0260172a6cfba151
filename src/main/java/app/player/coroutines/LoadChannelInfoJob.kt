/*
 * Produces a flow of channel information and collects it into a PlayerStateListener. With a
 * pending channel id, the information comes from that channel's flow through transformLatest.
 * Otherwise it combines the channel, its LIVE programs and its per-channel preference for the view
 * model's channelId.
 */
package app.player.coroutines

import app.common.CombineTransform
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest

class LoadChannelInfoJob(
    private val viewModel: PlayerViewModel,
) {
    suspend fun run() {
        val pendingChannelId = viewModel.pendingChannelId
        val channelInfoFlow = if (pendingChannelId != null) {
            val id = pendingChannelId.toLong()
            viewModel.channelFlowById(id).transformLatest(ChannelInfoTransform(1, id, null, viewModel))
        } else {
            // This branch emits only once all three repositories have produced a value, and
            // re-emits on any change.
            combine(
                viewModel.channelRepository.observeChannel(viewModel.channelId),
                viewModel.programRepository.observePrograms(viewModel.channelId, ContentType.LIVE),
                viewModel.settingsRepository.observeChannelPreference(viewModel.channelId),
                CombineTransform(4, 2, null),
            )
        }
        channelInfoFlow.collect(PlayerStateListener(viewModel, 17))
    }
}
