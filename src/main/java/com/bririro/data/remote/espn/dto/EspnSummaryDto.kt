/*
 * Models an event summary payload as kotlinx serializable data classes, with each team's injury
 * report holding athlete and status pairs. Each property has a default, so keys missing from the
 * payload decode to null or an empty list rather than failing.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * scoringPlays, keyEvents and plays all use EspnScoringPlayDto, so these three lists decode into
 * one shape.
 */
@Serializable
data class EspnSummaryDto(
    val header: EspnSummaryHeaderDto? = null,
    val boxscore: EspnBoxscoreDto? = null,
    val gameInfo: EspnGameInfoDto? = null,
    val scoringPlays: List<EspnScoringPlayDto> = emptyList(),
    val keyEvents: List<EspnScoringPlayDto> = emptyList(),
    val shootout: List<EspnShootoutTeamDto> = emptyList(),
    val situation: EspnSituationDto? = null,
    val plays: List<EspnScoringPlayDto> = emptyList(),
    val leaders: List<EspnLeaderTeamDto> = emptyList(),
    val winprobability: List<EspnWinProbDto> = emptyList(),
    val pickcenter: List<EspnOddsDto> = emptyList(),
    val injuries: List<EspnInjuryTeamDto> = emptyList(),
)

/** A team's injury report in the summary. */
@Serializable
data class EspnInjuryTeamDto(
    val team: EspnSummaryTeamDto? = null,
    val injuries: List<EspnInjuryDto> = emptyList(),
)

/** One injured player and their status (Out, Questionable ...). */
@Serializable
data class EspnInjuryDto(
    val athlete: EspnAthleteRefDto? = null,
    val status: String? = null,
)
