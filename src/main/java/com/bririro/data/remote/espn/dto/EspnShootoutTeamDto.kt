/*
 * Groups one team's shootout shots; missing shots decode as an empty list.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnShootoutTeamDto(
    val id: String? = null,
    val team: String? = null,
    val shots: List<EspnShootoutShotDto> = emptyList()
)
