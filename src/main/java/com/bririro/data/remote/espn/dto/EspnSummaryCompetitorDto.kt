/*
 * Models one competitor in a decoded game summary, including its team, per-period line scores,
 * records, hits and errors.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent JSON keys decode to null or an empty list; score is a
 * string, while shootoutScore is numeric.
 */
@Serializable
data class EspnSummaryCompetitorDto(
    val id: String? = null,
    val homeAway: String? = null,
    val score: String? = null,
    val shootoutScore: Double? = null,
    val team: EspnSummaryTeamDto? = null,
    val linescores: List<EspnLineScoreDto> = emptyList(),
    val record: List<EspnRecordDto> = emptyList(),
    val hits: Int? = null,
    val errors: Int? = null
)
