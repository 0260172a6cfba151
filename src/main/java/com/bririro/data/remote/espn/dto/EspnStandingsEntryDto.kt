/*
 * Pairs one team with its stat list; a missing stats field decodes as an empty list.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnStandingsEntryDto(
    val team: EspnStandingsTeamDto? = null,
    val stats: List<EspnStandingsStatDto> = emptyList()
)
