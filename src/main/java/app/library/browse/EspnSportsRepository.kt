package app.library.browse

import android.util.Log
import com.bririro.data.remote.espn.EspnRemoteSource
import com.bririro.data.remote.espn.EspnService
import com.bririro.data.remote.espn.dto.EspnNewsDto
import com.bririro.data.remote.espn.dto.EspnStandingsDto
import com.bririro.data.remote.espn.dto.EspnStandingsEntryDto
import com.bririro.data.remote.espn.dto.EspnSummaryCompetitorDto
import com.bririro.data.remote.espn.dto.EspnSummaryDto
import com.bririro.data.remote.espn.dto.EspnTeamRecordItemDto
import com.bririro.data.remote.espn.fetchEventSummary
import com.bririro.data.remote.espn.fetchF1News
import com.bririro.data.remote.espn.fetchRankings
import com.bririro.data.remote.espn.fetchScoreboard
import com.bririro.data.remote.espn.fetchStandings
import com.bririro.data.remote.espn.toSportsGame
import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.GoalEvent
import com.bririro.domain.model.sports.GoalSide
import com.bririro.domain.model.sports.LeaderStat
import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.LiveSituation
import com.bririro.domain.model.sports.NewsHeadline
import com.bririro.domain.model.sports.RankedTeam
import com.bririro.domain.model.sports.RankingSport
import com.bririro.domain.model.sports.ScoringPlay
import com.bririro.domain.model.sports.ShootoutAttempt
import com.bririro.domain.model.sports.SportsGame
import com.bririro.domain.model.sports.SportsRanking
import com.bririro.domain.model.sports.SummaryTeam
import com.bririro.domain.model.sports.TeamDetail
import com.bririro.domain.model.sports.TeamLeaders
import com.bririro.domain.model.sports.TeamStanding
import com.bririro.domain.model.sports.TeamStatComparison
import com.bririro.domain.repository.SportsRepository
import java.time.LocalDate
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/**
 * Scores, game summaries, standings, rankings, team pages and news from ESPN's public feeds.
 *
 * Scoreboards are cached per league (shortly while a game is live), standings per league; a
 * forced refresh skips the scoreboard cache. Every failure becomes a [Result.Error].
 */
