/*
 * Decodes one leader entry; every field defaults to null when absent.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnLeaderEntryDto(
    val displayValue: String? = null,
    val summary: String? = null,
    val athlete: EspnAthleteRefDto? = null
)
