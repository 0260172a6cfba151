package com.bririro.domain.model.sports

/**
 * One scoring play in a game's timeline, with the side and team it is credited to.
 */
data class ScoringPlay(
    val periodLabel: String?,
    val text: String,
    val side: GoalSide?,
    val teamAbbrev: String?,
    // Running score after this play, when known.
    val awayScore: Int?,
    val homeScore: Int?,
)
