package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * Venue defaults to null, so payloads without a venue key still decode.
 */
@Serializable
data class EspnGameInfoDto(
    val venue: EspnVenueDto? = null
)
