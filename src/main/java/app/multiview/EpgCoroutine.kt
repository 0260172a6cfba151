package app.multiview

import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel

/** Collects the program flow for the given ids and hands each emission to the view model. */
internal suspend fun DynamicMultiViewViewModel.observeEpg(channelId: Long, ids: List<Long>) {
    // Suspends for as long as the flow emits and returns only when it completes.
    epgRepository.observePrograms(channelId, ids).collect { programs ->
        updateNowPlaying(programs)
    }
}
