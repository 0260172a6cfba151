package com.bririro.data.remote.jolpica.dto

import kotlinx.serialization.Serializable

/**
 * A constructor (team).
 */
@Serializable
data class ConstructorDto(
    val constructorId: String? = null,
    val name: String? = null,
    val nationality: String? = null,
)
