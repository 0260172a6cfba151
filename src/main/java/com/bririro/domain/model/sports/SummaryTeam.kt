/*
 * Holds one team's side of a game summary; scores stay as text, and shootout, hits and errors
 * default to null.
 */
package com.bririro.domain.model.sports

data class SummaryTeam(
    val teamId: String?,
    val displayName: String,
    val abbreviation: String,
    val logoUrl: String?,
    val score: String?,
    val record: String?,
    val isHome: Boolean,
    val lineScores: List<String>,
    val shootoutScore: Int? = null,
    val hits: Int? = null,
    val errors: Int? = null
)
