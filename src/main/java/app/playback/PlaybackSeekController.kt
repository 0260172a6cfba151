package app.playback

import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel

/** Moves the player along its live channel list: zapping to an index, re-preparing one, selecting one. */
object PlaybackSeekController {
    /** Tunes to the channel at [index] of the list; [fromUser] zaps show the overlay at once. */
    fun jumpToIndex(viewModel: PlayerViewModel, index: Int, fromUser: Boolean) {
        val channel = viewModel.liveChannels.getOrNull(index) ?: return
        viewModel.currentChannelIndex = index
        if (fromUser) viewModel.showChannelOverlay(channel)
        viewModel.playChannel(channel)
    }

    /** Prepares the channel at [index] again (a reconnect); it plays once its stream is in place. */
    fun prepareChannelAt(viewModel: PlayerViewModel, index: Int, playWhenReady: Boolean) {
        val channel = viewModel.liveChannels.getOrNull(index) ?: return
        viewModel.currentChannelIndex = index
        viewModel.playChannel(channel, playWhenReady)
    }

    /** A live channel became the current one: its list position and the overlay follow. */
    fun onLiveChannelSelected(viewModel: PlayerViewModel, channel: Channel) {
        val index = viewModel.liveChannels.indexOfFirst { it.id == channel.id }
        if (index != -1) viewModel.currentChannelIndex = index
        viewModel.showChannelOverlay(channel)
    }

    /** What waits for the channel banner's short delay (channelBannerHideJob): the banner goes. */
    fun applyDelayedState(viewModel: PlayerViewModel) = viewModel.hideChannelOverlay()

    fun applyChannel(viewModel: PlayerViewModel, channel: Channel) = onLiveChannelSelected(viewModel, channel)
}
