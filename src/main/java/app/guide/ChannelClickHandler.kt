/*
 * Handles a tap on a guide channel: a channel that EpgRenderNode reports as locked is wrapped in a
 * PlayChannel action and passed to requestPinUnlock on the navigation state, and any other channel
 * goes straight to onPlay.
 */
package app.guide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bririro.domain.model.Channel

private class ChannelClickHandler(
    private val channelsById: Map<Long, Channel>,
    private val returnRoute: String,
    private val onPlay: (Channel, Long, Boolean, Long?, String) -> Unit,
    private val providerId: Long,
    private val reminderEnabled: Boolean,
    private val uiState: State<EpgUiState>,
    private val navigationState: MutableState<GuideAction?>,
    private val lastChannel: MutableState<String?>,
    private val reminderState: MutableState<Boolean>
) : (Channel) -> Unit {
    override fun invoke(channel: Channel) {
        // The level is read from uiState when the tap happens, so a later change to parental
        // control applies without rebuilding the handler.
        val parentalControlLevel = uiState.value.parentalControlLevel
        if (EpgRenderNode.isChannelLocked(channel, channelsById, parentalControlLevel)) {
            navigationState.requestPinUnlock(
                lastChannel,
                reminderState,
                PlayChannel(channel = channel, returnRoute = returnRoute)
            )
        } else {
            // combinedProfileId is also read when the tap happens and may be null.
            onPlay(
                channel,
                providerId,
                reminderEnabled,
                uiState.value.combinedProfileId,
                returnRoute
            )
        }
    }
}
