package com.bririro.data.remote.jolpica.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One driver's result in a race.
 */
@Serializable
data class ResultDto(
    val number: String? = null,
    val position: String? = null,
    val points: String? = null,
    val grid: String? = null,
    val laps: String? = null,
    val status: String? = null,
    @SerialName("Driver") val driver: DriverDto? = null,
    @SerialName("Constructor") val constructor: ConstructorDto? = null,
    @SerialName("Time") val time: TimeDto? = null,
    @SerialName("FastestLap") val fastestLap: FastestLapDto? = null,
)
