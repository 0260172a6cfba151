/*
 * Holds one interval record decoded by kotlinx.serialization from snake_case JSON keys.
 */
package com.bririro.data.remote.openf1.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Both gap fields stay raw JsonElement, so a number, string or JSON null decodes without a fixed
 * type, and callers must interpret it. The date stays an unparsed string.
 */
@Serializable
data class OpenF1IntervalDto(
    @SerialName("driver_number") val driverNumber: Int? = null,
    @SerialName("gap_to_leader") val gapToLeader: JsonElement? = null,
    @SerialName("interval") val interval: JsonElement? = null,
    @SerialName("date") val date: String? = null
)
