package com.bririro.data.remote.jolpica.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A driver's place in the standings; numbers stay strings as the feed sends them.
 */
@Serializable
data class DriverStandingDto(
    val position: String? = null,
    val points: String? = null,
    val wins: String? = null,
    @SerialName("Driver") val driver: DriverDto? = null,
    @SerialName("Constructors") val constructors: List<ConstructorDto> = emptyList(),
)
