package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * Venue defaults to null, so payloads without a venue key still decode.
 */
@Serializable
data class EspnGameInfoDto(
    val venue: EspnVenueDto? = null,
    val weather: EspnWeatherDto? = null,
    val officials: List<EspnOfficialDto> = emptyList(),
)

/** The weather at the venue: its description and the temperature (°F). */
@Serializable
data class EspnWeatherDto(
    val displayValue: String? = null,
    val temperature: Int? = null,
)

/** One of the game's officials and the position they work. */
@Serializable
data class EspnOfficialDto(
    val displayName: String? = null,
    val position: EspnOfficialPositionDto? = null,
)

@Serializable
data class EspnOfficialPositionDto(
    val displayName: String? = null,
)
