package com.bririro.data.remote.openf1.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One stint on a set of tyres, from lapStart to lapEnd.
 */
@Serializable
data class OpenF1StintDto(
    @SerialName("driver_number") val driverNumber: Int? = null,
    @SerialName("stint_number") val stintNumber: Int? = null,
    @SerialName("lap_start") val lapStart: Int? = null,
    @SerialName("lap_end") val lapEnd: Int? = null,
    @SerialName("compound") val compound: String? = null,
    @SerialName("tyre_age_at_start") val tyreAgeAtStart: Int? = null
)
