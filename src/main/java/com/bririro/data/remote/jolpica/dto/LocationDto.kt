/*
 * Locality and country of a place, each null when not supplied.
 */
package com.bririro.data.remote.jolpica.dto

import kotlinx.serialization.Serializable

@Serializable
data class LocationDto(
    val locality: String? = null,
    val country: String? = null
)
