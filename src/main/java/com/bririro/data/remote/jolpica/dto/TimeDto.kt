package com.bririro.data.remote.jolpica.dto

import kotlinx.serialization.Serializable

/**
 * A race or lap time as text, for example "1:31:44.742".
 */
@Serializable
data class TimeDto(
    val millis: String? = null,
    val time: String? = null,
)
