/*
 * Pairs a team with its leader categories; absent leaders decode as empty.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnLeaderTeamDto(
    val team: EspnSummaryTeamDto? = null,
    val leaders: List<EspnLeaderCategoryDto> = emptyList()
)
