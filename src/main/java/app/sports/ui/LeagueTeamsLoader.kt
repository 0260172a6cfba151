package app.sports.ui

import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.app.vpn.VpnValueMapper
import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.LeagueRef

/** Carga los datos de la liga seleccionada y solo aplica la respuesta si sigue activa. */
internal class LeagueTeamsLoader(
    private val viewModel: SportsViewModel,
    private val league: LeagueRef,
) {
    /**
     * Marks loading first and clears the old error before the request, so the UI never shows a
     * stale error while fetching.
     */
    suspend fun load() {
        viewModel.loadingFlag.value = true
        viewModel.gamesError.value = null
        // If this call throws, the flag stays true and live refresh is not started.
        // The league's scoreboard, as app.futures' fetchLeagueStandings loads it (the repository's fetchLeague).
        when (val result = viewModel.sportsRepository.getGames(league, false)) {
            is Result.Success -> if (viewModel.selectedLeague.value == league) {
                // Sorted by the first key, with ties broken by the second.
                viewModel.gamesState.value = result.data.sortedWith(
                    compareBy(VpnValueMapper(28), VpnValueMapper(29)),
                )
                viewModel.gamesError.value = null
            }
            is Result.Error -> if (viewModel.selectedLeague.value == league) {
                // On error, the list is cleared so the message is not shown beside the previous
                // league's rows.
                viewModel.gamesState.value = emptyList()
                viewModel.gamesError.value = result.message
            }
            Result.Loading -> Unit
        }
        // Runs on every outcome, even when the result was discarded.
        viewModel.loadingFlag.value = false
        viewModel.startLiveRefresh()
    }
}
