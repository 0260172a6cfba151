/*
 * Serializable athlete reference whose id and names default to null when absent.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnAthleteRefDto(
    val id: String? = null,
    val displayName: String? = null,
    val shortName: String? = null,
)
