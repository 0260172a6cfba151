/*
 * Holds one scoring play decoded from JSON with kotlinx.serialization; every property has a
 * default, so keys missing from the payload decode to null or an empty list.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * The two lists default to empty rather than null, so callers can iterate them without null
 * checks.
 */
@Serializable
data class EspnScoringPlayDto(
    val id: String? = null,
    val type: EspnPlayTypeDto? = null,
    val text: String? = null,
    val shortText: String? = null,
    val clock: EspnPlayClockDto? = null,
    val team: EspnSummaryTeamDto? = null,
    val athletesInvolved: List<EspnAthleteRefDto> = emptyList(),
    val participants: List<EspnParticipantDto> = emptyList(),
    val scoringPlay: Boolean? = null,
    val shootout: Boolean? = null,
    val scoreValue: Int? = null,
    val awayScore: Int? = null,
    val homeScore: Int? = null,
    val period: EspnPlayPeriodDto? = null
)
