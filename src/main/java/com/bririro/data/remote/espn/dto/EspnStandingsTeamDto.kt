/*
 * Identifies a standings team by id, abbreviation and display name, each optional.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnStandingsTeamDto(
    val id: String? = null,
    val abbreviation: String? = null,
    val displayName: String? = null
)
