package com.bririro.domain.repository

import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.RankingSport
import com.bririro.domain.model.sports.SportsGame
import com.bririro.domain.model.sports.SportsRanking
import com.bririro.domain.model.sports.TeamDetail
import com.bririro.domain.model.sports.TeamStanding

/** Scores, game details, standings and rankings from the sports feeds. */
interface SportsRepository {
    /** The league's games; [forceRefresh] skips the cache. */
    suspend fun getScoreboard(league: LeagueRef, forceRefresh: Boolean): Result<List<SportsGame>>

    suspend fun getGames(league: LeagueRef, forceRefresh: Boolean): Result<List<SportsGame>> = getScoreboard(league, forceRefresh)

    suspend fun fetchScoreboard(league: LeagueRef, forceRefresh: Boolean): Result<List<SportsGame>> = getScoreboard(league, forceRefresh)

    suspend fun getGameSummary(league: LeagueRef, gameId: String): Result<GameSummary>

    suspend fun getGameSummary(game: SportsGame): Result<GameSummary> = getGameSummary(game.league, game.id)

    suspend fun fetchGameSummary(config: LeagueRef, gameId: String): Result<GameSummary> = getGameSummary(config, gameId)

    suspend fun fetchLeagueStandings(league: LeagueRef): Result<List<TeamStanding>>

    suspend fun getTeamDetail(league: LeagueRef, teamId: String): Result<TeamDetail>

    suspend fun getRankings(sport: RankingSport): Result<SportsRanking>
}
