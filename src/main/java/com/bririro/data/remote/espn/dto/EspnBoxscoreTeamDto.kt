/*
 * Holds one team's boxscore side, team and statistics; missing keys decode as null or an empty
 * list.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnBoxscoreTeamDto(
    val homeAway: String? = null,
    val team: EspnSummaryTeamDto? = null,
    val statistics: List<EspnTeamStatDto> = emptyList()
)
