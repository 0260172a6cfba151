/*
 * Completes a category page load from a prefetch: a missing page ends pagination, and a page whose
 * category and provider still match the request is appended to _uiState, after which the state is
 * published and the page reported as loaded.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.update

internal suspend fun EpgViewModel.continueLoadCurrentCategoryPage(
    prefetch: Deferred<PrefetchedGuidePage?>,
    request: GuideBaseSnapshot
) {
    val prefetchedPage = prefetch.await()
    // No page ends paging: the loading flags clear and hasMoreChannels becomes false, while the
    // channels shown stay.
    if (prefetchedPage == null) {
        _uiState.update {
            it?.copy(isRefreshing = false, preserveVisibleContent = true, isPaginationLoading = false, hasMoreChannels = false)
        }
        return
    }
    val snapshot = _uiState.value
    // The page is dropped when the guide switched category or provider in the meantime
    if (snapshot != null &&
        snapshot.selectedCategoryId == request.selectedCategoryId &&
        snapshot.providerId == request.providerId
    ) {
        // Both channel lists take this sum, e.g. 60 shown plus 60 fetched gives 120.
        val nextChannels = snapshot.visibleChannels + prefetchedPage.channels
        _uiState.update { current ->
            current?.copy(
                allChannels = nextChannels,
                visibleChannels = nextChannels,
                baseProgramsByChannel = current.baseProgramsByChannel + prefetchedPage.programs.programsByChannel,
                isRefreshing = false,
                preserveVisibleContent = true,
                isPaginationLoading = false,
                nextRawChannelOffset = prefetchedPage.nextRawOffset,
                // A full page of 60 channels means more may follow
                hasMoreChannels = prefetchedPage.channels.size >= 60
            )
        }
        // Both calls read the updated state, so they see the appended page.
        _uiState.value?.let(::publishGuideState)
        _uiState.value?.let(::onCategoryPageLoaded)
    }
}
