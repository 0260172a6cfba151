// Stand-in for the ESPN sports feeds (site.api.espn.com and site.web.api.espn.com): a local HTTP server on the JDK's
// com.sun.net.httpserver that answers scoreboard, summary, standings and rankings requests from the games it is started with.
package stubs.servers.espn

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** A team of a league. [group] is its conference or division in the standings. */
data class StubTeam(val id: String, val abbreviation: String, val displayName: String, val group: String = "League")

/**
 * One game. Scores are the sums of the per-period points; [state] is "pre", "in" or "post", as ESPN names them.
 */
data class StubGame(
    val id: String,
    val startIso: String,
    val home: StubTeam,
    val away: StubTeam,
    val homePeriods: List<Int> = emptyList(),
    val awayPeriods: List<Int> = emptyList(),
    val state: String = "pre",
    val clock: String = "0:00",
    val venue: String? = null,
    val broadcasts: List<String> = emptyList(),
    /** Team stats for the summary's box score: label to (away value, home value), in this order. */
    val teamStats: List<Pair<String, Pair<String, String>>> = emptyList(),
    /** The betting line on the scoreboard: for example "KC -3.5", with its over/under. */
    val oddsDetails: String? = null,
    val overUnder: Double? = null,
) {
    val homeScore: Int get() = homePeriods.sum()
    val awayScore: Int get() = awayPeriods.sum()
    val startDay: String get() = DAY.format(Instant.parse(startIso).atOffset(ZoneOffset.UTC))
    val season: Int get() = Instant.parse(startIso).atOffset(ZoneOffset.UTC).year
}

private val DAY = DateTimeFormatter.ofPattern("yyyyMMdd")

/** The feeds' data: games keyed by "sport/league", for example "football/nfl". */
class EspnStubData(val games: Map<String, List<StubGame>>)

class EspnStubServer(private val data: EspnStubData) : AutoCloseable {
    private var server: HttpServer? = null

    /** Starts on [host]:[port] (0 picks a free port) and returns the port in use. */
    fun start(host: String = "127.0.0.1", port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(host, port), 0)
        s.createContext("/") { exchange -> exchange.use { handle(it) } }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    override fun close() = stop()

    /** Site root the app's EspnConfig.baseUrl() setting points at. */
    fun baseUrl(): String = "http://127.0.0.1:${server!!.address.port}/apis/site/v2/sports"

