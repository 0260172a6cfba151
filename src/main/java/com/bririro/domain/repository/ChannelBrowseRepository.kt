package com.bririro.domain.repository

import app.library.browse.ChannelPresentationSettings
import com.bririro.data.local.entity.ChannelBrowseEntity
import com.bririro.domain.model.Channel
import kotlinx.coroutines.flow.Flow

/**
 * The live channel browser as app.browse.filter's withLogicalGroupMembers reads it: the channels of logical groups
 * ([channelDao]), the presentation settings ([preferences]), the favourite ids, and the channel groups built of them.
 */
interface ChannelBrowseRepository {
    val channelDao: LogicalGroupChannels
    val preferences: BrowsePreferences
    fun observeFavoriteIds(): Flow<Set<Long>>
    fun buildChannelGroups(
        channels: List<ChannelBrowseEntity>,
        groupMembers: List<ChannelBrowseEntity>,
        settings: ChannelPresentationSettings,
        favoriteIds: Set<Long>,
        orderedProviderIds: List<Long>,
    ): List<Channel>

    /** The channels of the logical groups of the given ids. */
    interface LogicalGroupChannels {
        fun observeByLogicalGroupIds(logicalGroupIds: List<String>): Flow<List<ChannelBrowseEntity>>
    }

    /** The live channels' presentation settings (numbering, grouping, labels). */
    interface BrowsePreferences {
        val browseSettings: Flow<ChannelPresentationSettings>
    }
}
