/*
 * Builds a channel flow for one category and collects it into the home UI state until cancelled.
 * The source is chosen once, from combined mode, the virtual flag and the category id. Search
 * queries either go to the repository or filter the list in memory. Every result then passes
 * through arrangeCategoryChannels with the current filter settings, sort order and hidden ids
 * before reaching onCategoryChannelsLoaded.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Loads the channels of the selected category into the home state.
 */
internal suspend fun HomeViewModel.loadCategoryContent(category: Category) {
    // Start time lets each delivery report the milliseconds elapsed since loading began.
    val loadStart = System.currentTimeMillis()
    var isFirst = true
    try {
        _uiState.update { it.copy(errorMessage = null) }
        // Only a query left unchanged for 150 ms is passed on, so typing "abc" quickly yields one
        // lookup for "abc". distinctUntilChanged stops other state updates from restarting the
        // search.
        val searchQuery = _uiState.map { it.searchQuery }.debounce(150L).distinctUntilChanged()
        // Read once, so a later mode switch does not change this collection; the function must be
        // called again.
        val isCombinedMode = _uiState.value.isCombinedMode
        val channels = if (isCombinedMode) {
            // Null when the active source is not a CombinedM3uSource, which leads to an empty
            // list.
            val profileId = (_uiState.value.activeLiveSource as? ActiveLiveSource.CombinedM3uSource)?.profileId
            if (profileId == null) {
                flowOf(emptyList())
            } else if (category.id == -1000000L) {
                // All categories of the combined profile at once
                val categoryFlows = combinedCategories.values.map { combinedCategory ->
                    combinedM3uRepository.getCategoryChannels(profileId, combinedCategory, null)
                }
                // An empty flowOf still emits once, because the final combine emits nothing until
                // every source has produced a value.
                if (categoryFlows.isEmpty()) {
                    flowOf(emptyList())
                } else {
                    // Emits only after every category flow has produced a value, then re-flattens
                    // all lists whenever any one changes.
                    combine(categoryFlows) { results -> results.flatMap { it } }
                }
            } else if (category.isVirtual) {
                // History and favorites are gathered across all combined provider ids.
                val providerIds = combinedProviderIds()
                when (category.id) {
                    -998L -> observeRecentHistory(providerIds)
                        .flatMapLatest { history -> observeHistoryChannels(history) }
                    -999L -> observeFavorites(providerIds)
                        .map { favorites -> favorites.map { it.contentId } }
                        .flatMapLatest { channelIds -> observeChannelsByIds(channelIds) }
                    else -> favoriteRepository.getGroupFavorites(-category.id)
                        .map { favorites -> favorites.map { it.contentId } }
                        .flatMapLatest { channelIds -> observeChannelsByIds(channelIds) }
                }
            } else {
                // An id missing from combinedCategories yields an empty list instead of failing.
                val combinedCategory = combinedCategories[category.id]
                if (combinedCategory == null) {
                    flowOf(emptyList())
                } else {
                    // flatMapLatest cancels the lookup for the previous query when a new one
                    // arrives.
                    searchQuery.flatMapLatest { query ->
                        combinedM3uRepository.getCategoryChannels(profileId, combinedCategory, query)
                    }
                }
            }
        } else if (category.isVirtual) {
            // Without a provider the function returns after only clearing the error; nothing is
            // loaded.
            val providerId = _uiState.value.provider?.id ?: return
            val virtualChannels = when (category.id) {
                -998L -> playbackHistoryRepository.getRecentlyWatched(24, providerId)
                    .map { history -> recentChannelIds(history) }
                    .flatMapLatest { channelIds -> observeChannelsByIds(channelIds) }
                -999L -> favoriteRepository.getFavorites(providerId, ContentType.LIVE)
                    .map { favorites -> favorites.map { it.contentId } }
                    .flatMapLatest { channelIds -> observeChannelsByIds(channelIds) }
                else -> favoriteRepository.getGroupFavorites(-category.id)
                    .map { favorites -> favorites.map { it.contentId } }
                    .flatMapLatest { channelIds -> observeChannelsByIds(channelIds) }
            }
            // These repository calls take no query, so the search is applied in memory to each new
            // list.
            combine(virtualChannels, searchQuery) { items, query -> filterBySearchQuery(items, query) }
        } else {
            val providerId = _uiState.value.provider?.id ?: return
            searchQuery.flatMapLatest { query -> observeCategoryChannels(providerId, category, query) }
        }

        // Reruns the arrangement whenever channels, filter settings, sort order or hidden ids
        // change; the distinct mappings ignore unrelated state updates.
        combine(
            channels,
            preferencesRepository.channelFilterSettings,
            _uiState.map { it.channelSortOrder }.distinctUntilChanged(),
            _uiState.map { it.hiddenChannelIds }.distinctUntilChanged(),
        ) { items, filterSettings, sortOrder, hiddenChannelIds ->
            arrangeCategoryChannels(category, items, filterSettings, sortOrder, hiddenChannelIds)
        }.collect { items ->
            onCategoryChannelsLoaded(category, items, isFirst, System.currentTimeMillis() - loadStart)
            // Only the first delivery is flagged as first; later ones are updates.
            isFirst = false
        }
    } catch (e: CancellationException) {
        // CancellationException is an Exception, so without this rethrow cancelling the load would
        // show an error.
        throw e
    } catch (e: Exception) {
        // Any other failure clears the channel loading flag and shows a string resource as the
        // error.
        _uiState.update { it.copy(isLoadingChannels = false, errorMessage = context.getString(2131755577)) }
    }
}
