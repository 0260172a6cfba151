/*
 * Applies one channel selection of the combined source: it loads programs for at most the first 60
 * channels in the request window, applies the guide under provider id 0 and records the programs
 * state for those same channels.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Category

internal suspend fun MergedGuideCoroutine(
    viewModel: EpgViewModel,
    playlist: GuideBaseRequest,
    categoryId: String,
    categories: List<Category>,
    request: GuideChannelSelection,
) {
    // With 75 channels, only the first 60 reach loadGuide, channelIds and updateProgramsState.
    val mergedChannels = request.channels.take(60)
    val guide = viewModel.loadGuide(playlist.windowStart, playlist.windowEnd, mergedChannels)
    EpgViewModel.applyGuideState(
        viewModel = viewModel,
        providerId = 0L,
        providerName = categoryId,
        sourceLabel = "Combined M3U",
        archiveSummary = "Guide data is merged from each member playlist's own EPG sources.",
        categories = categories,
        context = playlist,
        channelSelection = request,
        guide = guide,
    )
    viewModel.updateProgramsState(
        AccountRepository(
            selectedProviderId = 0L,
            selectedCategoryId = playlist.resolvedCategoryId,
            anchorTime = playlist.anchorTime,
            windowStart = playlist.windowStart,
            windowEnd = playlist.windowEnd,
            channelIds = mergedChannels.map { it.id },
        ),
        mergedChannels,
        guide.programsByChannel,
    )
    // A pending selection is cleared only after the guide state has been applied.
    if (viewModel.pendingSelection.value != null) {
        viewModel.pendingSelection.value = null
        viewModel.selectedChannelState.value = playlist.resolvedCategoryId
    }
}
