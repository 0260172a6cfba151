/*
 * Starts a live channel: it resolves stream info, stops if nothing came back or the request was
 * superseded, then prepares playback with the retry flag off. It then plays and feeds the engine's
 * playback state through two flow stages into a collector bound to the same token.
 */
package app.player.coroutines

import app.player.collectors.LiveChannelStateCollector
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import app.playback.engine.FlowTransform
import app.coroutine.flows.FlowOperator as FlowStage
import kotlinx.coroutines.CoroutineScope

class LiveChannelStartContinuation(
    private val viewModel: PlayerViewModel,
    private val channel: Channel,
    private val requestToken: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val streamInfo = viewModel.resolveStreamInfo(
            channel.streamUrl, channel.id, channel.providerId, ContentType.LIVE
        )
        // The check follows the suspending lookup, so a result arriving after a channel switch is
        // dropped.
        if (streamInfo == null || !viewModel.isCurrentRequest(channel.streamUrl, requestToken)) {
            return
        }
        if (!viewModel.preparePlayback(streamInfo, requestToken, false)) {
            return
        }
        viewModel.playerEngine.play()
        FlowStage(FlowTransform(4, viewModel.playerEngine.playbackState), 14)
            .collect(LiveChannelStateCollector(viewModel, requestToken, channel))
    }
}
