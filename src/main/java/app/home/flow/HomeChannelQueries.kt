package app.home.flow

import app.library.browse.ContentRepository2
import com.bririro.domain.model.Channel
import com.bririro.domain.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The channel queries the home's given pipelines (programPositionSaver) make of the view model's channel
 * repository, under the names they call.
 */

/** A category's channels whose names hold [query] (all of them for a blank one), at most [limit]. */
internal fun ChannelRepository.observeChannels(providerId: Long, categoryId: Long, query: String, limit: Int): Flow<List<Channel>> =
    getChannelsByCategory(providerId, categoryId).map { channels ->
        val trimmed = query.trim()
        channels.filter { trimmed.isEmpty() || it.name.contains(trimmed, ignoreCase = true) }.take(limit)
    }

/** The channels with their favourite flags (the graph's repository sets them; another keeps them as they are). */
internal fun ChannelRepository.enrichChannels(channels: Flow<List<Channel>>, providerId: Long): Flow<List<Channel>> =
    (this as? ContentRepository2)?.enrichChannels(channels, providerId) ?: channels
