/*
 * Decodes betting odds with kotlinx.serialization into provider, summary text, numeric over/under
 * and spread, away and home team odds, and three market objects; every field defaults to null, so
 * a missing key still decodes.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnOddsDto(
    val provider: EspnOddsProviderDto? = null,
    val details: String? = null,
    val overUnder: Double? = null,
    val spread: Double? = null,
    val awayTeamOdds: EspnTeamOddsDto? = null,
    val homeTeamOdds: EspnTeamOddsDto? = null,
    val moneyline: EspnOddsMarketDto? = null,
    val pointSpread: EspnOddsMarketDto? = null,
    val total: EspnOddsMarketDto? = null
)
