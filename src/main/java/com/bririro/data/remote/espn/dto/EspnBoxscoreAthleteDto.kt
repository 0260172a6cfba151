/*
 * Box-score row holding an optional athlete ref and starter flag, plus stat strings that default
 * to empty.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnBoxscoreAthleteDto(
    val athlete: EspnAthleteRefDto? = null,
    val starter: Boolean? = null,
    val stats: List<String> = emptyList(),
)
