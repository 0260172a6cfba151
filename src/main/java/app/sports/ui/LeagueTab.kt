package app.sports.ui

import com.bririro.domain.model.sports.LeagueRef

/**
 * A tab showing the games of a single league.
 */
data class LeagueTab(val league: LeagueRef) : SportsTab {
    /**
     * The tab id is the league id, so two tabs for the same league share one id.
     */
    override fun getId(): String = league.id
    override fun getLabel(): String = league.displayName

    override fun toString(): String = "Team(league=$league)"
}
