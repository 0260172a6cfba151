package app.library.browse

import android.util.Log
import com.bririro.data.remote.openf1.OpenF1Client
import com.bririro.data.remote.openf1.Openf1Service
import com.bririro.data.remote.openf1.dto.OpenF1DriverDto
import com.bririro.data.remote.openf1.dto.OpenF1IntervalDto
import com.bririro.data.remote.openf1.dto.OpenF1LapDto
import com.bririro.data.remote.openf1.dto.OpenF1PitDto
import com.bririro.data.remote.openf1.dto.OpenF1PositionDto
import com.bririro.data.remote.openf1.dto.OpenF1SessionDto
import com.bririro.data.remote.openf1.dto.OpenF1StintDto
import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.F1LiveEntry
import com.bririro.domain.model.sports.F1LiveSession
import com.bririro.domain.model.sports.F1LiveTiming
import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import com.bririro.domain.repository.F1LiveRepositoryContract

/**
 * Reads live Formula 1 timing from the OpenF1 API and assembles it into an [F1LiveTiming].
 *
 * The latest session is resolved first; its start/end are compared to "now" to mark it live.
 * When it isn't live, an empty, not-live [F1LiveTiming] is returned without fetching any car data.
 *
 * Drivers and positions are required. Intervals, laps, stints and pit stops are each fetched
 * best-effort: a failure yields an empty list and the entry simply omits that field.
 */
