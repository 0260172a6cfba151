/*
 * Fetches NFL league data, picks the game matching the home team or else the away team, and stores
 * it in sportsState.
 */
package app.player.coroutines

import app.futures.fetchLeagueStandings
import com.bririro.app.ui.screens.player.PlayerSportsViewModel
import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.SportsGame
import kotlinx.coroutines.flow.update

/**
 * Loads the NFL games and stores the one matching [homeTeam], else [awayTeam].
 */
suspend fun PlayerSportsViewModel.sportsGameLoadJob(homeTeam: String, awayTeam: String, forceRefresh: Boolean) {
    val result = sportsRepository.fetchLeagueStandings(LeagueRef.NFL)
    val games = if (result is Result.Success) {
        (result as Result.Success<List<SportsGame>>).data
    } else {
        // A failed fetch gives no games, so the stored game becomes null.
        emptyList()
    }

    val matched = findMatchingGame(games, homeTeam) ?: findMatchingGame(games, awayTeam)
    // forceRefresh sets isNfl even without a match, and summary is kept as it was.
    sportsState.update { s -> s.copy(isNfl = forceRefresh || matched != null, game = matched) }
}
