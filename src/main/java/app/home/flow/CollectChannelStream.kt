/*
 * Feeds each player event into loadChannelStream for one playback request. collectLatest cancels
 * the handler for an older event when a newer one arrives, and the shared flag limits the stream
 * re-resolve to one attempt.
 */
package app.home.flow

import app.playback.Media3PlayerEngine
import app.playback.PlayerCallbacks
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest

suspend fun collectChannelStream(
    player: PlayerCallbacks, viewModel: HomeViewModel, requestId: Long,
    channel: Channel, hasStartedFallback: Ref.BooleanRef
) {
    (player as Media3PlayerEngine).playerEvents.collectLatest { playerEvent ->
        loadChannelStream(playerEvent, player, viewModel, requestId, channel, hasStartedFallback)
    }
}
