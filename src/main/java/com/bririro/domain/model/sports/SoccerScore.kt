package com.bririro.domain.model.sports

/**
 * A soccer score as away and home goal counts.
 */
data class SoccerScore(
    val away: Int,
    val home: Int,
)
