/*
 * Reloads a live game's detail every 20 seconds. This continues while that game stays in the
 * detail view, is live and not final, and the view model is active. Because the delay comes first,
 * the first reload happens 20 seconds after start.
 */
package app.sports.ui

import android.util.Log
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.domain.model.sports.SportsGame
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class SportsDetailLiveRefresh(val viewModel: SportsViewModel, val game: SportsGame) {
    suspend fun run() {
        if (!currentCoroutineContext().isActive) return
        while (true) {
            delay(20_000L)
            val state = viewModel.detailState.value
            // A null detail state or a different game in the view also ends the loop.
            if (state == null || state.game.id != game.id || !state.game.isLive() || !viewModel.active) return
            val summary = state.summary
            if (viewModel.isFinalStatus(summary?.statusDetail)) return
            Log.i("SportsDetail", "live-refresh tick: id=${game.id} ${game.shortName} (one-game poll, 20000ms)")
            viewModel.loadDetail(game)
            if (!currentCoroutineContext().isActive) return
        }
    }
}

/** Whether the game is in progress, in the call form this refresh reads it. */
private fun SportsGame.isLive(): Boolean = isLive
