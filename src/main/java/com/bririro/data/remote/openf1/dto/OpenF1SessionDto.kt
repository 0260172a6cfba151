package com.bririro.data.remote.openf1.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One session record; every key may be absent, so callers check sessionKey and the dates.
 */
@Serializable
data class OpenF1SessionDto(
    @SerialName("session_key") val sessionKey: Int? = null,
    @SerialName("session_name") val sessionName: String? = null,
    @SerialName("session_type") val sessionType: String? = null,
    @SerialName("country_name") val countryName: String? = null,
    @SerialName("circuit_short_name") val circuitShortName: String? = null,
    @SerialName("year") val year: Int? = null,
    @SerialName("date_start") val dateStart: String? = null,
    @SerialName("date_end") val dateEnd: String? = null
)
