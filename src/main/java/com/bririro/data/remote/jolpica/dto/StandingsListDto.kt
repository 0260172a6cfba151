package com.bririro.data.remote.jolpica.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One standings list; only one of the two lists is filled, by the endpoint asked.
 */
@Serializable
data class StandingsListDto(
    val season: String? = null,
    val round: String? = null,
    @SerialName("DriverStandings") val driverStandings: List<DriverStandingDto> = emptyList(),
    @SerialName("ConstructorStandings") val constructorStandings: List<ConstructorStandingDto> = emptyList(),
)
