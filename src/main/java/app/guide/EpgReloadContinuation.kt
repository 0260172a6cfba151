/*
 * Finishes a guide reload for one page of channels: it loads their programmes for the request's
 * window, then appends channels and programmes to _uiState only if category and provider are
 * unchanged, and publishes the result.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Channel
import kotlinx.coroutines.flow.update

internal suspend fun EpgViewModel.continueGuideReload(
    request: GuideBaseSnapshot,
    pageChannels: List<Channel>
) {
    // A positive providerId loads by provider; zero or below loads by the channels alone.
    val programs = if (request.providerId > 0L) {
        loadProgramsForProvider(request.providerId, pageChannels, request.guideWindowStart, request.guideWindowEnd)
    } else {
        loadProgramsForChannels(request.guideWindowStart, request.guideWindowEnd, pageChannels)
    }
    val snapshot = _uiState.value
    // The page is dropped when the guide switched category or provider in the meantime
    if (snapshot != null &&
        snapshot.selectedCategoryId == request.selectedCategoryId &&
        snapshot.providerId == request.providerId
    ) {
        val nextChannels = snapshot.visibleChannels + pageChannels
        _uiState.update { current ->
            current?.copy(
                visibleChannels = nextChannels,
                baseProgramsByChannel = current.baseProgramsByChannel + programs.programsByChannel,
                hasMoreChannels = nextChannels.size < current.allChannels.size,
                preserveVisibleContent = true,
                isPaginationLoading = false
            )
        }
        _uiState.value?.let(::publishGuideState)
    }
}
