/*
 * Holds one standings stat as display text and number; missing keys decode to null.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnStandingsStatDto(
    val name: String? = null,
    val type: String? = null,
    val displayValue: String? = null,
    val value: Double? = null
)
