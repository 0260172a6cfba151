package com.bririro.data.remote.espn

import com.bririro.data.remote.espn.dto.EspnCompetitorDto
import com.bririro.data.remote.espn.dto.EspnEventDto
import com.bririro.data.remote.espn.dto.EspnOddsDto
import com.bririro.domain.model.sports.GameOdds
import com.bririro.domain.model.sports.GameState
import com.bririro.domain.model.sports.GameStatus
import com.bririro.domain.model.sports.GoalSide
import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.SportsGame
import com.bririro.domain.model.sports.SportsTeam

/**
 * Maps one scoreboard event into a [SportsGame] of [league]; an event without an id or competition is dropped.
 * The event's own status wins over the competition's when both are present.
 */
fun EspnEventDto.toSportsGame(league: LeagueRef): SportsGame? {
    val eventId = id?.takeIf { it.isNotBlank() } ?: return null
    val competition = competitions.firstOrNull() ?: return null
    val statusDto = status ?: competition.status
    val away = competition.competitors.firstOrNull { it.homeAway == "away" }
    val home = competition.competitors.firstOrNull { it.homeAway == "home" }
    return SportsGame(
        id = eventId,
        league = league,
        shortName = shortName ?: name ?: eventId,
        startTimeIso = date,
        status = GameStatus(
            state = GameState.fromEspnState(statusDto?.type?.state),
            displayClock = statusDto?.displayClock,
            period = statusDto?.period,
            detail = statusDto?.type?.shortDetail ?: statusDto?.type?.detail,
        ),
        away = away?.toSportsTeam(isHome = false),
        home = home?.toSportsTeam(isHome = true),
        // Names are kept in feed order without repeats, national feeds first as ESPN lists them.
        broadcasts = competition.broadcasts.flatMap { it.names }.filter { it.isNotBlank() }.distinct(),
        odds = competition.odds.firstOrNull()?.toGameOdds(),
    )
}

private fun EspnCompetitorDto.toSportsTeam(isHome: Boolean): SportsTeam? {
    val team = team ?: return null
    val name = team.displayName ?: team.shortDisplayName ?: team.name ?: return null
    return SportsTeam(
        displayName = name,
        abbreviation = team.abbreviation ?: name.take(3).uppercase(),
        logoUrl = team.logo ?: team.logos.firstOrNull { !it.href.isNullOrBlank() }?.href,
        score = score,
        // The overall record ("total") is preferred; otherwise the first record listed.
        record = (records.firstOrNull { it.type == "total" } ?: records.firstOrNull())?.summary,
        isHome = isHome,
        teamId = team.id ?: id,
        isWinner = winner == true,
        shootoutScore = shootoutScore?.toInt(),
    )
}

private fun EspnOddsDto.toGameOdds(): GameOdds = GameOdds(
    provider = provider?.name,
    details = details,
    spread = spread?.toString(),
    overUnder = overUnder?.toString(),
    awayMoneyLine = awayTeamOdds?.moneyLine?.toInt()?.let { if (it > 0) "+$it" else "$it" },
    homeMoneyLine = homeTeamOdds?.moneyLine?.toInt()?.let { if (it > 0) "+$it" else "$it" },
    favorite = when {
        homeTeamOdds?.favorite == true -> GoalSide.HOME
        awayTeamOdds?.favorite == true -> GoalSide.AWAY
        else -> null
    },
    awaySpread = pointSpread?.away?.close?.line,
    homeSpread = pointSpread?.home?.close?.line,
)
