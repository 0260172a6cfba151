/*
 * Carries one line-score value as a number and display text, both optional.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnLineScoreDto(
    val value: Double? = null,
    val displayValue: String? = null
)
