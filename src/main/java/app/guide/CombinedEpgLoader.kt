/*
 * Loads the guide for a combined M3U source. It first pushes the header and loading flags into
 * uiState, then builds a channel flow chosen by the resolved category id. It pairs that flow with
 * the full selectable channel flow and hands each GuideChannelSelection to MergedGuideCoroutine.
 * collectLatest cancels an unfinished merge when newer channels arrive.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Channel
import app.library.browse.FavoritesRepositoryImpl
import app.library.browse.LiveSourceRepositoryImpl
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update

private suspend fun CombinedEpgLoader(
    viewModel: EpgViewModel,
    state: LiveMode,
    selectedCategoryId: Long,
) {
    val playlist = state.request
    val categories = state.categories
    val selectableCategories = playlist.categories
    val sourceRepository = viewModel.liveSourceRepository as LiveSourceRepositoryImpl
    // The profile is looked up by the id that loadCombinedGuide passes in, and a null profile
    // falls back to the "Combined M3U" name.
    val combinedProfile = sourceRepository.getCombinedProfile(selectedCategoryId)
    val providerName = combinedProfile?.name ?: "Combined M3U"
    val sameRequest = EpgViewModel.isVisibleCategory(
        viewModel = viewModel,
        providerId = 0L,
        context = playlist
    )
    viewModel.uiState.update {
        it.copy(
            currentProviderName = providerName,
            providerSourceLabel = "Combined M3U",
            providerArchiveSummary = "Guide data is merged from each member playlist's own EPG sources.",
            categories = selectableCategories,
            selectedCategoryId = playlist.resolvedCategoryId,
            parentalControlLevel = playlist.parentalControlLevel,
            showFavoritesOnly = playlist.favoritesOnly,
            isInitialLoading = !(sameRequest || viewModel.uiState.value.channels.isNotEmpty() || viewModel.uiState.value.programsByChannel.isNotEmpty()),
            isRefreshing = sameRequest || viewModel.uiState.value.channels.isNotEmpty() || viewModel.uiState.value.programsByChannel.isNotEmpty(),
            errorMessage = null,
            anchorTime = playlist.anchorTime,
            windowStart = playlist.windowStart,
            guideWindowEnd = playlist.windowEnd,
        )
    }
    // The branches are: -1000000L merges every known category, -999L keeps protected channels,
    // other negative ids read a favorites group, and non-negative ids read one category.
    val channelsFlow = when (playlist.resolvedCategoryId) {
        -1000000L -> {
            val categoryFlows = viewModel.categoriesById.values.map { category ->
                sourceRepository.observeCategoryChannels(selectedCategoryId, category, null)
            }
            // flowOf still gives the loader one empty list when no categories are known.
            if (categoryFlows.isEmpty()) {
                flowOf(emptyList())
            } else {
                // combine emits only after every category flow has emitted. A channel found in two
                // categories is kept once by id, and the result is sorted by number in ascending
                // order.
                combine(categoryFlows) { batches ->
                    batches.asSequence()
                        .flatten()
                        .distinctBy { channel -> channel.id }
                        .sortedWith { left, right -> left.number.compareTo(right.number) }
                        .toList()
                }
            }
        }

        -999L -> viewModel.channelFlow(categories).map { channels ->
            channels.filter { it.isUserProtected }
        }.mapLatest { channels -> viewModel.filterVisibleChannels(channels) }

        else -> {
            // The id is negated to form the favorites group id, so -7 reads group 7, and the
            // favorite channel ids are resolved to channels.
            if (playlist.resolvedCategoryId < 0L) {
                (viewModel.favoritesRepository as FavoritesRepositoryImpl)
                    .observeGroupFavorites(-playlist.resolvedCategoryId)
                    .map { favorites -> favorites.map { it.channelId } }
                    .mapLatest { channelIds -> viewModel.channelsByIds(channelIds) }
            } else {
                val category = viewModel.categoriesById[playlist.resolvedCategoryId]
                // An id missing from categoriesById yields an empty list.
                if (category == null) flowOf(emptyList())
                else sourceRepository.observeCategoryChannels(selectedCategoryId, category, null)
            }
        }
    }

    // The merge runs only after both flows have emitted, and the channels are deduplicated by id
    // once more.
    combine(
        channelsFlow,
        viewModel.channelFlow(categories),
    ) { rawChannels, allSelectableChannels ->
        GuideChannelSelection(
            channels = rawChannels.distinctBy(Channel::id),
            selectableChannels = allSelectableChannels,
            request = playlist,
        )
    }.collectLatest { request ->
        MergedGuideCoroutine(viewModel, playlist, providerName, selectableCategories, request)
    }
}

/** Starts the combined-playlist branch: the view model's follow of a combined M3U source ([profileId]) calls it. */
internal suspend fun loadCombinedGuide(viewModel: EpgViewModel, state: LiveMode, profileId: Long) =
    CombinedEpgLoader(viewModel, state, profileId)
