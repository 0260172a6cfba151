/*
 * Joins the guide context with the filter flows into a GuideFilterRequest and applies each one
 * through updateState. Search text must stay unchanged for 150 ms before it counts, and
 * collectLatest abandons a running update when a newer request arrives.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce

@OptIn(FlowPreview::class)
internal suspend fun EpgViewModel.debounceCollector() {
    combine(
        guideContext,
        searchQueryFlow.debounce(150L),
        showFavoritesOnlyFlow,
        channelFilterFlow,
        channelSortFlow,
    ) { activeContext, query, favoritesOnly, filter, sort ->
        GuideFilterRequest(activeContext, query, favoritesOnly, filter, sort)
    }.collectLatest { request -> updateState(request) }
}
