/*
 * Serves F1 schedules, latest results, standings and per-driver seasons from JolpicaService, maps
 * its DTOs into domain models and caches each answer for five minutes. Every public fetch follows
 * the same path. It reads the matching cache under the mutex and returns a hit at once. Otherwise
 * it calls the API outside the lock, maps the response, stores it with the current time under the
 * mutex and returns Result.Success. Any exception from the call or the mapping is logged and
 * becomes Result.Error with a user-facing message. The private extensions do the mapping: they
 * drop rows that lack a name and turn blank strings into null.
 */
package app.library.browse

import android.util.Log
import com.bririro.data.remote.jolpica.JolpicaService
import com.bririro.data.remote.jolpica.dto.DriverStandingDto
import com.bririro.data.remote.jolpica.dto.RaceDto
import com.bririro.data.remote.jolpica.dto.ResultDto
import com.bririro.data.remote.jolpica.dto.SessionDto
import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.F1ConstructorStanding
import com.bririro.domain.model.sports.F1DriverSeason
import com.bririro.domain.model.sports.F1DriverSeasonResult
import com.bririro.domain.model.sports.F1DriverStanding
import com.bririro.domain.model.sports.F1LatestResults
import com.bririro.domain.model.sports.F1Race
import com.bririro.domain.model.sports.F1RaceResult
import com.bririro.domain.model.sports.F1Session
import com.bririro.domain.model.sports.F1SessionKind
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.bririro.domain.repository.F1Repository
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The caches live in this instance only, so each new F1RepositoryImpl starts empty.
 */
