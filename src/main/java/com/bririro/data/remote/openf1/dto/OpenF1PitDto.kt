package com.bririro.data.remote.openf1.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One pit stop.
 */
@Serializable
data class OpenF1PitDto(
    @SerialName("driver_number") val driverNumber: Int? = null,
    @SerialName("lap_number") val lapNumber: Int? = null,
    @SerialName("pit_duration") val pitDuration: Double? = null,
    @SerialName("date") val date: String? = null
)
