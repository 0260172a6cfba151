package com.bririro.data.remote.openf1.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One completed lap; the duration is in seconds and absent for an untimed lap.
 */
@Serializable
data class OpenF1LapDto(
    @SerialName("driver_number") val driverNumber: Int? = null,
    @SerialName("lap_number") val lapNumber: Int? = null,
    @SerialName("lap_duration") val lapDuration: Double? = null,
    @SerialName("date_start") val dateStart: String? = null
)