class F1RepositoryImpl(
    private val api: JolpicaService,
) : F1Repository {

    /**
     * Guards all the caches below. Each fetch takes it once to read and once to write, and never
     * holds it across the network call.
     */
    private val mutex = Mutex()
    /**
     * Keyed by season year, so each season expires on its own.
     */
    private val scheduleCache = mutableMapOf<Int, CacheEntry<List<F1Race>>>()
    /**
     * Single-slot caches for the endpoints without parameters; each stays null until its first
     * successful fetch.
     */
    private var latestResultsCache: CacheEntry<F1LatestResults>? = null
    private var driverStandingsCache: CacheEntry<List<F1DriverStanding>>? = null
    private var constructorStandingsCache: CacheEntry<List<F1ConstructorStanding>>? = null
    /**
     * Keyed by driverId exactly as the caller passes it.
     */
    private val seasonCache = mutableMapOf<String, CacheEntry<F1DriverSeason>>()

    override suspend fun fetchSchedule(season: Int): Result<List<F1Race>> {
        mutex.withLock {
            // The return inside withLock leaves the function with the cached list, and withLock
            // still releases the mutex.
            cachedValue(scheduleCache[season])?.let { return Result.Success(it) }
        }
        return try {
            // Races for which toRace returns null are dropped, and a missing raceTable gives an
            // empty list, which is cached like any other value.
            val races = api.fetchSchedule(season).mrData.raceTable?.races.orEmpty()
                .mapNotNull { it.toRace() }
                .sortedBy { it.round }
            // The timestamp is taken after the fetch, so the five-minute window starts when the
            // data arrived.
            mutex.withLock { scheduleCache[season] = CacheEntry(races, System.currentTimeMillis()) }
            Result.Success(races)
        } catch (e: Exception) {
            // Every failure path logs under the tag F1Repository and leaves the cache untouched,
            // so the next call tries the API again.
            Log.w("F1Repository", "F1 schedule fetch failed for $season: ${e.message}", e)
            Result.Error("Couldn't load the F1 schedule. Check your connection and try again.", e)
        }
    }

    override suspend fun fetchLatestResults(): Result<F1LatestResults> {
        mutex.withLock {
            cachedValue(latestResultsCache)?.let { return Result.Success(it) }
        }
        return try {
            // Only the first race in the table is used. With none, race is null and results is
            // empty, and that value is still cached.
            val race = api.fetchLatestResults().mrData.raceTable?.races.orEmpty().firstOrNull()
            val results = F1LatestResults(
                race = race?.toRace(),
                results = race?.results.orEmpty().mapNotNull { it.toRaceResult() },
            )
            mutex.withLock { latestResultsCache = CacheEntry(results, System.currentTimeMillis()) }
            Result.Success(results)
        } catch (e: Exception) {
            Log.w("F1Repository", "F1 latest results fetch failed: ${e.message}", e)
            Result.Error("Couldn't load the latest F1 results. Check your connection and try again.", e)
        }
    }

    override suspend fun fetchDriverStandings(): Result<List<F1DriverStanding>> {
        mutex.withLock {
            cachedValue(driverStandingsCache)?.let { return Result.Success(it) }
        }
        return try {
            // The API's order is kept; only the points gap to the leader is added.
            val standings = api.fetchDriverStandings().mrData.standingsTable
                ?.standingsLists?.firstOrNull()?.driverStandings.orEmpty()
                .mapNotNull { it.toDriverStanding() }
                .withDriverGaps()
            mutex.withLock { driverStandingsCache = CacheEntry(standings, System.currentTimeMillis()) }
            Result.Success(standings)
        } catch (e: Exception) {
            Log.w("F1Repository", "F1 driver standings fetch failed: ${e.message}", e)
            Result.Error("Couldn't load the F1 driver standings.", e)
        }
    }

    override suspend fun fetchConstructorStandings(): Result<List<F1ConstructorStanding>> {
        mutex.withLock {
            cachedValue(constructorStandingsCache)?.let { return Result.Success(it) }
        }
        return try {
            // The API's order is kept; only the points gap to the leader is added.
            val standings = api.fetchConstructorStandings().mrData.standingsTable
                ?.standingsLists?.firstOrNull()?.constructorStandings.orEmpty()
                .mapNotNull { dto ->
                    val team = dto.constructor?.name.takeUnless { it.isNullOrBlank() } ?: return@mapNotNull null
                    // Rows without a non-blank team name have already been dropped by the return
                    // above.
                    F1ConstructorStanding(
                        position = dto.position.takeUnless { it.isNullOrBlank() },
                        points = dto.points.takeUnless { it.isNullOrBlank() },
                        wins = dto.wins.takeUnless { it.isNullOrBlank() },
                        constructorName = team,
                    )
                }
                .withConstructorGaps()
            mutex.withLock { constructorStandingsCache = CacheEntry(standings, System.currentTimeMillis()) }
            Result.Success(standings)
        } catch (e: Exception) {
            Log.w("F1Repository", "F1 constructor standings fetch failed: ${e.message}", e)
            Result.Error("Couldn't load the F1 constructor standings.", e)
        }
    }

    override suspend fun fetchDriverSeason(driverId: String): Result<F1DriverSeason> {
        mutex.withLock {
            cachedValue(seasonCache[driverId])?.let { return Result.Success(it) }
        }
        return try {
            val races = api.fetchDriverRaces(driverId).mrData.raceTable?.races.orEmpty()
            // Each race's first result is taken as this driver's result. Races with no result or
            // no non-blank name are skipped.
            val rounds = races.mapNotNull { race ->
                val result = race.results?.firstOrNull() ?: return@mapNotNull null
                // fastestLap is true only when the lap rank is exactly "1". Poles below count
                // rounds whose grid text parses to 1.
                F1DriverSeasonResult(
                    round = race.round,
                    raceName = race.raceName.takeUnless { it.isNullOrBlank() } ?: return@mapNotNull null,
                    position = result.position.takeUnless { it.isNullOrBlank() },
                    points = result.points.takeUnless { it.isNullOrBlank() },
                    status = result.status.takeUnless { it.isNullOrBlank() },
                    gridStart = result.grid.takeUnless { it.isNullOrBlank() },
                    fastestLap = result.fastestLap?.rank == "1",
                )
            }
            // Positions that don't parse as integers are left out, so they count toward neither
            // podiums, wins nor bestFinish.
            val positions = rounds.mapNotNull { it.position?.toIntOrNull() }
            // The points sum counts unparseable values as 0 and drops a zero fraction. For
            // example, 25 + 18 gives 43.0, shown as "43", while 25 + 18 + 0.5 gives "43.5".
            // bestFinish is the smallest parsed position, or null when none parsed.
            val season = F1DriverSeason(
                season = races.firstOrNull()?.season.takeUnless { it.isNullOrBlank() },
                podiums = positions.count { it in 1..3 },
                wins = positions.count { it == 1 },
                poles = rounds.count { it.gridStart?.toIntOrNull() == 1 },
                points = rounds.sumOf { it.points?.toDoubleOrNull() ?: 0.0 }
                    .let { if (it == it.toLong().toDouble()) it.toLong().toString() else it.toString() },
                bestFinish = positions.minOrNull(),
                recent = rounds.sortedBy { it.round },
            )
            mutex.withLock { seasonCache[driverId] = CacheEntry(season, System.currentTimeMillis()) }
            Result.Success(season)
        } catch (e: Exception) {
            Log.w("F1Repository", "F1 driver-season fetch failed for $driverId: ${e.message}", e)
            Result.Error("Couldn't load this driver's season.", e)
        }
    }

    private fun RaceDto.toRace(): F1Race? {
        // Returning null here makes the callers' mapNotNull drop the race.
        val name = raceName.takeUnless { it.isNullOrBlank() } ?: return null
        // Weekend sessions, ordered by start time.
        val sessions = mutableListOf<F1Session>().apply {
            // Sessions are added in weekend order. Those whose start can't be parsed all map to
            // Long.MAX_VALUE, and the stable sortedBy keeps them last in this added order.
            addSession(F1SessionKind.FP1, firstPractice)
            addSession(F1SessionKind.FP2, secondPractice)
            addSession(F1SessionKind.FP3, thirdPractice)
            // sprintShootout is used when sprintQualifying is null, and both become the same kind.
            addSession(F1SessionKind.SPRINT_QUALIFYING, sprintQualifying ?: sprintShootout)
            addSession(F1SessionKind.SPRINT, sprint)
            addSession(F1SessionKind.QUALIFYING, qualifying)
            // The race session comes from the race's own date and time fields rather than a
            // SessionDto, so it is built here, and only when the date is non-blank.
            date.takeUnless { it.isNullOrBlank() }?.let { add(F1Session(F1SessionKind.RACE, it, time.takeUnless { time -> time.isNullOrBlank() })) }
        }.sortedBy { session -> session.sessionStartMillis() ?: Long.MAX_VALUE }
        return F1Race(
            season = season, round = round, raceName = name,
            circuitName = circuit?.circuitName.takeUnless { it.isNullOrBlank() },
            locality = circuit?.location?.locality.takeUnless { it.isNullOrBlank() },
            country = circuit?.location?.country.takeUnless { it.isNullOrBlank() },
            dateIso = date.takeUnless { it.isNullOrBlank() },
            timeIso = time.takeUnless { it.isNullOrBlank() },
            sessions = sessions,
        )
    }

    // Adds the session only when it has a non-blank date.
    private fun MutableList<F1Session>.addSession(kind: F1SessionKind, dto: SessionDto?) {
        // A null dto or a null or blank date skips the session, and a blank time becomes null.
        val date = dto?.date?.takeUnless { it.isNullOrBlank() } ?: return
        add(F1Session(kind, date, dto.time?.takeUnless { it.isNullOrBlank() }))
    }

    /**
     * Without a time, the start is midnight UTC of dateIso. With a time, the text dateIso + "T" +
     * timeIso must parse as an Instant, which needs a zone suffix such as Z. Any parse failure
     * becomes null through runCatching.
     */
    private fun F1Session.sessionStartMillis(): Long? = runCatching {
        if (timeIso.isNullOrBlank()) LocalDate.parse(dateIso).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        else Instant.parse("${dateIso}T${timeIso}").toEpochMilli()
    }.getOrNull()

    private fun ResultDto.toRaceResult(): F1RaceResult? {
        // Rows without a driver are dropped.
        val dto = driver ?: return null
        // The name is the non-blank given and family names joined by a space, so either one alone
        // also works. With both blank it falls back to the driver code, and with no code the row
        // is dropped.
        val name = listOfNotNull(dto.givenName.takeUnless { it.isNullOrBlank() }, dto.familyName.takeUnless { it.isNullOrBlank() })
            .joinToString(" ").takeUnless { it.isBlank() } ?: dto.code ?: return null
        return F1RaceResult(
            position = position.takeUnless { it.isNullOrBlank() },
            points = points.takeUnless { it.isNullOrBlank() },
            driverName = name,
            driverCode = dto.code.takeUnless { it.isNullOrBlank() },
            constructorName = constructor?.name.takeUnless { it.isNullOrBlank() },
            time = time?.time.takeUnless { it.isNullOrBlank() },
            status = status.takeUnless { it.isNullOrBlank() },
            grid = grid.takeUnless { it.isNullOrBlank() },
            fastestLap = fastestLap?.rank == "1",
            fastestLapTime = fastestLap?.time?.time.takeUnless { it.isNullOrBlank() },
        )
    }

    private fun DriverStandingDto.toDriverStanding(): F1DriverStanding? {
        val dto = driver ?: return null
        val given = dto.givenName.takeUnless { it.isNullOrBlank() }
        val family = dto.familyName.takeUnless { it.isNullOrBlank() }
        // Same name rule as toRaceResult, with the same fallback to code and then to dropping the
        // row.
        val name = listOfNotNull(given, family).joinToString(" ").takeUnless { it.isBlank() } ?: dto.code ?: return null
        // constructorName is the first non-blank team name among the driver's constructors, and
        // null if there is none.
        return F1DriverStanding(
            position = position.takeUnless { it.isNullOrBlank() },
            points = points.takeUnless { it.isNullOrBlank() },
            wins = wins.takeUnless { it.isNullOrBlank() },
            driverName = name,
            driverCode = dto.code.takeUnless { it.isNullOrBlank() },
            constructorName = constructors.firstNotNullOfOrNull { it.name.takeUnless { team -> team.isNullOrBlank() } },
            driverId = dto.driverId.takeUnless { it.isNullOrBlank() },
            driverNumber = dto.permanentNumber.takeUnless { it.isNullOrBlank() },
            nationality = dto.nationality.takeUnless { it.isNullOrBlank() },
        )
    }

    // Points behind the leader; the leader's own gap is cleared.
    private fun List<F1DriverStanding>.withDriverGaps(): List<F1DriverStanding> {
        // If the leader's points are missing or not numeric, the list comes back unchanged, with
        // no gaps set.
        val leaderPoints = firstOrNull()?.points?.toDoubleOrNull() ?: return this
        // For example, leader "100" and another entry "82.5" give a pointsBehind of 17.5. An entry
        // whose points don't parse gets null.
        return mapIndexed { index, standing ->
            if (index == 0) standing.copy(pointsBehind = null)
            else standing.copy(pointsBehind = standing.points?.toDoubleOrNull()?.let { leaderPoints - it })
        }
    }

    // Points behind the leader; the leader's own gap is cleared.
    private fun List<F1ConstructorStanding>.withConstructorGaps(): List<F1ConstructorStanding> {
        // Same rule as withDriverGaps, applied to constructor rows.
        val leaderPoints = firstOrNull()?.points?.toDoubleOrNull() ?: return this
        return mapIndexed { index, standing ->
            if (index == 0) standing.copy(pointsBehind = null)
            else standing.copy(pointsBehind = standing.points?.toDoubleOrNull()?.let { leaderPoints - it })
        }
    }

    /**
     * An entry is fresh while its age is under CACHE_TTL_MS. Stored at time t, a read at t +
     * 299,999 ms hits and one at t + 300,000 ms misses. A null entry gives null.
     */
    private fun <T> cachedValue(cache: CacheEntry<T>?): T? =
        cache?.takeIf { System.currentTimeMillis() - it.timeMillis < CACHE_TTL_MS }?.value

    /**
     * with(repository) brings the private extension into scope so that code outside the class can
     * use it.
     */
    companion object {
        /** A session's start (SortComparator2's mode 14: the sessions by start); null without a parseable date. */
        @JvmStatic
        fun sessionStartMillis(repository: F1RepositoryImpl, session: F1Session): Long? = with(repository) { session.sessionStartMillis() }

        /**
         * Five minutes, 300,000 ms, shared by every cache in this class.
         */
        const val CACHE_TTL_MS = 5 * 60_000L
    }
}
