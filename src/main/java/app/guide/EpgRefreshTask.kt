/*
 * Drives a guide refresh for one provider. It first marks the UI state as loading or refreshing,
 * then builds a channel flow chosen by category id, and feeds every emitted selection into
 * EpgProviderLoader. collectLatest cancels a loader run still in progress when a new selection
 * arrives, so only the newest channels and favorites get loaded. The function suspends for as long
 * as the flows keep emitting.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

@OptIn(ExperimentalCoroutinesApi::class)
suspend fun EpgViewModel.EpgRefreshTask(
    provider: Provider,
    params: GuideRequestParams
) {
    val categories = params.categories
    val matchesLoadedRequest = isCurrentRequest(provider.id, params)
    // Counts as served from cache when the loaded request matches or when channels or programs are
    // already present. For example, an empty state with a new request gives isInitialLoading true
    // and isRefreshing false.
    val initialServedFromCache = matchesLoadedRequest ||
        uiStateFlow.value.channels.isNotEmpty() ||
        uiStateFlow.value.programsByChannel.isNotEmpty()
    // The error is cleared and the window from params is published before any channel data loads.
    uiStateFlow.update { state ->
        state.copy(
            currentProviderName = provider.name,
            providerSourceLabel = when (provider.type) {
                ProviderType.XTREAM_CODES -> "Xtream Codes"
                ProviderType.M3U -> "M3U Playlist"
                ProviderType.STALKER_PORTAL -> "Stalker/MAG Portal"
            },
            providerArchiveSummary = providerArchiveSummary(provider),
            categories = categories,
            selectedCategoryId = params.resolvedCategoryId,
            parentalControlLevel = params.parentalControlLevel,
            showFavoritesOnly = params.showFavoritesOnly,
            isInitialLoading = !initialServedFromCache,
            isRefreshing = initialServedFromCache,
            error = null,
            guideAnchorTime = params.anchorTime,
            guideWindowStart = params.windowStart,
            guideWindowEnd = params.windowEnd
        )
    }
    val providerId = provider.id
    val categoryId = params.resolvedCategoryId
    // Category -1000000L reads the first 60 channels of the paged source, like a regular category,
    // but passes flag 0 instead of 1 to GuideChannelsCombine.
    val channelsFlow = if (categoryId == -1000000L) {
        combine(
            channelRepository.getChannelsPage(60, providerId, categoryId),
            channelRepository.getChannelCount(providerId, categoryId),
            favoriteRepository.getFavorites(providerId, ContentType.LIVE),
            GuideChannelsCombine(params, null, 0)
        )
    } else if (categoryId == -999L) {
        // Category -999L builds channels from the ids of the LIVE favorites; transformLatest drops
        // a lookup still running when favorites change.
        FavoriteIdsFlow(favoriteRepository.getFavorites(providerId, ContentType.LIVE), 0)
            .transformLatest(ChannelsByIdsLoader(null, this, providerId, 0))
    } else if (categoryId < 0L) {
        // Other negative ids name a favorite group by their negation, so categoryId -5 reads group
        // 5.
        GroupChannelIdsFlow(favoriteRepository.getGroupFavorites(-categoryId), 1)
            .transformLatest(ChannelsByIdsLoader(null, this, providerId, 1))
    } else {
        combine(
            channelRepository.getChannelsPage(60, providerId, categoryId),
            channelRepository.getChannelCount(providerId, categoryId),
            favoriteRepository.getFavorites(providerId, ContentType.LIVE),
            GuideChannelsCombine(params, null, 1)
        )
    }
    // Favorites are combined again here, so a favorite change re-emits a selection even when the
    // channels are unchanged.
    channelsFlow.combine(
        favoriteRepository.getFavorites(provider.id, ContentType.LIVE),
        GuideSelectionCombine(params, null, 1)
    ).collectLatest { selection ->
        EpgProviderLoader(this@EpgRefreshTask, provider, params, categories, selection)
    }
}