class EspnSportsRepository(
    espnApiService: EspnService,
) : SportsRepository {

    /** The ESPN client; its request functions are extensions of [EspnRemoteSource]. */
    val espnApi: EspnRemoteSource = espnApiService as EspnRemoteSource

    private val mutex = Mutex()
    private val scoreboardCache = mutableMapOf<LeagueRef, ScoreboardCacheEntry>()
    private val standingsCache = mutableMapOf<LeagueRef, StandingsCacheEntry>()

    override suspend fun getScoreboard(league: LeagueRef, forceRefresh: Boolean): Result<List<SportsGame>> =
        fetchScoreboard(league, forceRefresh)

    override suspend fun fetchScoreboard(league: LeagueRef, forceRefresh: Boolean): Result<List<SportsGame>> {
        if (!forceRefresh) {
            mutex.withLock {
                val cached = scoreboardCache[league]
                if (cached != null) {
                    @Suppress("UNCHECKED_CAST")
                    val games = cached.games as List<SportsGame>
                    val ttl = if (games.any { it.isLive }) LIVE_SCOREBOARD_TTL_MS else SCOREBOARD_TTL_MS
                    if (System.currentTimeMillis() - cached.fetchedAtMs < ttl) return Result.Success(games)
                }
            }
        }
        return try {
            val games = espnApi.fetchScoreboard(league, null).events.mapNotNull { it.toSportsGame(league) }
            mutex.withLock { scoreboardCache[league] = ScoreboardCacheEntry(games, System.currentTimeMillis()) }
            Result.Success(games)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "scoreboard fetch failed for ${league.id}: ${e.message}", e)
            Result.Error("Couldn't load ${league.displayName} scores.", e)
        }
    }

    suspend fun fetchLeague(league: LeagueRef, forceRefresh: Boolean): Result<List<SportsGame>> =
        fetchScoreboard(league, forceRefresh)

    override suspend fun getGameSummary(league: LeagueRef, gameId: String): Result<GameSummary> =
        fetchGameSummary(league, gameId)

    override suspend fun fetchGameSummary(config: LeagueRef, gameId: String): Result<GameSummary> = try {
        Result.Success(espnApi.fetchEventSummary(config, gameId).toGameSummary(config, gameId))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w(TAG, "summary fetch failed for ${config.id}/$gameId: ${e.message}", e)
        Result.Error("Couldn't load the game details.", e)
    }

    override suspend fun fetchLeagueStandings(league: LeagueRef): Result<List<TeamStanding>> = fetchStandings(league)

    suspend fun fetchStandings(league: LeagueRef): Result<List<TeamStanding>> {
        mutex.withLock {
            val cached = standingsCache[league]
            if (cached != null && System.currentTimeMillis() - cached.fetchedAtMs < STANDINGS_TTL_MS) {
                @Suppress("UNCHECKED_CAST")
                return Result.Success(cached.standings as List<TeamStanding>)
            }
        }
        return try {
            val standings = espnApi.fetchStandings(league, seasonOf(league, LocalDate.now())).toTeamStandings()
            mutex.withLock { standingsCache[league] = StandingsCacheEntry(standings, System.currentTimeMillis()) }
            Result.Success(standings)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "standings fetch failed for ${league.id}: ${e.message}", e)
            Result.Error("Couldn't load ${league.displayName} standings.", e)
        }
    }

    override suspend fun getTeamDetail(league: LeagueRef, teamId: String): Result<TeamDetail> = fetchTeamDetail(league, teamId)

    suspend fun fetchTeamDetail(league: LeagueRef, teamId: String): Result<TeamDetail> = try {
        LoadTeamDetailJob(this, league, teamId).run()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w(TAG, "team detail fetch failed for ${league.id}/$teamId: ${e.message}", e)
        Result.Error("Couldn't load team details.", e)
    }

    override suspend fun getRankings(sport: RankingSport): Result<SportsRanking> = fetchRankings(sport)

    suspend fun fetchRankings(sport: RankingSport): Result<SportsRanking> = try {
        // The first poll listed is the main one (AP for college football and basketball).
        val poll = espnApi.fetchRankings(sport).rankings.firstOrNull()
        if (poll == null) {
            Result.Error("No ${sport.displayName} rankings available.")
        } else {
            val name = poll.name?.takeIf { it.isNotBlank() } ?: sport.displayName
            Result.Success(
                SportsRanking(
                    sport = sport,
                    name = name,
                    shortName = poll.shortName?.takeIf { it.isNotBlank() } ?: name,
                    headline = poll.headline?.takeIf { it.isNotBlank() },
                    teams = poll.ranks.mapNotNull { rank ->
                        val team = rank.team ?: return@mapNotNull null
                        val current = rank.current ?: return@mapNotNull null
                        val previous = rank.previous?.takeIf { it > 0 }
                        RankedTeam(
                            rank = current,
                            teamId = team.id.orEmpty(),
                            name = listOfNotNull(team.location, team.name).joinToString(" ").ifBlank { team.nickname ?: team.abbreviation ?: "Team" },
                            abbreviation = team.abbreviation?.takeIf { it.isNotBlank() },
                            logoUrl = team.logo?.takeIf { it.isNotBlank() } ?: team.logos.firstOrNull { !it.href.isNullOrBlank() }?.href,
                            record = rank.recordSummary?.takeIf { it.isNotBlank() },
                            points = rank.points?.toInt() ?: 0,
                            firstPlaceVotes = rank.firstPlaceVotes ?: 0,
                            // Places gained since the last poll: 8th to 5th gives 3.
                            movement = previous?.let { it - current },
                            isNew = previous == null,
                        )
                    }.sortedBy { it.rank },
                )
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w(TAG, "rankings fetch failed for ${sport.id}: ${e.message}", e)
        Result.Error("Couldn't load the ${sport.displayName} rankings.", e)
    }

    suspend fun fetchF1News(): Result<List<NewsHeadline>> = try {
        Result.Success(toNewsHeadlines(espnApi.fetchF1News()))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w(TAG, "F1 news fetch failed: ${e.message}", e)
        Result.Error("Couldn't load F1 news.", e)
    }

    /** Articles with a headline, in feed order. */
    fun toNewsHeadlines(news: EspnNewsDto): List<NewsHeadline> = news.articles.mapNotNull { article ->
        NewsHeadline(
            headline = article.headline?.takeIf { it.isNotBlank() } ?: return@mapNotNull null,
            description = article.description?.takeIf { it.isNotBlank() },
            published = article.published,
            imageUrl = article.images.firstOrNull { !it.url.isNullOrBlank() }?.url,
            webUrl = article.links?.web?.href ?: article.links?.mobile?.href,
        )
    }

    /** The record of the given type ("total", "home", "road"). */
    fun findRecordItem(type: String, records: List<EspnTeamRecordItemDto>): EspnTeamRecordItemDto? =
        records.firstOrNull { it.type == type }

    /** The value of the first of [names] the record carries. */
    fun findRecordStatValue(record: EspnTeamRecordItemDto?, names: List<String>): Double? =
        names.firstNotNullOfOrNull { name -> record?.stats?.firstOrNull { it.name == name }?.value }

    /** Whole numbers without decimals ("12"), others with one ("-3.5"). */
    fun formatStatNumber(value: Double?): String? = when {
        value == null || value.isNaN() -> null
        value == Math.rint(value) -> value.toLong().toString()
        else -> String.format(Locale.US, "%.1f", value)
    }

    private fun EspnSummaryDto.toGameSummary(league: LeagueRef, gameId: String): GameSummary {
        val competition = header?.competitions?.firstOrNull()
        val awayDto = competition?.competitors?.firstOrNull { it.homeAway == "away" }
        val homeDto = competition?.competitors?.firstOrNull { it.homeAway == "home" }
        val awayId = awayDto?.team?.id ?: awayDto?.id
        val homeId = homeDto?.team?.id ?: homeDto?.id
        fun sideOf(teamId: String?): GoalSide? = when {
            teamId == null -> null
            teamId == homeId -> GoalSide.HOME
            teamId == awayId -> GoalSide.AWAY
            else -> null
        }

        // Team stats are paired by name, in the away team's order; a stat only one side has is skipped.
        val awayStats = boxscore?.teams?.firstOrNull { it.homeAway == "away" }?.statistics.orEmpty()
        val homeStats = boxscore?.teams?.firstOrNull { it.homeAway == "home" }?.statistics.orEmpty()
        val stats = awayStats.mapNotNull { away ->
            val home = homeStats.firstOrNull { it.name == away.name } ?: return@mapNotNull null
            TeamStatComparison(
                label = away.label ?: away.name ?: return@mapNotNull null,
                awayValue = away.displayValue ?: return@mapNotNull null,
                homeValue = home.displayValue ?: return@mapNotNull null,
            )
        }

        val goals = if (!league.isSoccer) emptyList() else keyEvents
            .filter { it.scoringPlay == true && it.shootout != true }
            .map { play ->
                GoalEvent(
                    side = sideOf(play.team?.id),
                    teamAbbrev = play.team?.abbreviation,
                    scorer = play.participants.firstOrNull()?.athlete?.displayName
                        ?: play.athletesInvolved.firstOrNull()?.displayName,
                    // "45'+2'" counts as minute 45.
                    minute = play.clock?.displayValue?.takeWhile { it.isDigit() }?.toIntOrNull()
                        ?: play.clock?.value?.let { (it / 60).toInt() + 1 },
                    clockLabel = play.clock?.displayValue,
                )
            }

        val shootoutAttempts = shootout.flatMap { team ->
            val side = sideOf(team.id)
            team.shots.mapIndexed { index, shot ->
                ShootoutAttempt(side = side, taker = shot.player, order = shot.shotNumber ?: (index + 1), scored = shot.didScore == true)
            }
        }.sortedWith(compareBy({ it.order }, { it.side?.ordinal ?: 2 }))

        val situationDto = situation
        val liveSituation = if (situationDto != null && league.isBaseball) {
            LiveSituation(
                onFirst = situationDto.onFirst.isOccupied(),
                onSecond = situationDto.onSecond.isOccupied(),
                onThird = situationDto.onThird.isOccupied(),
                balls = situationDto.balls,
                strikes = situationDto.strikes,
                outs = situationDto.outs,
                batter = situationDto.batter?.athlete?.displayName,
                pitcher = situationDto.pitcher?.athlete?.displayName,
                lastPlay = situationDto.lastPlay?.text,
            )
        } else null
        val situationLines = if (situationDto == null || league.isBaseball) emptyList() else listOfNotNull(
            situationDto.downDistanceText?.takeIf { it.isNotBlank() },
            situationDto.possessionText?.takeIf { it.isNotBlank() },
            if (situationDto.isRedZone == true) "Red zone" else null,
            situationDto.lastPlay?.text?.takeIf { it.isNotBlank() },
        )

        val plays = if (league.isSoccer) emptyList() else scoringPlays.mapNotNull { play ->
            ScoringPlay(
                periodLabel = play.period?.displayValue ?: play.period?.number?.let { "P$it" },
                text = play.text?.takeIf { it.isNotBlank() } ?: play.shortText ?: return@mapNotNull null,
                side = sideOf(play.team?.id),
                teamAbbrev = play.team?.abbreviation,
                awayScore = play.awayScore,
                homeScore = play.homeScore,
            )
        }

        val teamLeaders = leaders.mapNotNull { team ->
            val side = sideOf(team.team?.id) ?: return@mapNotNull null
            TeamLeaders(
                side = side,
                abbreviation = team.team?.abbreviation,
                leaders = team.leaders.mapNotNull { category ->
                    val top = category.leaders.firstOrNull() ?: return@mapNotNull null
                    LeaderStat(
                        category = category.displayName ?: category.name ?: return@mapNotNull null,
                        playerName = top.athlete?.displayName ?: top.athlete?.shortName ?: return@mapNotNull null,
                        statLine = top.displayValue ?: top.summary.orEmpty(),
                    )
                },
            )
        }

        return GameSummary(
            eventId = gameId,
            league = league,
            away = awayDto?.toSummaryTeam(isHome = false),
            home = homeDto?.toSummaryTeam(isHome = true),
            statusDetail = competition?.status?.type?.shortDetail ?: competition?.status?.type?.detail,
            venue = gameInfo?.venue?.fullName,
            stats = stats,
            broadcasts = competition?.broadcasts.orEmpty().flatMap { it.names }.filter { it.isNotBlank() }.distinct(),
            goals = goals,
            shootout = shootoutAttempts,
            situation = liveSituation,
            situationLines = situationLines,
            scoringPlays = plays,
            leaders = teamLeaders,
            winProbability = winprobability.mapNotNull { it.homeWinPercentage?.toFloat() },
            injuries = injuries.flatMap { team ->
                team.injuries.mapNotNull { injury ->
                    val name = injury.athlete?.displayName ?: return@mapNotNull null
                    listOfNotNull(team.team?.abbreviation, name).joinToString(" · ") + (injury.status?.let { " — $it" } ?: "")
                }
            },
            weather = gameInfo?.weather?.let { weather ->
                listOfNotNull(weather.displayValue, weather.temperature?.let { "$it°" }).joinToString(", ").takeIf { it.isNotBlank() }
            },
            officials = gameInfo?.officials.orEmpty().mapNotNull { official ->
                val name = official.displayName ?: return@mapNotNull null
                official.position?.displayName?.let { "$it: $name" } ?: name
            },
        )
    }

    private fun EspnSummaryCompetitorDto.toSummaryTeam(isHome: Boolean): SummaryTeam? {
        val team = team ?: return null
        val name = team.displayName ?: team.shortDisplayName ?: team.abbreviation ?: return null
        return SummaryTeam(
            teamId = team.id ?: id,
            displayName = name,
            abbreviation = team.abbreviation ?: name.take(3).uppercase(),
            logoUrl = team.logo ?: team.logos.firstOrNull { !it.href.isNullOrBlank() }?.href,
            score = score,
            record = (record.firstOrNull { it.type == "total" } ?: record.firstOrNull())?.summary,
            isHome = isHome,
            lineScores = linescores.mapNotNull { it.displayValue ?: it.value?.toInt()?.toString() },
            shootoutScore = shootoutScore?.toInt(),
            hits = hits,
            errors = errors,
        )
    }

    /** A base counts as taken when the feed gives true or a runner object. */
    private fun kotlinx.serialization.json.JsonElement?.isOccupied(): Boolean = when (this) {
        null, JsonNull -> false
        is JsonPrimitive -> booleanOrNull ?: false
        else -> true
    }

    /** Every group of the table (conference, division) with its teams; a table without groups is one group. */
    private fun EspnStandingsDto.toTeamStandings(): List<TeamStanding> {
        val groups = mutableListOf<EspnStandingsDto>()
        fun collect(group: EspnStandingsDto) {
            if (group.standings?.entries.orEmpty().isNotEmpty()) groups += group
            group.children.forEach { collect(it) }
        }
        collect(this)
        return groups.flatMap { group ->
            group.standings?.entries.orEmpty()
                .sortedBy { it.stat("playoffSeed")?.value ?: it.stat("rank")?.value ?: Double.MAX_VALUE }
                .mapIndexed { index, entry ->
                    val wins = entry.stat("wins")?.value?.toInt()
                    val losses = entry.stat("losses")?.value?.toInt()
                    TeamStanding(
                        teamId = entry.team?.id,
                        displayName = entry.team?.displayName,
                        abbreviation = entry.team?.abbreviation,
                        groupName = group.name,
                        orderHint = index,
                        placeLabel = (index + 1).toString(),
                        record = entry.stat("overall")?.displayValue
                            ?: if (wins != null && losses != null) "$wins-$losses" else null,
                        points = entry.stat("points")?.value?.toInt(),
                        gamesBehind = entry.stat("gamesBehind")?.displayValue,
                        isGroupLeader = index == 0,
                    )
                }
        }
    }

    private fun EspnStandingsEntryDto.stat(name: String) = stats.firstOrNull { it.name == name || it.type == name }

    private companion object {
        const val TAG = "EspnSports"
        const val SCOREBOARD_TTL_MS = 5 * 60_000L
        const val LIVE_SCOREBOARD_TTL_MS = 30_000L
        const val STANDINGS_TTL_MS = 10 * 60_000L

        /**
         * ESPN's season year for [league] on [today]: autumn-to-spring leagues are labelled by
         * their ending year (NBA, NHL) or starting year (NFL, European soccer); MLB and MLS play
         * within one calendar year.
         */
        fun seasonOf(league: LeagueRef, today: LocalDate): Int {
            val autumn = today.monthValue >= 7
            return when (league) {
                LeagueRef.MLB, LeagueRef.MLS -> today.year
                LeagueRef.NBA, LeagueRef.NHL -> if (autumn) today.year + 1 else today.year
                else -> if (autumn) today.year else today.year - 1
            }
        }
    }
}
