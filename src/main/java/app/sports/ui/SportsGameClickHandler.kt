/*
 * Handles a tap on a game card. It records the game in selectedGame, then either opens its detail
 * or passes it to the view model, depending on kind. Opening the detail works through view-model
 * state shared with other code. It replaces detailState, and it cancels any earlier scoreJob and
 * pollJob before starting new ones, so a new click stops the jobs an earlier click started.
 */
package app.sports.ui

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.domain.model.sports.SportsGame
import kotlinx.coroutines.launch

/**
 * Click callback for a game card. [kind] 0 opens the game's detail view; any other kind
 * only selects the game and hands it to the view model.
 */
internal class SportsGameClickHandler(
    private val viewModel: SportsViewModel,
    private val selectedGame: androidx.compose.runtime.MutableState<SportsGame?>,
    private val kind: Int,
) : (SportsGame) -> Unit {
    override fun invoke(game: SportsGame) {
        when (kind) {
            0 -> {
                android.util.Log.i("SportsDetail", "card OK -> openDetail ${game.shortName} (live=${game.isLive})")
                // This is set before the active check, so the selection changes even when the
                // detail is not opened.
                selectedGame.value = game
                if (viewModel.active) {
                    android.util.Log.i("SportsDetail", "open: id=${game.id} sport=${game.league.id} ${game.shortName} state=${game.status.state} broadcasts=${game.broadcasts}")
                    viewModel.detailState.value = GameDetailState(
                        game = game,
                        isLoading = true,
                        summary = null,
                        errorMessage = null,
                        standings = emptyList(),
                        null,
                        null,
                        emptyList(),
                    )
                    viewModel.watchGame(game)
                    viewModel.scoreJob?.cancel(null)
                    viewModel.scoreJob = viewModel.viewModelScope.launch { viewModel.detail.loadGame(game) }
                    viewModel.startOverlay(game, game.broadcasts)
                    // Only live games get a polling job.
                    viewModel.pollJob?.cancel(null)
                    // The cancel above happens for every game, so opening a game that is not live
                    // stops the previous live poll.
                    if (game.isLive) {
                        viewModel.pollJob = viewModel.viewModelScope.launch {
                            // Loops until cancelled, waiting one interval before each refresh and
                            // skipping the refresh while the view model is inactive.
                            while (true) {
                                kotlinx.coroutines.delay(SportsViewModel.LIVE_POLL_MS)
                                if (viewModel.active) viewModel.refreshSport()
                            }
                        }
                    }
                }
            }
            else -> {
                // No detail load or polling starts on this path.
                selectedGame.value = game
                viewModel.onGameSelected(game)
            }
        }
    }
}
