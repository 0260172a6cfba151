package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * One team's detail: names, logos, location and its record items ("total", "home", "road").
 */
@Serializable
data class EspnTeamDetailDto(
    val id: String? = null,
    val displayName: String? = null,
    val shortDisplayName: String? = null,
    val abbreviation: String? = null,
    val location: String? = null,
    val logos: List<EspnLogoDto> = emptyList(),
    val record: EspnTeamRecordDto? = null,
)
