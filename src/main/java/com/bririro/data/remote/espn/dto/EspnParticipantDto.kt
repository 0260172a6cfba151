/*
 * Decodes an optional athlete reference, which stays null when the JSON has no such key.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnParticipantDto(
    val athlete: EspnAthleteRefDto? = null
)
