/*
 * Decodes a standings tree in which each node may hold its own group of rows and nested child
 * nodes; any missing field falls back to its default.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnStandingsDto(
    val name: String? = null,
    val standings: EspnStandingsGroupDto? = null,
    val children: List<EspnStandingsDto> = emptyList()
)
