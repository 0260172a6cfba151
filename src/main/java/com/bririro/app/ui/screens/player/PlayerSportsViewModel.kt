package com.bririro.app.ui.screens.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.SportsGame
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.player.coroutines.PlayerSportsState
import com.bririro.domain.repository.SportsRepository
import app.classification.ChannelMatcher

/**
 * Supplies the NFL game card for the player overlay. Given the now-playing channel it decides whether the
 * channel is an NFL feed ("NFL" / "Red Zone" lineup) or carries a "Team1 at Team2" matchup, finds the matching
 * game on the NFL scoreboard and keeps its score and summary up to date.
 */
@HiltViewModel
class PlayerSportsViewModel @Inject constructor(
    internal val sportsRepository: SportsRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(PlayerSportsState())
    val uiState: StateFlow<PlayerSportsState> = _uiState.asStateFlow()
    /** The card's state under the name the given sportsGameLoadJob writes. */
    internal val sportsState: MutableStateFlow<PlayerSportsState> get() = _uiState

    private var lastKey: String? = null
    private var refreshJob: Job? = null

    companion object {
        private val NFL_PATTERN = Regex("\\bNFL\\b")
        // An "at"/"vs"(/"@") between two teams, in a channel title or metadata (e.g. "Bills at Dolphins", "Wild vs. Packers").
        private val MATCHUP_PATTERN = Regex("\\s(at|vs\\.?|v\\.?|@)\\s", RegexOption.IGNORE_CASE)
    }

    /** Show a card for [channel]; [probedProgramTitle] is the current program title, used to find a
     *  "Team1 at Team2" matchup when the channel itself is an NFL feed or its title carries the teams. */
    fun selectChannel(channel: Channel?, probedProgramTitle: String?) {
        // The same channel and program title arriving again is ignored, so repeated calls do not
        // restart polling. A null channel gives a key starting with "null|".
        val key = "${channel?.id}|${probedProgramTitle.orEmpty()}"
        if (key == lastKey) return
        lastKey = key
        // The previous channel's job is cancelled before any new state is written, so its late
        // results cannot overwrite the card for the new channel.
        refreshJob?.cancel()
        if (channel == null) {
            _uiState.value = PlayerSportsState()
            return
        }
        val hay = listOfNotNull(channel.categoryName, channel.groupTitle, channel.name)
            .joinToString(" ").uppercase(Locale.ROOT)
        val isNfl = NFL_PATTERN.containsMatchIn(hay) || hay.contains("REDZONE") || hay.contains("RED ZONE")
        // A two-team matchup hint: the program title when it looks like a matchup, and the channel name if it does.
        val probe = probedProgramTitle?.takeIf { MATCHUP_PATTERN.containsMatchIn(it) }
        val nameMatchup = channel.name.takeIf { MATCHUP_PATTERN.containsMatchIn(it) }
        // This clears the previous game and summary at once, so no stale card shows while the
        // scoreboard loads.
        _uiState.update { PlayerSportsState(isNfl = isNfl) }
        if (isNfl || probe != null || nameMatchup != null) {
            refreshJob = viewModelScope.launch {
                val result = sportsRepository.getScoreboard(LeagueRef.NFL, false)
                // If the scoreboard fails or no game matches, nothing is shown and there is no
                // retry until the key changes.
                val games = (result as? Result.Success)?.data ?: return@launch
                // A matchup in the program title takes precedence over one in the channel name.
                val game = findGame(games, probe) ?: findGame(games, nameMatchup) ?: return@launch
                _uiState.update { it.copy(isNfl = isNfl, game = game) }
                // The scoreboard loop runs as a child coroutine so it polls alongside the summary
                // loop, and cancelling refreshJob stops both.
                launch { refreshScoreboard() }
                refreshSummary()
            }
        }
    }

    /** Finds the game whose two team nicknames both appear in [hint]; a live game wins over an upcoming one. */
    /** The game [team] plays in (its nickname, the last token, is the home or away team's); a live game wins over an upcoming one. */
    internal fun findMatchingGame(games: List<SportsGame>, team: String): SportsGame? {
        val nickname = ChannelMatcher.tokenize(team).lastOrNull() ?: return null
        val matches = games.filter { game ->
            listOfNotNull(game.home?.displayName, game.away?.displayName).any { ChannelMatcher.tokenize(it).lastOrNull() == nickname }
        }
        return matches.firstOrNull { it.isLive } ?: matches.firstOrNull { it.isUpcoming } ?: matches.firstOrNull()
    }

    private fun findGame(games: List<SportsGame>, hint: String?): SportsGame? {
        if (hint == null || hint.isBlank()) return null
        // Spaces pad both ends so the whole-token checks below also match the first and last words
        // of the hint.
        val haystack = " ${ChannelMatcher.normalizeName(hint)} "
        val matches = games.filter { game ->
            val home = game.home?.displayName?.let { ChannelMatcher.tokenize(it).lastOrNull() } ?: return@filter false
            val away = game.away?.displayName?.let { ChannelMatcher.tokenize(it).lastOrNull() } ?: return@filter false
            haystack.contains(" $home ") && haystack.contains(" $away ")
        }
        return matches.firstOrNull { it.isLive }
            ?: matches.firstOrNull { it.isUpcoming }
            ?: matches.firstOrNull()
    }

    /** Re-reads the NFL scoreboard once a minute and swaps in the fresh copy of the shown game. */
    suspend fun refreshScoreboard() {
        while (coroutineContext.isActive) {
            delay(60_000L)
            // With no game shown yet, the loop waits another minute instead of ending.
            val current = _uiState.value.game ?: continue
            val result = sportsRepository.getScoreboard(LeagueRef.NFL, true)
            if (result is Result.Success) {
                val updated = result.data.firstOrNull { it.id == current.id }
                // If the game drops off the scoreboard, the last known copy stays on screen.
                if (updated != null) {
                    _uiState.update { it.copy(game = updated) }
                }
            }
        }
    }

    /** [refreshScoreboard] under the name its given frame (SportsGameContinuation) resumes. */
    suspend fun loadSportsGame() = refreshScoreboard()

    /** [refreshSummary] (it ends once the game is over) under the name its given frame (SportsGameEndContinuation) resumes. */
    suspend fun endSportsGame() = refreshSummary()

    /** Loads the shown game's summary, and keeps reloading it every 30 seconds while the game is live or upcoming. */
    suspend fun refreshSummary() {
        while (coroutineContext.isActive) {
            // The game is re-read from state on each pass, so once the scoreboard loop swaps in a
            // copy that is neither live nor upcoming, this loop stops after one more load.
            val game = _uiState.value.game ?: return
            val result = sportsRepository.getGameSummary(game.league, game.id)
            if (result is Result.Success) {
                _uiState.update { it.copy(summary = result.data as GameSummary) }
            }
            if (!game.isLive && !game.isUpcoming) return
            delay(30_000L)
        }
    }

}