@Singleton
class F1LiveRepository @Inject constructor(
    private val api: Openf1Service
) : F1LiveRepositoryContract {

    /** Last assembled grid + when it was cached, for the short TTL cache. */
    private var cache: Pair<F1LiveTiming, Long>? = null
    private val mutex = Mutex()

    override suspend fun fetchLiveTiming(): Result<F1LiveTiming> {
        // A grid cached within the last 8 seconds is served as is.
        mutex.withLock {
            val cached = cache
            // The TTL check and the return of the cached grid happen under the mutex. The lock is
            // released before any network call, so two callers that both miss may each fetch, and
            // the later write wins.
            if (cached != null && System.currentTimeMillis() - cached.second < 8_000L) {
                return Result.Success(cached.first)
            }
        }
        try {
            // Resolve the most recent session first.
            val latestDto = api.fetchLatestSessions()
                ?: return Result.Error("No F1 session available right now.")
            val sessionKey = latestDto.sessionKey ?: return Result.Error("No F1 session available right now.")
            // Whether that latest session sits inside its own live window (with a safety margin).
            val live = run { isSessionLive(latestDto) }
            val session = run { toLiveSession(latestDto, live) }

            Log.i(TAG, "session resolved: key=$sessionKey name=${session.sessionName} country=${session.countryName} live=$live window=[${session.dateStart}..${session.dateEnd}]")

            // Between F1 sessions there's nothing to assemble — return a not-live session with
            // an empty grid WITHOUT fetching car data.
            if (!live) {
                Log.i(TAG, "no live session \u2014 caller shows schedule/standings fallback")
                val timing = F1LiveTiming(
                    session = session,
                    entries = emptyList(),
                    currentLap = null,
                    fetchedAtMs = System.currentTimeMillis()
                )
                // A not-live result is cached too, so polling between sessions makes at most one
                // session lookup per 8 seconds.
                mutex.withLock {
                    cache = Pair(timing, System.currentTimeMillis())
                }
                return Result.Success(timing)
            }

            // Live: fetch drivers + all car data and assemble the grid.
            val timing = run { loadTiming(session, sessionKey) }
            Log.i(TAG, "live data fetched: session=$sessionKey positions=${timing.entries.size} currentLap=${timing.currentLap} leader=${timing.entries.firstOrNull()?.acronym}")

            mutex.withLock {
                cache = Pair(timing, System.currentTimeMillis())
            }
            return Result.Success(timing)
        } catch (e: Exception) {
            Log.w(TAG, "F1 live timing fetch failed: ${e.message}", e)
            return Result.Error("Couldn't load live F1 timing.", e)
        }
    }

    suspend fun loadTiming(session: F1LiveSession, sessionKey: Int): F1LiveTiming {
        // The cast throws ClassCastException for any other Openf1Service implementation. The
        // surrounding catch in fetchLiveTiming turns that into a Result.Error.
        val client = api as OpenF1Client
        // Drivers and positions are required; a failure here fails the whole fetch.
        val drivers = client.fetchList<OpenF1DriverDto>("https://api.openf1.org/v1/drivers?session_key=$sessionKey", OpenF1DriverDto.serializer(), "drivers")
        // Drivers and positions are not wrapped in runCatching, so an exception from either
        // reaches fetchLiveTiming's catch and no grid is produced.
        val positions = client.fetchList<OpenF1PositionDto>("https://api.openf1.org/v1/position?session_key=$sessionKey", OpenF1PositionDto.serializer(), "position")
        // Intervals: optional gap/interval data, requested only for the recent window.
        val intervals = runCatching {
            // The window start is formatted without an offset, from a UTC clock. With a 3-minute
            // lookback at 12:10:00 UTC the filter becomes date>=...T12:07:00.
            val intervalWindowStart = OffsetDateTime.now(ZoneOffset.UTC)
                .minus(intervalLookback)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
            client.fetchList<OpenF1IntervalDto>("https://api.openf1.org/v1/intervals?session_key=$sessionKey&date>=$intervalWindowStart", OpenF1IntervalDto.serializer(), "intervals")
        }
            .getOrDefault(emptyList())
        // Laps: optional best lap / current lap / tyre age.
        val laps = runCatching { client.fetchList<OpenF1LapDto>("https://api.openf1.org/v1/laps?session_key=$sessionKey", OpenF1LapDto.serializer(), "laps") }
            .getOrDefault(emptyList())
        val stints = runCatching { client.fetchList<OpenF1StintDto>("https://api.openf1.org/v1/stints?session_key=$sessionKey", OpenF1StintDto.serializer(), "stints") }
            .getOrDefault(emptyList())
        val pit = runCatching { client.fetchList<OpenF1PitDto>("https://api.openf1.org/v1/pit?session_key=$sessionKey", OpenF1PitDto.serializer(), "pit") }
            .getOrDefault(emptyList())

        // Latest position per driver.
        val latestPosition = positions
            .filter { it.driverNumber != null && it.position != null }
            .groupBy { it.driverNumber!! }
            .mapValues { (_, rows) -> rows.maxByOrNull { parseEpochMillis(it.date) } }
        // Session-start position per driver: the earliest record, the baseline for the overtake delta.
        val startPosition = positions
            .filter { it.driverNumber != null && it.position != null }
            .groupBy { it.driverNumber!! }
            .mapValues { (_, rows) -> rows.minByOrNull { parseEpochMillis(it.date) } }
        // Latest interval per driver (gap *to the leader* + gap *to car ahead*).
        val latestInterval = intervals
            .filter { it.driverNumber != null }
            .groupBy { it.driverNumber!! }
            .mapValues { (_, rows) -> rows.maxByOrNull { parseEpochMillis(it.date) } }
        // Best lap per driver = fastest positive lap_duration; current lap = max lap_number seen.
        val currentLap = laps.mapNotNull { it.lapNumber }.maxOrNull()
        // Last lap is chosen as the positive-duration lap with the highest lap number. Best lap is
        // the smallest positive duration, so the two can differ.
        val lapsByDriver = laps.filter { it.driverNumber != null }.groupBy { it.driverNumber!! }
        val bestLapByDriver = lapsByDriver.mapValues { (_, rows) ->
            rows.mapNotNull { it.lapDuration }.filter { it > 0 }.minOrNull()
        }
        // Drivers with no positive lap duration are excluded, so fastestDriver is null when nobody
        // has a timed lap. Ties resolve to the first entry in map iteration order.
        val fastestDriver = bestLapByDriver.entries.filter { it.value != null }.minByOrNull { it.value!! }?.key
        // Live tyre per driver = the newest stint (highest lap_start).
        val stintByDriver = stints
            .filter { it.driverNumber != null }
            .groupBy { it.driverNumber!! }
            .mapValues { (_, rows) -> rows.maxByOrNull { it.lapStart ?: 0 } }
            .filterValues { it != null }
            .mapValues { it.value!! }
        // Pit-stop count per driver.
        val stopsByDriver = pit
            .filter { it.driverNumber != null }
            .groupingBy { it.driverNumber!! }
            .eachCount()

        // Assemble one entry per driver on the grid. The grid is the driver roster (not just
        // those with live position data) so every runner renders; positionless drivers sort last.
        val entries = drivers.mapNotNull { driver ->
            val number = driver.driverNumber ?: return@mapNotNull null
            // A driver missing from the position feed keeps a null position and sorts after every
            // positioned driver.
            val livePos = latestPosition[number]?.position
            val startPos = startPosition[number]?.position
            val bestLap = bestLapByDriver[number]
            val stint = stintByDriver[number]
            val stintLaps = run {
                val start = stint?.lapStart
                val cur = currentLap
                // Tyre age counts the stint's starting lap as lap one: a stint starting on lap 10
                // with the current lap at 14 gives 5. The count is clamped at zero when the stint
                // starts beyond the highest lap seen.
                if (start != null && cur != null) (cur - start + 1).coerceAtLeast(0) else null
            }

            // overtakesDelta is positive when places were gained: starting 8th and now 5th gives
            // 3.
            F1LiveEntry(
                position = livePos,
                driverNumber = number,
                fullName = driver.fullName?.takeIf { it.isNotBlank() } ?: driver.nameAcronym ?: "#$number",
                acronym = driver.nameAcronym?.takeIf { it.isNotBlank() },
                teamName = driver.teamName?.takeIf { it.isNotBlank() },
                teamColour = driver.teamColour?.takeIf { it.isNotBlank() },
                headshotUrl = driver.headshotUrl?.takeIf { it.isNotBlank() },
                countryCode = driver.countryCode?.takeIf { it.isNotBlank() },
                gapToLeader = if (livePos == 1) "LEADER" else intervalText(value = latestInterval[number]?.gapToLeader, rejectZero = false),
                interval = intervalText(value = latestInterval[number]?.interval, rejectZero = true),
                lastLap = formatLapTime(lapsByDriver[number]
                    ?.filter { (it.lapDuration ?: 0.0) > 0 }?.maxByOrNull { it.lapNumber ?: 0 }?.lapDuration),
                fastestLap = formatLapTime(bestLap),
                isFastestOverall = fastestDriver != null && number == fastestDriver && bestLap != null,
                compound = stint?.compound?.takeIf { it.isNotBlank() }?.uppercase(Locale.US),
                stintLaps = stintLaps,
                pitCount = stopsByDriver[number] ?: 0,
                positionsGained = if (startPos != null && livePos != null) startPos - livePos else null
            )
        }.sortedWith(compareBy { it.position ?: Int.MAX_VALUE })

        return F1LiveTiming(
            session = session,
            entries = entries,
            currentLap = currentLap,
            fetchedAtMs = System.currentTimeMillis()
        )
    }

    private companion object {
        private const val TAG = "F1Live"
        private val sessionStartMargin = Duration.ofMinutes(15)
        private val sessionEndMargin = Duration.ofMinutes(20)
        private val intervalLookback = Duration.ofMinutes(3)

        /** Parse an OpenF1 ISO timestamp to epoch millis, tolerating fractional seconds + offsets.
         *  Unparseable / null → [Long.MIN_VALUE] so it sorts oldest (never beats a real record). */
        fun parseEpochMillis(iso: String?): Long {
            // Long.MIN_VALUE makes a record with a bad or missing date lose every max comparison.
            // It also wins every min comparison, so it becomes the start position if present.
            if (iso == null) return Long.MIN_VALUE
            return runCatching { OffsetDateTime.parse(iso).toInstant().toEpochMilli() }
                .getOrElse { Long.MIN_VALUE }
        }

        /** Format a lap duration in seconds to `m:ss.ms` (e.g. 114.5 → "1:54.500"); null/<=0 → null. */
        fun formatLapTime(seconds: Double?): String? {
            // Zero and negative durations are treated like missing ones, which keeps placeholder
            // lap values off screen.
            if (seconds == null || seconds <= 0.0) return null
            // 114.5 s gives totalMinutes 1 and remaining 54.5, which formats as "1:54.500". The
            // %06.3f pads seconds to two digits, so 61.2 s becomes "1:01.200". Under a minute only
            // seconds are shown, e.g. "59.870".
            val totalMinutes = (seconds / 60.0).toInt()
            val remaining = seconds - totalMinutes * 60
            return if (totalMinutes > 0) "%d:%06.3f".format(Locale.US, totalMinutes, remaining)
            else "%.3f".format(Locale.US, remaining)
        }

        /** True when "now" falls within the session window (start minus a pre-margin to end
         *  plus a post-margin). An unusable start date counts as not-live. */
        fun isSessionLive(dto: OpenF1SessionDto): Boolean {
            val start = runCatching { dto.dateStart?.let { OffsetDateTime.parse(it) } }.getOrNull()
                ?: return false
            val end = runCatching { dto.dateEnd?.let { OffsetDateTime.parse(it) } }.getOrNull()
                // No usable end date: assume a three-hour session.
                ?: start.plus(Duration.ofHours(3))
            // now is taken in the start's own offset. isBefore and isAfter compare instants, so
            // the offset only affects how now is represented.
            val now = OffsetDateTime.now(start.offset)
            val windowStart = start.minus(sessionStartMargin)
            val windowEnd = end.plus(sessionEndMargin)
            // Both window bounds are inclusive. With a 14:00 start and 16:00 end, the session
            // counts as live from 13:45 through 16:20.
            return !now.isBefore(windowStart) && !now.isAfter(windowEnd)
        }
        /**
         * String values such as lap-down markers are passed through verbatim. Numbers are rendered
         * as "+x.xxx".
         */
        private fun intervalText(value: JsonElement?, rejectZero: Boolean): String? = when (value) {
            null, JsonNull -> null
            is JsonPrimitive -> when {
                value.isString -> value.content
                else -> {
                    val number = value.doubleOrNull
                    when {
                        number == null -> null
                        // A zero interval is suppressed, but a zero gap to the leader is still
                        // shown, since the gap-to-leader call passes rejectZero = false.
                        rejectZero && number == 0.0 -> null
                        else -> "+%.3f".format(Locale.US, number)
                    }
                }
            }
            else -> null
        }
        fun toLiveSession(dto: OpenF1SessionDto, isLive: Boolean) = F1LiveSession(
            dto.sessionKey ?: -1,
            dto.sessionName?.takeIf { it.isNotBlank() },
            dto.sessionType?.takeIf { it.isNotBlank() },
            dto.countryName?.takeIf { it.isNotBlank() },
            dto.circuitShortName?.takeIf { it.isNotBlank() },
            dto.year,
            dto.dateStart,
            dto.dateEnd,
            isLive
        )
    }
}
