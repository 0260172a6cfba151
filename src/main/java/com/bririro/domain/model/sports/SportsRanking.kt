package com.bririro.domain.model.sports

/**
 * Domain model for college football/basketball rankings.
 */
data class SportsRanking(
    val sport: RankingSport,
    val name: String,
    val shortName: String,
    val headline: String?,
    val teams: List<RankedTeam>
)