    /** Web root the app's EspnConfig.webBaseUrl() setting points at. */
    fun webBaseUrl(): String = "http://127.0.0.1:${server!!.address.port}/apis/v2/sports"

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        val site = Regex("^/apis/site/v2/sports/([^/]+)/([^/]+)/(scoreboard|summary|rankings)$").find(path)
        val web = Regex("^/apis/v2/sports/([^/]+)/([^/]+)/standings$").find(path)
        val body: JsonObject? = when {
            exchange.requestMethod != "GET" -> null
            site != null -> {
                val (sport, league, endpoint) = site.destructured
                val games = data.games["$sport/$league"]
                when {
                    games == null -> null
                    endpoint == "scoreboard" -> scoreboard(games, query["dates"])
                    endpoint == "rankings" -> rankings(games)
                    else -> games.firstOrNull { it.id == query["event"] }?.let { summary(it, games) }
                }
            }
            web != null -> {
                val (sport, league) = web.destructured
                data.games["$sport/$league"]?.let { standings(it, query["season"]?.toIntOrNull()) }
            }
            else -> null
        }
        val bytes = (body ?: buildJsonObject { put("error", "not found") }).toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun scoreboard(games: List<StubGame>, dates: String?): JsonObject = buildJsonObject {
        putJsonArray("events") {
            games.filter { dates.isNullOrBlank() || it.startDay == dates }.sortedBy { it.startIso }.forEach { game ->
                addJsonObject {
                    put("id", game.id)
                    put("date", game.startIso)
                    put("name", "${game.away.displayName} at ${game.home.displayName}")
                    put("shortName", "${game.away.abbreviation} @ ${game.home.abbreviation}")
                    put("status", status(game))
                    putJsonArray("competitions") {
                        addJsonObject {
                            put("id", game.id)
                            put("status", status(game))
                            putJsonArray("competitors") {
                                for (home in listOf(true, false)) add(competitor(game, home, games))
                            }
                            putJsonArray("broadcasts") {
                                if (game.broadcasts.isNotEmpty()) addJsonObject {
                                    put("market", "national")
                                    putJsonArray("names") { game.broadcasts.forEach { add(it) } }
                                }
                            }
                            if (game.oddsDetails != null) putJsonArray("odds") {
                                addJsonObject { put("details", game.oddsDetails); game.overUnder?.let { put("overUnder", it) } }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun summary(game: StubGame, games: List<StubGame>): JsonObject = buildJsonObject {
        putJsonObject("header") {
            putJsonArray("competitions") {
                addJsonObject {
                    put("id", game.id)
                    put("date", game.startIso)
                    put("status", status(game))
                    putJsonArray("competitors") {
                        for (home in listOf(true, false)) addJsonObject {
                            val team = if (home) game.home else game.away
                            put("id", team.id)
                            put("homeAway", if (home) "home" else "away")
                            put("score", (if (home) game.homeScore else game.awayScore).toString())
                            put("team", team(team))
                            putJsonArray("linescores") {
                                (if (home) game.homePeriods else game.awayPeriods).forEach { points ->
                                    addJsonObject { put("value", points.toDouble()); put("displayValue", points.toString()) }
                                }
                            }
                            putJsonArray("record") {
                                addJsonObject { put("type", "total"); put("summary", record(team, games, game.startIso)) }
                            }
                        }
                    }
                }
            }
        }
        putJsonObject("boxscore") {
            putJsonArray("teams") {
                for (home in listOf(true, false)) addJsonObject {
                    put("homeAway", if (home) "home" else "away")
                    put("team", team(if (home) game.home else game.away))
                    putJsonArray("statistics") {
                        for ((label, values) in game.teamStats) addJsonObject {
                            put("name", label); put("label", label); put("displayValue", if (home) values.second else values.first)
                        }
                    }
                }
            }
        }
        if (game.venue != null) putJsonObject("gameInfo") { putJsonObject("venue") { put("fullName", game.venue) } }
    }

    /** A poll of the league's teams by their wins in its finished games (ties keep the data's order), as the rankings feed gives it. */
    private fun rankings(games: List<StubGame>): JsonObject {
        val finals = games.filter { it.state == "post" }
        val teams = games.flatMap { listOf(it.home, it.away) }.distinctBy { it.id }
        fun wins(t: StubTeam) = finals.count { winner(it)?.id == t.id }
        fun losses(t: StubTeam) = finals.count { (it.home.id == t.id || it.away.id == t.id) && winner(it)?.let { w -> w.id != t.id } == true }
        return buildJsonObject {
            putJsonArray("rankings") {
                addJsonObject {
                    put("name", "Stand-in Poll")
                    put("shortName", "Poll")
                    putJsonArray("ranks") {
                        teams.sortedByDescending { wins(it) }.forEachIndexed { index, t ->
                            addJsonObject {
                                put("current", index + 1)
                                put("recordSummary", "${wins(t)}-${losses(t)}")
                                putJsonObject("team") { put("id", t.id); put("abbreviation", t.abbreviation); put("location", t.displayName) }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Wins and losses from the finished games of [season] (latest season held when null), grouped and ranked. */
    private fun standings(games: List<StubGame>, season: Int?): JsonObject {
        val year = season ?: games.maxOfOrNull { it.season }
        val finals = games.filter { it.season == year && it.state == "post" }
        val teams = games.flatMap { listOf(it.home, it.away) }.distinctBy { it.id }
        fun wins(t: StubTeam) = finals.count { winner(it)?.id == t.id }
        fun losses(t: StubTeam) = finals.count { (it.home.id == t.id || it.away.id == t.id) && winner(it)?.let { w -> w.id != t.id } == true }
        return buildJsonObject {
            put("name", "Standings $year")
            putJsonArray("children") {
                teams.groupBy { it.group }.forEach { (group, members) ->
                    val ranked = members.sortedWith(compareByDescending<StubTeam> { pct(wins(it), losses(it)) }.thenByDescending { wins(it) })
                    val leader = ranked.first()
                    addJsonObject {
                        put("name", group)
                        putJsonObject("standings") {
                            putJsonArray("entries") {
                                ranked.forEach { t ->
                                    addJsonObject {
                                        putJsonObject("team") { put("id", t.id); put("abbreviation", t.abbreviation); put("displayName", t.displayName) }
                                        putJsonArray("stats") {
                                            val w = wins(t); val l = losses(t)
                                            val behind = ((wins(leader) - w) + (l - losses(leader))) / 2.0
                                            stat("wins", w.toDouble(), w.toString())
                                            stat("losses", l.toDouble(), l.toString())
                                            stat("winPercent", pct(w, l), String.format(java.util.Locale.US, "%.3f", pct(w, l)))
                                            stat("gamesBehind", behind, if (behind == 0.0) "-" else behind.toString())
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun kotlinx.serialization.json.JsonArrayBuilder.stat(name: String, value: Double, display: String) =
        addJsonObject { put("name", name); put("value", value); put("displayValue", display) }

    private fun pct(w: Int, l: Int): Double = if (w + l == 0) 0.0 else w.toDouble() / (w + l)

    private fun winner(game: StubGame): StubTeam? = when {
        game.state != "post" || game.homeScore == game.awayScore -> null
        game.homeScore > game.awayScore -> game.home
        else -> game.away
    }

    /** "W-L" of [team] from the games finished before [beforeIso]. */
    private fun record(team: StubTeam, games: List<StubGame>, beforeIso: String): String {
        val played = games.filter { it.state == "post" && it.startIso < beforeIso && (it.home.id == team.id || it.away.id == team.id) }
        val w = played.count { winner(it)?.id == team.id }
        val l = played.count { winner(it) != null && winner(it)?.id != team.id }
        return "$w-$l"
    }

    private fun competitor(game: StubGame, home: Boolean, games: List<StubGame>): JsonObject = buildJsonObject {
        val team = if (home) game.home else game.away
        put("id", team.id)
        put("homeAway", if (home) "home" else "away")
        put("score", (if (home) game.homeScore else game.awayScore).toString())
        winner(game)?.let { put("winner", it.id == team.id) }
        put("team", team(team))
        putJsonArray("records") {
            addJsonObject { put("name", "overall"); put("type", "total"); put("summary", record(team, games, game.startIso)) }
        }
    }

    private fun team(team: StubTeam): JsonObject = buildJsonObject {
        put("id", team.id)
        put("abbreviation", team.abbreviation)
        put("displayName", team.displayName)
        put("shortDisplayName", team.displayName.substringAfterLast(' '))
    }

    private fun status(game: StubGame): JsonObject = buildJsonObject {
        val period = maxOf(game.homePeriods.size, game.awayPeriods.size)
        put("displayClock", if (game.state == "in") game.clock else "0:00")
        put("period", period)
        putJsonObject("type") {
            put("state", game.state)
            put("completed", game.state == "post")
            val detail = when (game.state) {
                "post" -> if (period > 4) "Final/OT" else "Final"
                "in" -> "${game.clock} - Period $period"
                else -> game.startIso
            }
            put("detail", detail)
            put("shortDetail", detail)
        }
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    companion object {
        /**
         * Reads the data file: {"football/nfl": [{"id", "start", "home": {"id","abbreviation","displayName","group"},
         * "away": {...}, "homePeriods": [..], "awayPeriods": [..], "state", "clock", "venue", "broadcasts": [..]}]}.
         */
        fun load(file: File): EspnStubData = parse(file.readText())

        /** Reads the data from its JSON text (the format [load] describes). */
        fun parse(text: String): EspnStubData {
            val root = Json.parseToJsonElement(text).jsonObject
            fun team(o: JsonObject) = StubTeam(
                o.getValue("id").jsonPrimitive.content, o.getValue("abbreviation").jsonPrimitive.content,
                o.getValue("displayName").jsonPrimitive.content, o["group"]?.jsonPrimitive?.content ?: "League",
            )
            fun ints(a: JsonArray?) = a.orEmpty().map { it.jsonPrimitive.int }
            return EspnStubData(root.mapValues { (_, list) ->
                list.jsonArray.map { g ->
                    val o = g.jsonObject
                    StubGame(
                        id = o.getValue("id").jsonPrimitive.content,
                        startIso = o.getValue("start").jsonPrimitive.content,
                        home = team(o.getValue("home").jsonObject),
                        away = team(o.getValue("away").jsonObject),
                        homePeriods = ints(o["homePeriods"]?.jsonArray),
                        awayPeriods = ints(o["awayPeriods"]?.jsonArray),
                        state = o["state"]?.jsonPrimitive?.content ?: "pre",
                        clock = o["clock"]?.jsonPrimitive?.content ?: "0:00",
                        venue = o["venue"]?.jsonPrimitive?.content,
                        broadcasts = o["broadcasts"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content },
                    )
                }
            })
        }

        /** Usage: EspnStubServer DATA.json [PORT]. Prints the two settings to give the app. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = EspnStubServer(load(File(args[0])))
            server.start(port = args.getOrNull(1)?.toInt() ?: 0)
            println("-Dbririro.espn.baseUrl=${server.baseUrl()} -Dbririro.espn.webBaseUrl=${server.webBaseUrl()}")
        }
    }
}
