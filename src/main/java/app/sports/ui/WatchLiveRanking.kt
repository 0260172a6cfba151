/*
 * Finds a channel that may carry a game. It gets the active provider, builds search tokens,
 * searches channels for each token, looks up current EPG titles and has ChannelMatcher rank the
 * candidates. The top match becomes the detail's watch channel. With no match, a notice is set
 * instead.
 */
package app.sports.ui

import android.util.Log
import app.classification.ChannelMatcher
import app.classification.MatchKind
import app.library.browse.ContentRepository2
import app.library.browse.ProviderRepositoryImpl
import app.library.browse.StreamSearchDao
import app.livepreview.PreviewCandidate
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.sports.SportsGame
import kotlinx.coroutines.flow.first

// Resolve and rank a game's broadcast. Any failure degrades to an empty result
// or a notice on the detail page.
internal suspend fun watchLiveRanking(
    game: SportsGame,
    networks: List<String>,
    viewModel: SportsViewModel
) {
    // A failed lookup and a missing active provider both end the function without touching the
    // detail state.
    val providerId = runCatching {
        (viewModel.providerRepository as ProviderRepositoryImpl)
            .activeProviderFlow().first()?.id
    }.getOrNull() ?: return

    // Search tokens from the team names/abbreviations and the listed networks.
    val tokens = ChannelMatcher.collectSearchTokens(
        listOf(
            game.home?.displayName, game.away?.displayName,
            game.home?.abbreviation, game.away?.abbreviation
        ),
        networks
    )
    // With no tokens the function returns before any notice can be set.
    if (tokens.isEmpty()) return

    // Gather candidate channels per token; stop once 200 have been collected.
    val gathered = LinkedHashMap<Long, Channel>()
    for (token in tokens) {
        // A failing search counts as no hits, so one bad token does not stop the rest.
        val found = runCatching {
            (viewModel.channelRepository as ContentRepository2)
                .searchChannelsByName(token, providerId).first()
        }.getOrDefault(emptyList())
        for (channel in found) {
            // Keying by id keeps one entry per channel. A repeat id replaces the stored value but
            // keeps its first position.
            gathered[channel.id] = channel
        }
        // The cap is checked only after a token's hits are all added, so the map can pass 200. For
        // example, 190 plus 30 new hits gives 220.
        if (gathered.size >= 200) break
    }

    // Best-effort EPG titles for the gathered candidates, fetched in one batch
    // then mapped per channel for the matcher.
    val epgIds = gathered.values.mapNotNull { it.epgChannelId?.takeIf { id -> id.isNotBlank() } }.distinct()
    val epgTitles = if (epgIds.isEmpty()) {
        emptyMap()
    } else {
        // A failed EPG fetch gives an empty map, so every title below is null.
        val nowByEpg = runCatching {
            (viewModel.epgRepository as StreamSearchDao).fetchEpgByChannels(providerId, epgIds)
        }.getOrDefault(emptyMap())
        // Every gathered channel gets an entry. Its title is null when it has no EPG id or no
        // programme was found.
        gathered.values.associate { ch -> ch.id to ch.epgChannelId?.let { nowByEpg[it]?.title } }
    }

    val ranked = ChannelMatcher.matchChannels(
        networks = networks,
        candidates = gathered.values.toList(),
        homeName = game.home?.displayName,
        awayName = game.away?.displayName,
        epgTitlesById = epgTitles,
        league = game.league,
        homeAbbr = game.home?.abbreviation,
        awayAbbr = game.away?.abbreviation
    )
    val preview = ranked.take(6).joinToString(" | ") { m ->
        "${m.channel.name}=${m.score}(${m.reason})"
    }.ifBlank { "<none>" }
    Log.i("SportsTrack", "watchLive ranked (${ranked.size}) for ${game.shortName} networks=$networks: $preview")

    val best = ranked.firstOrNull()
    // Only the top match becomes a preview candidate. It is flagged when its reason is
    // GENERIC_LEAGUE.
    val candidates = ranked.take(1).map {
        PreviewCandidate(it.channel, it.reason == MatchKind.GENERIC_LEAGUE)
    }

    // The state is read once, after all the suspending work, so a detail now showing another game
    // ignores this result.
    val current = viewModel.detailState.value
    when {
        // An already chosen watch channel is never replaced.
        best != null && current?.game?.id == game.id && current.watchChannel == null -> {
            Log.i("SportsTrack", "watchLive PICK: ${game.shortName} -> ${best.channel.name} reason=${best.reason} score=${best.score}")
            viewModel.detailState.value = current.copy(
                watchChannel = best.channel,
                watchNotice = null,
                watchCandidates = candidates
            )
        }
        // The notice names the joined networks, or says none is listed when that text is blank.
        // The copy leaves watchChannel as it was.
        best == null && current?.game?.id == game.id ->
            viewModel.detailState.value = current.copy(
                watchNotice = ChannelMatcher.joinNetworks(
                    game.home?.displayName, game.away?.displayName, networks
                ).let { if (it.isBlank()) "No broadcast is listed for this game" else "Your provider doesn't carry $it." }
            )
        else -> Unit
    }
}
