/*
 * Fetches one league's scoreboard through the view model's sports repository, records any error
 * message against that league, and returns only the live games.
 */
package app.sports.redzone

import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel
import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.SportsGame

internal suspend fun loadRedZoneGames(viewModel: RedZoneViewModel, league: LeagueRef): List<SportsGame> {
    val result: Result<List<SportsGame>> = viewModel.sportsRepository.fetchScoreboard(league, true)
    // A failure is also noted for the first load's message (redZoneRefresh through fetchRedZoneGames).
    if (result is Result.Error) viewModel.repository.record(league, result.message)
    // Any result other than Success, including an error, yields an empty list.
    val value = if (result is Result.Success)
            result.data.filter { game: SportsGame -> game.isLive }
        else emptyList()
    return value
}
