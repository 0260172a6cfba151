/*
 * Fetches one game's summary and merges it into the SportsViewModel detail state. A result is
 * applied only when the detail state still shows the same game id, so a late response for a game
 * the user has already left is dropped.
 */
package app.sports.ui

import android.util.Log
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.SportsGame

suspend fun loadGameSummary(viewModel: SportsViewModel, game: SportsGame) {
    var result = viewModel.sportsRepository.fetchGameSummary(config = game.league, gameId = game.id)
    when (result) {
        is Result.Success -> {
            if (viewModel.detailState.value?.game?.id == game.id) {
                val summary = result.data
                // The tag is used only for logging. A non-null situation gives "baseball-diamond";
                // otherwise three situation lines give "lines=3"; otherwise "none".
                val diamondTag = when {
                    summary.situation != null -> "baseball-diamond"
                    summary.situationLines.isNotEmpty() -> "lines=${summary.situationLines.size}"
                    else -> "none"
                }
                Log.i(
                    "SportsDetail",
                    "summary parsed: id=${game.id} sport=${game.league.id} lineScore=${summary.periodCount} teamStats=${summary.stats.size} leaders=${summary.leaders.size} situation=${diamondTag} scoringPlays=${summary.scoringPlays.size} winprob=${summary.winProbability.size} goals=${summary.goals.size}",
                )
                // The copy works on the current value, so a null detail state stays null.
                viewModel.detailState.value = viewModel.detailState.value?.copy(
                    isLoading = false,
                    summary = summary,
                    errorMessage = null,
                )
                val currentBroadcasts = viewModel.detailState.value?.watchChannel
                // Broadcasts from the summary go to loadGames only when no watch channel is set,
                // the game came with no broadcasts, and the summary has at least one.
                if (currentBroadcasts == null && game.broadcasts.isEmpty() && summary.broadcasts.isNotEmpty()) {
                    viewModel.loadGames(game, summary.broadcasts)
                }
            }
        }
        is Result.Error -> if (viewModel.detailState.value?.game?.id == game.id) {
            viewModel.detailState.value = viewModel.detailState.value?.copy(
                isLoading = false,
                errorMessage = result.message,
            )
        }
        // A Loading result changes nothing, and isLoading stays as it was.
        Result.Loading -> Unit
    }
}
