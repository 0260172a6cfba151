package app.player.collectors

import app.playback.PlayerState
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The playback states of a live channel started by the given LiveChannelStartContinuation for [requestToken]: while
 * that request is the current one, each state is kept with its channel (PlayerViewModel.liveChannelState); a state
 * that comes after another request took over is dropped.
 */
class LiveChannelStateCollector(
    private val viewModel: PlayerViewModel,
    private val requestToken: Long,
    private val channel: Channel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!viewModel.isCurrentRequest(channel.streamUrl, requestToken)) return
        viewModel.liveChannelState.value = channel to value as PlayerState
    }
}
