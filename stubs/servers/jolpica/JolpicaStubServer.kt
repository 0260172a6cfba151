// Stand-in for the Jolpica (Ergast-compatible) F1 API (api.jolpi.ca/ergast/f1): a local HTTP server on the JDK's
// com.sun.net.httpserver that answers the season schedule, the latest race's results, driver and constructor
// standings and one driver's season from the races and results it is started with. Points and standings are
// computed from the finishing positions.
package stubs.servers.jolpica

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** One finisher: [position] 1-based finishing place, null when not classified. */
data class StubResult(
    val driverId: String, val code: String, val givenName: String, val familyName: String, val number: String,
    val nationality: String, val constructorId: String, val constructorName: String,
    val grid: Int, val position: Int?, val status: String = "Finished", val time: String? = null, val fastestLap: Boolean = false,
)

/** One race weekend; [sessions] maps an Ergast session key (FirstPractice, Qualifying, Sprint ...) to "date|time". */
data class StubRace(
    val season: Int, val round: Int, val raceName: String, val circuitId: String, val circuitName: String,
    val locality: String, val country: String, val date: String, val time: String?,
    val sessions: Map<String, String> = emptyMap(), val results: List<StubResult> = emptyList(),
)

class JolpicaStubServer(private val races: List<StubRace>) : AutoCloseable {
    private var server: HttpServer? = null

