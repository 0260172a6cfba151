package com.bririro.data.remote.openf1.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A driver's position at a moment of the session.
 */
@Serializable
data class OpenF1PositionDto(
    @SerialName("driver_number") val driverNumber: Int? = null,
    @SerialName("position") val position: Int? = null,
    @SerialName("date") val date: String? = null
)
