/*
 * Refreshes the overlay that the shared overlay mode selects. NONE does nothing, FANTASY refreshes
 * the fantasy session and then starts polling, and SPORTS refreshes the sports summary. The mode
 * is read once per call, so a later change waits for the next invoke.
 */
package app.player.coroutines

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel
import com.bririro.app.ui.screens.player.PlayerSportsViewModel
import androidx.compose.runtime.MutableState

class SportsRefreshCollector(
    private val yahooViewModel: YahooFantasyViewModel,
    private val sportsViewModel: PlayerSportsViewModel,
    private val stateFlow: MutableState<OverlayMode>
) {
    suspend operator fun invoke() {
        when (stateFlow.value) {
            OverlayMode.NONE -> return
            OverlayMode.FANTASY -> {
                yahooViewModel.refreshSession()
                yahooViewModel.startPolling()
            }
            OverlayMode.SPORTS -> {
                sportsViewModel.refreshSummary()
            }
        }
    }
}
