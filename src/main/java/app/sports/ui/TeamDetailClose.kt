package app.sports.ui

import com.bririro.app.ui.screens.sports.SportsViewModel

/** Closes the team detail dialog (the sports screen's dismiss); reloadTeamDetail is its retry. */
internal fun SportsViewModel.closeTeamDetail() {
    teamDetailState.value = null
}
