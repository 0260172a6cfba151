package com.bririro.domain.model.sports

/**
 * One penalty-shootout kick.
 */
data class ShootoutAttempt(
    val side: GoalSide?,
    val taker: String?,
    val order: Int,
    val scored: Boolean,
)
