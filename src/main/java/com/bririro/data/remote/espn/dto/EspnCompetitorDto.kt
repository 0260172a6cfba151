/*
 * Models one competitor within a competition's list; score decodes as a nullable string,
 * shootoutScore as a nullable double, and records defaults to empty.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnCompetitorDto(
    val id: String? = null,
    val homeAway: String? = null,
    val score: String? = null,
    val winner: Boolean? = null,
    val shootoutScore: Double? = null,
    val team: EspnTeamDto? = null,
    val records: List<EspnRecordDto> = emptyList()
)
