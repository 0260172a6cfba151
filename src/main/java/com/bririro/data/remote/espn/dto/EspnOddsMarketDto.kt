/*
 * Holds one odds market's home, away, over and under sides, each null when the JSON omits it.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnOddsMarketDto(
    val home: EspnOddsSideDto? = null,
    val away: EspnOddsSideDto? = null,
    val over: EspnOddsSideDto? = null,
    val under: EspnOddsSideDto? = null
)
