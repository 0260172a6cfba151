/*
 * Pairs an optional team with its stat groups; missing fields decode as null or an empty list.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnBoxscorePlayersDto(
    val team: EspnSummaryTeamDto? = null,
    val statistics: List<EspnBoxscoreStatGroupDto> = emptyList()
)
