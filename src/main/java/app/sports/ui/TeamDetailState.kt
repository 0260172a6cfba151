/*
 * Holds one team's detail view: team identity, a loading flag, and an optional loaded detail and
 * error message.
 */
package app.sports.ui

import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.TeamDetail

data class TeamDetailState(
    val league:       LeagueRef,
    val teamId:       String,
    val name:         String,
    val logoUrl:      String?,
    val isLoading:    Boolean,
    val detail:       TeamDetail?,
    val errorMessage: String?,
)
