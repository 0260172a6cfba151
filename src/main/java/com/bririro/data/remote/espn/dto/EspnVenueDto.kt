/*
 * Serializable venue holding only a full name, which decodes to null when absent.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnVenueDto(
    val fullName: String? = null,
)
