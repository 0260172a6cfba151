/*
 * Handles one player event for the current request. The first event triggers a fresh stream
 * resolve and a restart. A later event, or a retry that fails, ends as an error in the UI state.
 */
package app.home.flow

import app.playback.Media3PlayerEngine
import app.playback.PlayerCallbacks
import app.playback.PlayerEvent
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Result
import kotlin.jvm.internal.Ref

suspend fun loadChannelStream(
    playerEvent: PlayerEvent?, player: PlayerCallbacks, viewModel: HomeViewModel,
    requestId: Long, channel: Channel, hasStartedFallback: Ref.BooleanRef
) {
    if (playerEvent == null) return
    // Events for a superseded request or channel are dropped.
    if (!viewModel.isCurrentRequest(requestId, channel.id)) return

    if (!hasStartedFallback.element) {
        // The flag is set before resolveStream suspends, so a retry that is cancelled or fails is
        // never attempted again.
        hasStartedFallback.element = true
        val stream = (viewModel.channelRepository.resolveStream(channel) as? Result.Success)?.data
        if (stream != null && viewModel.isCurrentRequest(requestId, channel.id)) {
            (player as Media3PlayerEngine).stop()
            player.play(stream)
            player.setVolume(1f)
            player.resumeAfterFocusLoss()
            return
        }
    }

    // Shows the event's message, or a generic one when it is blank
    viewModel.setUiState { state -> state.copy(error = playerEvent.message.takeIf { it.isNotBlank() } ?: viewModel.appString(StringResKey.ErrorStreamSourceUnavailable)) }
}
