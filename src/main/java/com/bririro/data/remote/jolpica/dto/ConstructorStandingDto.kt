package com.bririro.data.remote.jolpica.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A constructor's place in the standings.
 */
@Serializable
data class ConstructorStandingDto(
    val position: String? = null,
    val points: String? = null,
    val wins: String? = null,
    @SerialName("Constructor") val constructor: ConstructorDto? = null,
)
