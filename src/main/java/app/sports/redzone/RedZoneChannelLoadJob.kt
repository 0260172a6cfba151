package app.sports.redzone

import app.classification.ChannelMatcher
import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel
import com.bririro.domain.model.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

suspend fun RedZoneViewModel.loadRedZoneChannel(onChannelSelected: (Channel) -> Unit) {
    // Without a provider nothing can be searched, so a message is shown instead.
    val providerId = loadProviderId()
    if (providerId == null) {
        showNoProviderMessage()
        return
    }
    // The search uses both spellings, and the best-ranked RedZone match wins.
    val channel = loadChannels(providerId, listOf("redzone", "red zone"))
        .asSequence()
        .mapNotNull { ChannelMatcher.redZoneMatch(it) }
        .sortedWith(ChannelMatcher.rankComparator)
        .firstOrNull()
        ?.first
    if (channel != null) {
        clearState()
        onChannelSelected(channel)
    } else {
        // Suspends until some state has a featured game, so this never resumes while nothing is
        // featured.
        val featuredGame = uiState.first { it.featuredGame != null }.featuredGame?.game
        if (featuredGame != null) {
            // Falls back to the featured game's own channel and passes the missing-RedZone notice
            // along with it.
            refreshGame(featuredGame, "Your provider doesn't carry NFL RedZone", onChannelSelected)
        } else {
            uiState.update {
                it.copy(
                    errorMessage = "Your provider doesn't carry NFL RedZone",
                    watchNotice = emptyList(),
                )
            }
        }
    }
}
