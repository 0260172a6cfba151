package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * One side's line in an odds entry; every key may be absent.
 */
@Serializable
data class EspnTeamOddsDto(
    val favorite: Boolean? = null,
    val underdog: Boolean? = null,
    val moneyLine: Double? = null,
    val spreadOdds: Double? = null,
)
