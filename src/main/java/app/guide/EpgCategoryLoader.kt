/*
 * Filters the context's channels by the request's search, favorites-only and channel filter
 * fields; the request's sort field is not passed on.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel

internal suspend fun EpgViewModel.loadFilteredChannels(
    activeContext: GuideContext,
    request: GuideFilterRequest,
): GuideFilterResult =
    filterGuideChannels(activeContext, request.searchQuery, request.showFavoritesOnly, request.channelFilter)
