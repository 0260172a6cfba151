/*
 * Decodes one situation player, whose playerId here is a Long, not a String.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnSituationPlayerDto(
    val playerId: Long? = null,
    val athlete: EspnAthleteRefDto? = null,
    val summary: String? = null
)