    fun start(host: String = "127.0.0.1", port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(host, port), 0)
        s.createContext("/ergast/f1/") { exchange -> exchange.use { handle(it) } }
        s.start()
        server = s
        return s.address.port
    }

    override fun close() {
        server?.stop(0)
        server = null
    }

    /** The root the app's JolpicaConfig.baseUrl() setting (bririro.jolpica.baseUrl) points at. */
    fun baseUrl(): String = "http://127.0.0.1:${server!!.address.port}/ergast/f1"

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/ergast/f1/").removeSuffix(".json").trimEnd('/')
        val parts = path.split('/')
        val current = races.maxOfOrNull { it.season }
        val season = parts.firstOrNull()?.let { if (it == "current") current else it.toIntOrNull() }
        val ofSeason = races.filter { it.season == season }.sortedBy { it.round }
        val finished = ofSeason.filter { it.results.isNotEmpty() }
        val body: JsonObject? = when {
            exchange.requestMethod != "GET" || season == null -> null
            parts.size == 1 -> mrData { put("RaceTable", raceTable(season, ofSeason, withResults = false)) }
            parts.drop(1) == listOf("last", "results") ->
                mrData { put("RaceTable", raceTable(season, listOfNotNull(finished.lastOrNull()), withResults = true)) }
            parts.drop(1) == listOf("driverStandings") -> mrData { put("StandingsTable", driverStandings(season, finished)) }
            parts.drop(1) == listOf("constructorStandings") -> mrData { put("StandingsTable", constructorStandings(season, finished)) }
            parts.size == 4 && parts[1] == "drivers" && parts[3] == "results" -> {
                val driverId = parts[2]
                val own = finished.filter { race -> race.results.any { it.driverId == driverId } }
                    .map { race -> race.copy(results = race.results.filter { it.driverId == driverId }) }
                mrData { put("RaceTable", raceTable(season, own, withResults = true)) }
            }
            else -> null
        }
        val bytes = (body ?: buildJsonObject { put("detail", "Not found") }).toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun mrData(block: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit) = buildJsonObject {
        putJsonObject("MRData") { put("series", "f1"); block() }
    }

    private fun raceTable(season: Int, list: List<StubRace>, withResults: Boolean) = buildJsonObject {
        put("season", season.toString())
        putJsonArray("Races") {
            list.forEach { race ->
                add(buildJsonObject {
                    put("season", race.season.toString())
                    put("round", race.round.toString())
                    put("raceName", race.raceName)
                    putJsonObject("Circuit") {
                        put("circuitId", race.circuitId)
                        put("circuitName", race.circuitName)
                        putJsonObject("Location") { put("locality", race.locality); put("country", race.country) }
                    }
                    put("date", race.date)
                    race.time?.let { put("time", it) }
                    race.sessions.forEach { (key, value) ->
                        putJsonObject(key) {
                            put("date", value.substringBefore('|'))
                            value.substringAfter('|', "").takeIf { it.isNotBlank() }?.let { put("time", it) }
                        }
                    }
                    if (withResults) putJsonArray("Results") {
                        race.results.sortedBy { it.position ?: Int.MAX_VALUE }.forEach { r -> add(result(r, race)) }
                    }
                })
            }
        }
    }

    private fun result(r: StubResult, race: StubRace) = buildJsonObject {
        put("number", r.number)
        put("position", r.position?.toString() ?: "R")
        put("points", formatPoints(points(r, race)))
        put("grid", r.grid.toString())
        put("status", r.status)
        put("Driver", driver(r))
        put("Constructor", constructor(r))
        r.time?.let { putJsonObject("Time") { put("time", it) } }
        // Rank "1" goes to the holder of the race's fastest lap.
        if (r.fastestLap) putJsonObject("FastestLap") { put("rank", "1") }
    }

    private fun driver(r: StubResult) = buildJsonObject {
        put("driverId", r.driverId); put("permanentNumber", r.number); put("code", r.code)
        put("givenName", r.givenName); put("familyName", r.familyName); put("nationality", r.nationality)
    }

    private fun constructor(r: StubResult) = buildJsonObject {
        put("constructorId", r.constructorId); put("name", r.constructorName)
    }

    /** Race points by place (25-18-15-12-10-8-6-4-2-1), plus one for the fastest lap inside the top ten. */
    private fun points(r: StubResult, race: StubRace): Double {
        val table = listOf(25, 18, 15, 12, 10, 8, 6, 4, 2, 1)
        val base = r.position?.let { table.getOrNull(it - 1) } ?: 0
        return base + if (r.fastestLap && (r.position ?: 99) <= 10) 1.0 else 0.0
    }

    private fun formatPoints(p: Double) = if (p == Math.floor(p)) p.toLong().toString() else p.toString()

    private fun driverStandings(season: Int, finished: List<StubRace>) = buildJsonObject {
        put("season", season.toString())
        val entries = finished.flatMap { race -> race.results.map { it to race } }.groupBy { it.first.driverId }
        val ranked = entries.values.map { list ->
            Triple(list.last().first, list.sumOf { (r, race) -> points(r, race) }, list.count { it.first.position == 1 })
        }.sortedWith(compareByDescending<Triple<StubResult, Double, Int>> { it.second }.thenByDescending { it.third })
        putJsonArray("StandingsLists") {
            add(buildJsonObject {
                put("season", season.toString()); put("round", (finished.maxOfOrNull { it.round } ?: 0).toString())
                putJsonArray("DriverStandings") {
                    ranked.forEachIndexed { i, (r, pts, wins) ->
                        add(buildJsonObject {
                            put("position", (i + 1).toString()); put("points", formatPoints(pts)); put("wins", wins.toString())
                            put("Driver", driver(r))
                            put("Constructors", JsonArray(listOf(constructor(r))))
                        })
                    }
                }
            })
        }
    }

    private fun constructorStandings(season: Int, finished: List<StubRace>) = buildJsonObject {
        put("season", season.toString())
        val entries = finished.flatMap { race -> race.results.map { it to race } }.groupBy { it.first.constructorId }
        val ranked = entries.values.map { list ->
            Triple(list.last().first, list.sumOf { (r, race) -> points(r, race) }, list.count { it.first.position == 1 })
        }.sortedWith(compareByDescending<Triple<StubResult, Double, Int>> { it.second }.thenByDescending { it.third })
        putJsonArray("StandingsLists") {
            add(buildJsonObject {
                put("season", season.toString()); put("round", (finished.maxOfOrNull { it.round } ?: 0).toString())
                putJsonArray("ConstructorStandings") {
                    ranked.forEachIndexed { i, (r, pts, wins) ->
                        add(buildJsonObject {
                            put("position", (i + 1).toString()); put("points", formatPoints(pts)); put("wins", wins.toString())
                            put("Constructor", constructor(r))
                        })
                    }
                }
            })
        }
    }

    companion object {
        /**
         * Reads {"races": [{"season", "round", "raceName", "circuitId", "circuitName", "locality", "country", "date",
         * "time", "sessions": {"Qualifying": "2026-03-07|05:00:00Z"}, "results": [{"driverId", "code", "givenName",
         * "familyName", "number", "nationality", "constructorId", "constructorName", "grid", "position", "status",
         * "time", "fastestLap"}]}]}.
         */
        fun parse(text: String): List<StubRace> =
            Json.parseToJsonElement(text).jsonObject.getValue("races").jsonArray.map { it.jsonObject }.map { o ->
                fun s(obj: JsonObject, k: String) = obj[k]?.jsonPrimitive?.content
                StubRace(
                    season = o.getValue("season").jsonPrimitive.int, round = o.getValue("round").jsonPrimitive.int,
                    raceName = s(o, "raceName")!!, circuitId = s(o, "circuitId") ?: "", circuitName = s(o, "circuitName") ?: "",
                    locality = s(o, "locality") ?: "", country = s(o, "country") ?: "", date = s(o, "date")!!, time = s(o, "time"),
                    sessions = o["sessions"]?.jsonObject?.mapValues { it.value.jsonPrimitive.content }.orEmpty(),
                    results = o["results"]?.jsonArray.orEmpty().map { it.jsonObject }.map { r ->
                        StubResult(
                            driverId = s(r, "driverId")!!, code = s(r, "code") ?: "", givenName = s(r, "givenName") ?: "",
                            familyName = s(r, "familyName") ?: "", number = s(r, "number") ?: "", nationality = s(r, "nationality") ?: "",
                            constructorId = s(r, "constructorId") ?: "", constructorName = s(r, "constructorName") ?: "",
                            grid = r["grid"]?.jsonPrimitive?.int ?: 0,
                            position = (r["position"] as? JsonPrimitive)?.content?.toIntOrNull(),
                            status = s(r, "status") ?: "Finished", time = s(r, "time"),
                            fastestLap = s(r, "fastestLap") == "true",
                        )
                    },
                )
            }

        /** Usage: JolpicaStubServer DATA.json [PORT]. Prints the setting to give the app. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = JolpicaStubServer(parse(File(args[0]).readText()))
            server.start(port = args.getOrNull(1)?.toInt() ?: 0)
            println("-Dbririro.jolpica.baseUrl=${server.baseUrl()}")
        }
    }
}
