package com.bririro.data.remote.jolpica.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The circuit of a race, with its location.
 */
@Serializable
data class CircuitDto(
    val circuitId: String? = null,
    val circuitName: String? = null,
    @SerialName("Location") val location: LocationDto? = null,
)
