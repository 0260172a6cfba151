package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * A scoreboard competitor's team; the scoreboard sends one logo url, other feeds a logos list.
 */
@Serializable
data class EspnTeamDto(
    val id: String? = null,
    val abbreviation: String? = null,
    val displayName: String? = null,
    val shortDisplayName: String? = null,
    val name: String? = null,
    val location: String? = null,
    val logo: String? = null,
    val logos: List<EspnLogoDto> = emptyList(),
)
