package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * A team as the summary feed names it (header, boxscore, plays, leaders).
 */
@Serializable
data class EspnSummaryTeamDto(
    val id: String? = null,
    val abbreviation: String? = null,
    val displayName: String? = null,
    val shortDisplayName: String? = null,
    val logo: String? = null,
    val logos: List<EspnLogoDto> = emptyList(),
)
