/*
 * Loads standings for the game's league. They are stored only on success and only while the detail
 * state still shows the same game; on error the state is left unchanged.
 */
package app.sports.ui

import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.SportsGame

suspend fun loadLeagueTeams(viewModel: SportsViewModel, game: SportsGame) {
    val result = viewModel.sportsRepository.fetchLeagueStandings(game.league)
    if (result is Result.Success && viewModel.detailState.value?.game?.id == game.id) {
        viewModel.detailState.value = viewModel.detailState.value?.copy(standings = result.data)
    }
}
