package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * The team of a poll rank; logos may be absent.
 */
@Serializable
data class EspnRankTeamDto(
    val id: String? = null,
    val name: String? = null,
    val nickname: String? = null,
    val abbreviation: String? = null,
    val location: String? = null,
    val logo: String? = null,
    val logos: List<EspnRankLogoDto> = emptyList(),
)
