/*
 * Serializable holder of rank fields; every property defaults to null, so keys missing from the
 * input decode as null instead of failing.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnRankDto(
    val current: Int? = null,
    val previous: Int? = null,
    val points: Double? = null,
    val firstPlaceVotes: Int? = null,
    val trend: String? = null,
    val recordSummary: String? = null,
    val team: EspnRankTeamDto? = null
)
