/*
 * Holds one driver record decoded by kotlinx.serialization, mapping each snake_case JSON key onto
 * a camelCase Kotlin property.
 */
package com.bririro.data.remote.openf1.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so an object missing any of these keys still
 * decodes and leaves that property null.
 */
@Serializable
data class OpenF1DriverDto(
    @SerialName("driver_number") val driverNumber: Int? = null,
    @SerialName("full_name") val fullName: String? = null,
    @SerialName("name_acronym") val nameAcronym: String? = null,
    @SerialName("team_name") val teamName: String? = null,
    @SerialName("team_colour") val teamColour: String? = null,
    @SerialName("headshot_url") val headshotUrl: String? = null,
    @SerialName("country_code") val countryCode: String? = null
)
