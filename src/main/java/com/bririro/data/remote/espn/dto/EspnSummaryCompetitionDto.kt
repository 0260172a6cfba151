package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * The competition in a summary header; absent lists decode as empty.
 */
@Serializable
data class EspnSummaryCompetitionDto(
    val id: String? = null,
    val date: String? = null,
    val status: EspnStatusDto? = null,
    val competitors: List<EspnSummaryCompetitorDto> = emptyList(),
    val broadcasts: List<EspnBroadcastDto> = emptyList(),
)
