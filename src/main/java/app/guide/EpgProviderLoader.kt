/*
 * Loads program schedules for the current guide channel selection and pushes them into the EPG
 * view model. The steps run in a fixed order: fetch programs for the capped channel list, apply
 * the result to the UI state with provider labels, record the request with its channel ids and
 * programs, then restore any pending selection and focus. It suspends on loadGuidePrograms, so
 * every later step works with the freshly loaded content.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderType

suspend fun EpgProviderLoader(
    viewModel: EpgViewModel,
    provider: Provider,
    params: GuideRequestParams,
    callback: List<Category>,
    selection: GuideChannelSelection
) {
    // Schedules are only loaded for the first 60 channels
    val channels = selection.channels.take(60)
    // Programs are fetched only for the capped list, within the window taken from params.
    val guideContent = viewModel.loadGuidePrograms(
        providerId = provider.id,
        channels = channels,
        windowStart = params.windowStart,
        windowEnd = params.windowEnd
    )
    viewModel.applyGuideContent(
        provider.id,
        provider.name,
        when (provider.type) {
            // The when covers every ProviderType, so adding a type makes this expression fail to
            // compile until a label is added.
            ProviderType.XTREAM_CODES -> "Xtream Codes"
            ProviderType.M3U -> "M3U Playlist"
            ProviderType.STALKER_PORTAL -> "Stalker/MAG Portal"
        },
        viewModel.providerArchiveSummary(provider),
        callback,
        params,
        selection,
        guideContent
    )
    // The remembered request lists only the capped channel ids, not every channel in the
    // selection.
    viewModel.rememberGuideRequest(
        request = GuideBaseRequest(
            providerId = provider.id,
            categoryId = params.resolvedCategoryId,
            anchorTime = params.anchorTime,
            windowStart = params.windowStart,
            windowEnd = params.windowEnd,
            channelIds = channels.map { it.id }
        ),
        channels = channels,
        programsByChannel = guideContent.programsByChannel
    )
    // A pending selection is restored only after the new content has been applied.
    val restored = viewModel.pendingSelection.value
    if (restored != null) {
        viewModel.restoreSelection(restored)
    }
    // Pending focus is consumed once: it is cleared, and focus moves to the resolved category.
    if (viewModel.pendingFocus.value != null) {
        viewModel.pendingFocus.value = null
        viewModel.focusedCategoryId.value = params.resolvedCategoryId
    }
}
