/*
 * Holds one game from a league scoreboard with its teams, broadcasts and optional odds, and
 * derives live, final and upcoming flags from its status state.
 */
package com.bririro.domain.model.sports

/**
 * A single game on a sports league's scoreboard.
 */
data class SportsGame(
    val id: String,
    val league: LeagueRef,
    val shortName: String,
    val startTimeIso: String?,
    val status: GameStatus,
    val away: SportsTeam?,
    val home: SportsTeam?,
    val broadcasts: List<String> = emptyList(),
    val odds: GameOdds? = null,
) {
    /**
     * Each flag checks status.state against a single GameState value.
     */
    val isLive: Boolean get() = status.state == GameState.IN
    val isFinal: Boolean get() = status.state == GameState.POST
    val isUpcoming: Boolean get() = status.state == GameState.PRE
}
