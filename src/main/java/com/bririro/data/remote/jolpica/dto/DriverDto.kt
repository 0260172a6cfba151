package com.bririro.data.remote.jolpica.dto

import kotlinx.serialization.Serializable

/**
 * A driver; every key may be absent.
 */
@Serializable
data class DriverDto(
    val driverId: String? = null,
    val permanentNumber: String? = null,
    val code: String? = null,
    val givenName: String? = null,
    val familyName: String? = null,
    val nationality: String? = null,
)
