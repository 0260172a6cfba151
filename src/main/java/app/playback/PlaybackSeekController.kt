package app.playback

import app.numbering.getChannelNumber
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.Result
import com.bririro.domain.repository.FavoriteRepository
import app.ui.favorites.FavoriteActions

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

    /** The number [channel] shows at [index] of the player's list (ChannelListUpdater), as the numbering setting says. */
    fun channelNumberFor(viewModel: PlayerViewModel, channel: Channel, index: Int): Int = viewModel.getChannelNumber(channel, index)

    /** The series screen's group pick (R8 merged it here): [FavoriteActions.updateCategoryMembership] of item [id] and group [id2], [isRecursive] adding it. */
    suspend fun addFavoriteToGroup(providerId: Long, id: Long, id2: Long, type: ContentType, isRecursive: Boolean, repository: FavoriteRepository): List<Favorite> =
        FavoriteActions.updateCategoryMembership(providerId, id, id2, type, isRecursive, repository)

    /** Marks the item [id] a favourite of [providerId] outside any group ([isRecursive]; false unmarks it, as in [addFavoriteToGroup]). */
    suspend fun addFavorite(providerId: Long, id: Long, type: ContentType, isRecursive: Boolean, repository: FavoriteRepository): Result<Unit> =
        if (isRecursive) repository.addFavorite(providerId, id, type, null) else repository.removeFavorite(providerId, id, type, null)

    /** The movies screen's "create group" with a movie picked (R8 merged it here): [app.ui.groups.addToGroupAndReload]. */
    suspend fun addItemToGroup(providerId: Long, id: Long, groupId: Long, type: ContentType, add: Boolean, repository: FavoriteRepository): List<Favorite> =
        app.ui.groups.addToGroupAndReload(providerId, id, groupId, type, add, repository)
}
