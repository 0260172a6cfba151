/*
 * Picks a RedZone channel for the active provider and passes it to the callback, or falls back
 * when there is none. Channels found by the two search terms are matched and ranked, and the best
 * one wins. If nothing matches, it searches for the featured game's channel instead. With no
 * featured game, it posts a notice and an empty candidate list.
 */
package app.sports.redzone

import app.classification.ChannelMatcher
import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel
import com.bririro.domain.model.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

suspend fun RedZoneViewModel.loadRedZoneChannel(onChannelSelected: (Channel) -> Unit) {
    val providerId = activeProviderId()
    if (providerId == null) {
        showMissingProvider()
        return
    }
    val channel = loadChannels(providerId, listOf("redzone", "red zone"))
        .asSequence()
        .mapNotNull { ChannelMatcher.redZoneMatch(it) }
        .sortedWith(compareBy(ChannelMatcher.rankComparator) { it.second })
        .firstOrNull()
        ?.first
    if (channel != null) {
        clearChannelSuggestions()
        onChannelSelected(channel)
    } else {
        // Suspends until some state has a featured game, so this may wait indefinitely.
        val featuredGame = uiState.first { it.featuredGame != null }.featuredGame?.game
        if (featuredGame != null) {
            findChannelForGame(featuredGame, "Your provider doesn't carry NFL RedZone", onChannelSelected)
        } else {
            _uiState.update {
                it.copy(
                    watchNotice = "Your provider doesn't carry NFL RedZone",
                    watchCandidates = emptyList(),
                )
            }
        }
    }
}
