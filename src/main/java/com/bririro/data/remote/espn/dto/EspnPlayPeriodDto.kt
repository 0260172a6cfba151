/*
 * Decodes a type, a number and display text, and any missing JSON field becomes null.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnPlayPeriodDto(
    val type: String? = null,
    val number: Int? = null,
    val displayValue: String? = null
)
