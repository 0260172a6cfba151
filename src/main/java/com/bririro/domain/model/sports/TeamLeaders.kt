/*
 * Groups one side's leader stats with that team's optional abbreviation.
 */
package com.bririro.domain.model.sports

data class TeamLeaders(
    val side: GoalSide,
    val abbreviation: String?,
    val leaders: List<LeaderStat>
)
