/*
 * Writes a filter request into the guide UI state. Without a guide context, only the four filter
 * fields are stored, and the loading and error fields keep their values. With a context, the
 * channels are filtered on the default dispatcher. The result, the context and the request are
 * then written in a single state update that also clears the loading, refreshing and error flags.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun EpgViewModel.updateState(request: GuideFilterRequest) {
    val activeContext = request.guideContext
    if (activeContext == null) {
        // No guide context yet: only the filter selection is stored
        state.update {
            it.copy(
                searchQuery = request.searchQuery,
                showFavoritesOnly = request.showFavoritesOnly,
                channelFilter = request.channelFilter,
                channelSort = request.channelSort,
            )
        }
        return
    }
    // Filtering runs on Dispatchers.Default and suspends here. If the caller is cancelled
    // meanwhile, as collectLatest does on a newer request, no state is written.
    val result = withContext(Dispatchers.Default) { loadFilteredChannels(activeContext, request) }
    // The counts come from two places: the total and scheduled channel counts come from the filter
    // result, and the archive count comes from the context.
    state.update {
        it.copy(
            providerName = activeContext.providerName,
            providerSourceLabel = activeContext.providerSourceLabel,
            providerArchiveSummary = activeContext.providerArchiveSummary,
            categories = activeContext.categories,
            selectedCategoryId = activeContext.selectedCategoryId,
            searchQuery = request.searchQuery,
            showFavoritesOnly = request.showFavoritesOnly,
            channelFilter = request.channelFilter,
            channelSort = request.channelSort,
            selectedDayOffset = activeContext.selectedDayOffset,
            isArchiveMode = activeContext.isArchiveMode,
            lockedCategoryIds = activeContext.lockedCategoryIds,
            filteredChannels = result.filteredChannels,
            programsByChannel = result.programsByChannel,
            isLoading = false,
            isRefreshing = false,
            errorMessage = null,
            totalChannelCount = result.totalChannelCount,
            scheduledChannelCount = result.scheduledChannelCount,
            archiveChannelCount = activeContext.archiveChannelCount,
            lastEpgSyncAt = activeContext.lastEpgSyncAt,
            hasMoreChannels = result.hasMoreChannels,
            currentTimeMillis = activeContext.currentTimeMillis,
            timelineStartMillis = activeContext.timelineStartMillis,
            timelineEndMillis = activeContext.timelineEndMillis,
            supportsCatchUp = activeContext.supportsCatchUp,
        )
    }
}
