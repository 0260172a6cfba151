package com.bririro.domain.model.sports

/**
 * One goal in a match. [side] is [GoalSide.AWAY]/[GoalSide.HOME] when known; null if not.
 */
data class GoalEvent(
    val side: GoalSide?,
    val teamAbbrev: String?,
    val scorer: String?,
    /** Match minute, or null if absent. */
    val minute: Int?,
    /** Clock label, or null. */
    val clockLabel: String?,
    /** This goal was a *penalty-shootout* conversion. */
    val penaltyShootout: Boolean = false
)
