package com.bririro.domain.model.sports

/** One labelled stat of a team, e.g. "Win %" ".500". */
data class TeamStatLine(
    val label: String,
    val value: String,
)
