package app.sports.ui

import app.library.browse.EspnSportsRepository
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.LeagueRef
import kotlinx.coroutines.CoroutineScope

/** Carga los detalles del equipo seleccionado y actualiza el estado solo si sigue seleccionado. */
internal class TeamDetailLoader(
    private val viewModel: SportsViewModel,
    private val league: LeagueRef,
    private val teamId: String,
) {
    /**
     * Runs the fetch and applies the result only while this team is still the selected one.
     */
    suspend fun load() {
        // The cast throws ClassCastException if the repository is any other implementation.
        when (val result = (viewModel.sportsRepository as EspnSportsRepository).fetchTeamDetail(league, teamId)) {
            is Result.Success -> if (viewModel.timingState.value?.teamId == teamId) {
                viewModel.timingState.value =
                    viewModel.timingState.value?.copy(isLoading = false, detail = result.data, errorMessage = null)
            }
            is Result.Error -> if (viewModel.timingState.value?.teamId == teamId) {
                viewModel.timingState.value =
                    viewModel.timingState.value?.copy(isLoading = false, errorMessage = result.message)
            }
            is Result.Loading -> Unit
        }
    }
}

/** The open team's detail, which this loader's given lines read under the name timingState. */
private val SportsViewModel.timingState get() = teamDetailState

/** The team detail load that a team row's click launches in the view model's scope. */
internal fun TeamDetailLoadJob(viewModel: SportsViewModel, league: LeagueRef, teamId: String): suspend CoroutineScope.() -> Unit =
    { TeamDetailLoader(viewModel, league, teamId).load() }
