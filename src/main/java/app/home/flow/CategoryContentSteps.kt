package app.home.flow

import app.settings.ContentSettingsRepository
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.PlaybackHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** The steps of loadCategoryContent (a category's channels into the home state), under the names it calls. */

/** The member providers of the combined source shown. */
internal fun HomeViewModel.combinedProviderIds(): List<Long> = selectedProviderIds()

/** The recently watched live channels of [providerIds], newest first. */
internal fun HomeViewModel.observeRecentHistory(providerIds: List<Long>): Flow<List<PlaybackHistory>> =
    playbackHistoryRepository.observeHistory(null).map { history ->
        history.filter { it.contentType == ContentType.LIVE && it.providerId in providerIds }
    }

internal fun HomeViewModel.observeHistoryChannels(history: List<PlaybackHistory>): Flow<List<Channel>> =
    observeChannelsByIds(recentChannelIds(history))

/** The live favourites of [providerIds]. */
internal fun HomeViewModel.observeFavorites(providerIds: List<Long>): Flow<List<Favorite>> =
    if (providerIds.isEmpty()) flowOf(emptyList())
    else favoriteRepository.observeFavoritesByProviders(providerIds, ContentType.LIVE)

internal fun HomeViewModel.observeChannelsByIds(channelIds: List<Long>): Flow<List<Channel>> =
    if (channelIds.isEmpty()) flowOf(emptyList()) else channelRepository.observeChannelsByIds(channelIds)

/** The live channels of the history, each once, newest first. */
internal fun recentChannelIds(history: List<PlaybackHistory>): List<Long> =
    history.filter { it.contentType == ContentType.LIVE }.map { it.contentId }.distinct()

/** The channels whose names hold [query] (all for a blank one). */
internal fun filterBySearchQuery(items: List<Channel>, query: String): List<Channel> {
    val trimmed = query.trim()
    return if (trimmed.isEmpty()) items else items.filter { it.name.contains(trimmed, ignoreCase = true) }
}

/** A provider category's channels (channels carry the provider's category id), filtered by [query]. */
internal fun HomeViewModel.observeCategoryChannels(providerId: Long, category: Category, query: String): Flow<List<Channel>> =
    channelRepository.getChannelsByCategory(providerId, category.categoryId).map { filterBySearchQuery(it, query) }

/** Whether adult channels show in the home's lists (show_adult_content; shown unless turned off). */
internal val ContentSettingsRepository.channelFilterSettings: Flow<Boolean>
    get() = showAdultContent.map { it != false }

/**
 * The category's channels as the home lists them: the hidden ones and (unless shown) adult ones left out,
 * sorted by name for "name" / "name_desc", else in the provider's order.
 */
internal fun arrangeCategoryChannels(category: Category, items: List<Channel>, showAdult: Boolean, sortOrder: String?, hiddenChannelIds: Set<Long>): List<Channel> {
    val visible = items.filter { it.id !in hiddenChannelIds && (showAdult || !it.isAdult || category.isAdult) }
    return when (sortOrder?.lowercase()) {
        "name" -> visible.sortedBy { it.name.lowercase() }
        "name_desc" -> visible.sortedByDescending { it.name.lowercase() }
        else -> visible
    }
}
