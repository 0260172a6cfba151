package com.bririro.app.ui.screens.sports.redzone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classification.ChannelMatcher
import app.settings.ContentSettingsRepository
import app.sports.redzone.FantasyProvider
import app.sports.redzone.RedZoneUiState
import app.sports.redzone.redZoneLoad
import app.sports.redzone.redZoneRefresh
import app.sports.redzone.enrichRedZoneGame
import app.sports.redzone.RedZoneGame
import app.sports.redzone.refreshAll
import com.bririro.domain.model.Channel
import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.SportsGame
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.ProviderRepository
import com.bririro.domain.repository.SportsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

@HiltViewModel
class RedZoneViewModel @Inject constructor(
    internal val sportsRepository: SportsRepository,
    private val channelRepository: ChannelRepository,
    private val providerRepository: ProviderRepository,
    preferencesRepository: ContentSettingsRepository,
    fantasy: FantasyProvider
) : ViewModel() {

    internal val _uiState = MutableStateFlow(
        RedZoneUiState(true, null, emptyList(), null, false, false, null, emptyList())
    )
    val uiState: StateFlow<RedZoneUiState> = _uiState
    val leagues = listOf(LeagueRef.NFL)

    /** The settings' quality flag as RedZoneRefreshAction last copied it. */
    internal var preferredVideoQuality = false

    // miscA
    /** The scoreboards the given load couldn't read, which the given refresh (redZoneRefresh) reads through its fetch. */
    internal val repository = app.sports.redzone.ScoreboardFailures()

    init {
        viewModelScope.launch {
            // First load, then live-score polling and the featured-game rotation keep running.
            // Polling runs as a child coroutine so the rotation loop can take over this one. Both
            // stop when viewModelScope is cancelled. They start only after the first load, so
            // polling always refreshes a loaded list.
            launch { redZoneRefresh(this@RedZoneViewModel) }
            _uiState.first { !it.isLoading }
            rotateFeaturedGame()
        }
    }

    /**
     * Looks up a channel of the active provider that carries [game]. A match is handed to
     * [onChannel]; otherwise the state gets a message and a list of channels to choose from.
     */
    internal suspend fun findChannelForGame(game: SportsGame, note: String?, onChannel: (Channel) -> Unit) {
        val providerId = activeProviderId()
        if (providerId == null) {
            showMissingProvider()
            return
        }
        // Falls back to the summary's broadcasts when the game itself lists none.
        val broadcasts = game.broadcasts.ifEmpty {
            _uiState.value.games.firstOrNull { it.game.id == game.id }?.summary?.broadcasts ?: emptyList()
        }
        val homeName = game.home?.displayName
        val awayName = game.away?.displayName
        var channels = loadChannels(
            providerId,
            ChannelMatcher.searchTokens(
                ArrayList(listOfNotNull(homeName, awayName, game.home?.abbreviation, game.away?.abbreviation)),
                broadcasts
            )
        )
        // The best-ranked match is taken. An empty ranking leads to the suggestion list below.
        val match = ChannelMatcher.matchChannels(
            broadcasts,
            channels,
            homeName,
            awayName,
            emptyMap(),
            game.league,
            game.home?.abbreviation,
            game.away?.abbreviation
        ).firstOrNull()
        if (match != null) {
            // Clears an earlier failure message before the channel is handed over.
            clearChannelSuggestions()
            onChannel(match.channel)
            return
        }
        if (channels.isEmpty()) {
            // Nothing found for the teams or networks, so offer the league's channels instead.
            channels = loadChannels(providerId, listOf(game.league.shortLabel, game.league.displayName))
        }
        val networks = ChannelMatcher.buildNetworkLabel(homeName, awayName, broadcasts)
        val reason = if (networks.isNotBlank()) {
            "Your provider doesn't carry $networks"
        } else {
            "No broadcast network is listed for this game"
        }
        _uiState.update {
            it.copy(
                watchNotice = listOfNotNull(note, reason).joinToString(". "),
                watchCandidates = channels.take(MAX_SUGGESTED_CHANNELS)
            )
        }
    }

    internal suspend fun activeProviderId(): Long? =
        runCatching { providerRepository.getActiveProvider().first()?.id }
            .onFailure { if (it is kotlinx.coroutines.CancellationException) throw it }
            .getOrNull()

    /** Drops the watch notice and its channel suggestions (the compiled callbacks' name). */
    internal fun clearWatchNotice() = clearChannelSuggestions()

    internal fun clearChannelSuggestions() {
        _uiState.update { it.copy(watchNotice = null, watchCandidates = emptyList()) }
    }

    internal fun showMissingProvider() {
        _uiState.update {
            it.copy(
                watchNotice = "Add an IPTV provider in Settings to watch games live.",
                watchCandidates = emptyList()
            )
        }
    }

    /** The live-score polling that redZoneLoad starts (the compiled RefreshContinuation resumes it). */
    suspend fun startLivePolling() = pollScores()

    /** The live-score polling under the name the compiled ObserveContinuation resumes. */
    suspend fun startFastPolling() = pollScores()

    /** The active provider's id under the name the compiled LoadStateContinuation resumes. */
    suspend fun loadProviderId(): Long? = activeProviderId()

    private suspend fun pollScores() {
        while (coroutineContext.isActive) {
            delay(SCORE_POLL_INTERVAL_MS)
            // Cancellation during the delay ends the loop before a refresh starts.
            if (!coroutineContext.isActive) return
            coroutineScope {
                // Refreshes from the current snapshot's summaries and replaces the whole list.
                refreshAll()
            }
        }
    }

    @JvmName("loadChannels")
    internal suspend fun loadChannels(providerId: Long, names: List<String>): List<Channel> {
        // An empty list of names skips the repository entirely.
        if (names.isEmpty()) return emptyList()
        // Keyed by id so a channel found by several terms appears once, in the order it was first
        // found.
        val collected = linkedMapOf<Long, Channel>()
        for (name in names) {
            if (name.isBlank()) continue
            // A failed search counts as no results.
            runCatching { channelRepository.searchChannels(name, providerId).first() }
                .onFailure { if (it is kotlinx.coroutines.CancellationException) throw it }
                .getOrDefault(emptyList())
                .forEach { collected[it.id] = it }
            // Checked only after a whole name's results are merged, so the result can go past
            // MAX_CHANNELS by one search's worth.
            if (collected.size >= MAX_CHANNELS) break
        }
        return collected.values.toList()
    }

    /** Moves the featured game through the first few games; a paused state keeps the current one. */
    private suspend fun rotateFeaturedGame() {
        while (coroutineContext.isActive) {
            delay(ROTATION_INTERVAL_MS)
            if (!coroutineContext.isActive) return
            _uiState.update { state ->
                if (state.isPaused || state.games.size <= 1) return@update state
                val count = minOf(state.games.size, ROTATION_SIZE)
                val currentId = state.featuredId ?: state.games.first().gameKey
                // An id that is no longer in the list falls back to index 0, so rotation restarts
                // from the second game instead of failing.
                val index = state.games.indexOfFirst { it.gameKey == currentId }.coerceAtLeast(0)
                // Wraps inside the first count games, e.g. with 8 games and index 4, the next is
                // (4 + 1) % 5 = 0. A featured game past the window is also brought back into it.
                state.copy(featuredId = state.games[(index + 1) % count].gameKey)
            }
        }
    }

    companion object {
        /** Finds a game's channel (findChannelForGame) under the static name the compiled RedZoneLoadContinuation resumes. */
        @JvmStatic
        suspend fun refreshGame(viewModel: RedZoneViewModel, game: SportsGame, note: String?, onChannel: (Channel) -> Unit) =
            viewModel.findChannelForGame(game, note, onChannel)
        private const val SCORE_POLL_INTERVAL_MS = 30_000L
        private const val ROTATION_INTERVAL_MS = 15_000L
        private const val ROTATION_SIZE = 5
        private const val MAX_CHANNELS = 200
        private const val MAX_SUGGESTED_CHANNELS = 12
    }

    // misc
    /** The given refreshAll (every league's live games loaded, scored, sorted and shown), then the games shown, as the refresh's fetch asks. */
    internal val onDemandCalcDb: suspend () -> List<RedZoneGame>
        get() = {
            refreshAll()
            _uiState.value.games
        }

    /** The leagues whose live games the refresh reads. */
    internal val contentDb: List<LeagueRef> get() = leagues

    /** Shows a refresh's outcome: loading ends; a failed fetch leaves its message (the games are shown by refreshAll). */
    internal fun refreshLiveState(fetched: kotlin.Result<List<RedZoneGame>>) {
        _uiState.update { it.copy(isLoading = false, errorMessage = fetched.exceptionOrNull()?.message) }
    }
}
