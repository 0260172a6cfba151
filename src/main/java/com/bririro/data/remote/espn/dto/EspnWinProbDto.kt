/*
 * Serializable win-probability entry whose home and tie percentages and play id default to null.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnWinProbDto(
    val homeWinPercentage: Double? = null,
    val tiePercentage: Double? = null,
    val playId: String? = null,
)
