package app.home.flow

import app.playback.PlayerState
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Each player state of [channel]'s playback (ChannelFlowCollectLambda) goes through the given
 * PlaybackErrorHandler, which mirrors it into the home's state; no channel, nothing to mirror.
 */
class PlaybackStateCollector(
    private val viewModel: HomeViewModel,
    private val channel: Channel?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (PlayerState) -> Unit {
    override suspend fun invoke(state: PlayerState) {
        val playing = channel ?: return
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> PlaybackErrorHandler(viewModel, playing, continuation).invoke(state, continuation) }
    }
}
