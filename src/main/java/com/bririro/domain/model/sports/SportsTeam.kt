package com.bririro.domain.model.sports

/**
 * One competitor in a game. [score] and [shootoutScore] are kept separate, never folded
 * into one number.
 */
data class SportsTeam(
    val displayName: String,
    val abbreviation: String,
    val logoUrl: String?,
    val score: String?,
    val record: String?,
    val isHome: Boolean,
    val teamId: String? = null,
    val isWinner: Boolean = false,
    val shootoutScore: Int? = null,
)
