package app.sports.ui

import android.util.Log
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.SportsGame
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

/**
 * Polls a game's summary every 20 seconds for the score bar while the app is resumed and the
 * game is still the selected one, and stops once the game is final.
 */
class ScoreBarRefresh(
    val viewModel: SportsViewModel,
    val game: SportsGame,
) {
    suspend fun run() {
        if (!currentCoroutineContext().isActive) return
        // The first fetch runs at once; later ones follow 20 second waits.
        while (true) {
            val result = viewModel.sportsRepository.getGameSummary(game.league, game.id)
            // Failed fetches are not shown; the loop carries on and tries again after the wait.
            if (result is Result.Success) {
                // Only show the summary if this game is still the selected one.
                if (viewModel.selectedGame.value?.id == game.id) viewModel.summaryState.value = result.data
                // Also put the fresh summary into the tracked games store.
                val id = game.id
                val data = result.data
                // Only the entry whose game id matches is replaced; the rest are kept as they are.
                viewModel.trackedGamesStore.games.update { tracked -> tracked.map { if (it.game.id == id) TrackedGame(it.game, data ?: it.summary) else it } }
                Log.i("SportsPop", "score-bar tick: id=${game.id} ${game.shortName} status=${result.data.statusDetail} situation=${result.data.situation != null}")
                if (viewModel.isFinalStatus(result.data.statusDetail)) return
            }
            if (!viewModel.resumedState.value) return
            if (viewModel.selectedGame.value?.id != game.id || !viewModel.active) return
            delay(20_000L)
            // The state is checked again after the wait, since the app may have paused or the
            // selection changed meanwhile.
            if (!viewModel.resumedState.value) return
            if (viewModel.selectedGame.value?.id != game.id || !viewModel.active || !currentCoroutineContext().isActive) return
        }
    }
}
