/*
 * Calls refreshScoreboard on the sports view model as one suspending step.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerSportsViewModel

class SportsPlayerInitContinuation(
    private val sportsViewModel: PlayerSportsViewModel
) {
    suspend operator fun invoke() {
        sportsViewModel.refreshScoreboard()
    }
}
