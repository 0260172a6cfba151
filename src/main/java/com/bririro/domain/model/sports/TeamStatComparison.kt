package com.bririro.domain.model.sports

/** One stat of a game shown for both teams, away value first. */
data class TeamStatComparison(
    val label: String,
    val awayValue: String,
    val homeValue: String,
)
