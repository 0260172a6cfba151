/*
 * Decodes display text and a Double value, each null when missing from the JSON.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnPlayClockDto(
    val displayValue: String? = null,
    val value: Double? = null
)
