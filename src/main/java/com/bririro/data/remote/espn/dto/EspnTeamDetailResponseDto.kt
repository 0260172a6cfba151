package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * The team-detail envelope; team is null when the feed has none.
 */
@Serializable
data class EspnTeamDetailResponseDto(
    val team: EspnTeamDetailDto? = null,
)
