/*
 * Follows the player's playback state for a channel, handing each state to a
 * PlaybackStateCollector through collectLatest, so a newer state cancels unfinished handling of
 * the older one.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

import app.playback.Media3PlayerEngine
import app.playback.PlayerCallbacks

class ChannelFlowCollectLambda(
    private val player: PlayerCallbacks,
    completion: Continuation<Any?>?,
    private val viewModel: HomeViewModel,
    private val channel: Channel?) : suspend (CoroutineScope) -> Unit {

    /**
     * The cast throws unless the player is a Media3PlayerEngine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (player as Media3PlayerEngine).playbackStateFlow.collectLatest(PlaybackStateCollector(viewModel, channel, null))
    }
}
