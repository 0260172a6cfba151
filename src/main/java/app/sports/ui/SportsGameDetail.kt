package app.sports.ui

import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.domain.model.sports.SportsGame

/** Opens [teamId]'s detail from [game]'s detail (loading, then the repository's answer through reloadTeamDetail). */
internal fun SportsViewModel.openTeamDetail(game: SportsGame, teamId: String, name: String, logoUrl: String?) {
    teamDetailState.value = TeamDetailState(game.league, teamId, name, logoUrl, true, null, null)
    reloadTeamDetail()
}
