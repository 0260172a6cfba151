/*
 * Wraps the standings rows; a missing entries field decodes as an empty list.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnStandingsGroupDto(
    val entries: List<EspnStandingsEntryDto> = emptyList()
)
