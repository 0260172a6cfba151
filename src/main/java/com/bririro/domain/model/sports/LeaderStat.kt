package com.bririro.domain.model.sports

/** One of a team's leaders for a category. */
data class LeaderStat(
    val category: String,
    val playerName: String,
    val statLine: String
)
