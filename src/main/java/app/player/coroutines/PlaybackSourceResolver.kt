/*
 * Builds the channel list the player browses for a category id and keeps it applied. resolve picks
 * one source flow: combined-provider channels when combinedProviderId is set, favorites or history
 * in catch-up mode, and otherwise the plain category listing. It then pairs that flow with the
 * channel-list preferences and hands each pair, with endTime, to applyChannelList.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

class PlaybackSourceResolver(private val model: PlayerViewModel, private val isCatchup: Boolean, private val streamId: Long, private val startTime: Long, private val endTime: Long) {
    // Negative ids select virtual categories (-1000000, -998, -999); any other negative id is a favorite group.
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun resolve() {
            val combinedId = model.combinedProviderId
            val baseFlow = if (combinedId != null) {
                // In combined mode, -1000000 gives every combined channel, -998 recent channels,
                // -999 favorites with duplicate ids removed, and any other negative id the
                // favorite group with that id negated, so -7 reads group 7. The latest-style
                // operators drop work still running for an older emission when a newer one
                // arrives.
                if (streamId == -1000000L) model.combinedRepository.getCombinedChannels(combinedId).flatMapLatest { channels -> model.numberedChannelsFlow(combinedId, channels) }
                else if (streamId == -998L) model.combinedSourcesFor(combinedId).mapLatest { sources -> model.recentChannelsOf(sources) }.mapLatest { channels -> model.toPlaylist(channels) }
                else if (streamId == -999L) model.combinedSourcesFor(combinedId).mapLatest { sources -> model.favoriteChannelsOf(sources) }.map { channels -> channels.distinctBy { it.id } }.mapLatest { channels -> model.toPlaylist(channels) }
                else if (streamId < 0L) model.favoriteRepository.getGroupFavorites(-streamId).map { favorites -> model.channelIdsOf(favorites) }.mapLatest { ids -> model.channelsForIds(ids) }
                else model.combinedRepository.getCombinedChannels(combinedId).flatMapLatest { channels -> model.categoryChannelsFlow(streamId, combinedId, channels) }
            } else if (isCatchup) { 
                // In catch-up mode, -998 reads watch history using 24 and startTime, and -999
                // reads the current provider's live favorites. Any other id reads the favorite
                // group with its absolute value, so -7 and 7 both read group 7.
                if (streamId == -998L) model.playbackHistoryRepository.getRecentlyWatched(24, startTime).map { history -> history.map { it.contentId } }.mapLatest { ids -> model.channelsForIds(ids) }
                else if (streamId == -999L) model.favoriteRepository.getFavorites(model.currentProviderId, ContentType.LIVE).map { favorites -> favorites.map { it.contentId } }.mapLatest { ids -> model.channelsForIds(ids) }
                else model.favoriteRepository.getGroupFavorites(if (streamId < 0L) -streamId else streamId).map { favorites -> favorites.map { it.contentId } }.mapLatest { ids -> model.channelsForIds(ids) }
            } else {
                model.channelRepository.getChannelsByCategory(startTime, streamId)
            }
            // combine emits only after both flows have produced a value and then again whenever
            // either one changes, so a preferences change reapplies the current list.
            combine(baseFlow, model.preferences.channelListPreferences) { list, series -> Pair(list, series) }
                .collect { (channels, series) -> model.applyChannelList(channels, series, endTime) }
    }
}
