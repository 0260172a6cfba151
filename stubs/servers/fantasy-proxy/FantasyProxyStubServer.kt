// Stand-in for the Yahoo Fantasy proxy (fantasy-proxy.example) that YahooApi talks to: a local HTTP server on the JDK's
// com.sun.net.httpserver. Pairing: POST /v1/pair/start gives a device code and a user code, POST /v1/pair/poll answers
// "pending" until the user code is approved (POST /v1/pair/approve {"user_code"}, the web side), then "authorized" with
// a session. With "Authorization: Bearer <session>", GET /v1/team and GET /v1/player/{key}?week=N answer from the
// league it is started with (points and projections summed from the players' weekly data); POST /v1/unlink ends it.
package stubs.servers.fantasyproxy

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class FantasyProxyStubServer(
    private val league: League,
    private val lifetimeSeconds: Long = 600,
    private val clock: () -> Long = System::currentTimeMillis,
) : AutoCloseable {
    /** One player: weekly fantasy points by week, and the projection for the current week. */
    data class Player(
        val key: String,
        val name: String,
        val teamAbbr: String,
        val position: String,
        val starter: Boolean = true,
        val status: String? = null,
        val byeWeek: Int? = null,
        val weeklyPoints: Map<Int, Double> = emptyMap(),
        val projected: Double = 0.0,
        /** The player's NFL opponent this week, as the roster states it ("vs BUF", "@ KC"). */
        val opponent: String? = null,
    )

    data class Team(val key: String, val name: String, val roster: List<Player>)

    data class League(val name: String, val season: Int, val week: Int, val me: Team, val opponent: Team)

    private class Grant(val userCode: String, val expiresAt: Long) { var approved = false }

    private var server: HttpServer? = null
    private val grants = HashMap<String, Grant>() // by device code
    private val sessions = HashSet<String>()

    fun start(host: String = "127.0.0.1", port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(host, port), 0)
        s.createContext("/v1/") { exchange -> exchange.use { handle(it) } }
        s.start()
        server = s
        return s.address.port
    }

    override fun close() {
        server?.stop(0)
        server = null
    }

    /** What YahooFantasyModule's setting (bririro.fantasy.baseUrl) points at. */
    fun baseUrl(): String = "http://127.0.0.1:${server!!.address.port}/"

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/v1/").trimEnd('/')
        val post = exchange.requestMethod == "POST"
        val body = runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject }.getOrNull()
        fun field(name: String) = body?.get(name)?.jsonPrimitive?.content
        val session = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val (status, text) = synchronized(this) {
            val authed = session != null && session in sessions
            when {
                path == "health" -> 200 to buildJsonObject { put("ok", true); put("configured", true) }.toString()
                post && path == "pair/start" -> startPairing()
                post && path == "pair/poll" -> poll(field("device_code"))
                post && path == "pair/approve" -> {
                    val grant = grants.values.firstOrNull { it.userCode == field("user_code") && it.expiresAt > clock() }
                    if (grant == null) 404 to error("invalid_user_code") else { grant.approved = true; 200 to "{}" }
                }
                !authed -> 401 to error("unauthorized")
                post && path == "unlink" -> { sessions.remove(session); 200 to "{}" }
                path == "team" -> 200 to team().toString()
                path.startsWith("player/") -> {
                    val key = URLDecoder.decode(path.removePrefix("player/"), "UTF-8")
                    val week = query(exchange)["week"]?.toIntOrNull()
                    val player = (league.me.roster + league.opponent.roster).firstOrNull { it.key == key }
                    if (player == null) 404 to error("not_found") else 200 to player(player, week ?: league.week).toString()
                }
                else -> 404 to error("not_found")
            }
        }
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun startPairing(): Pair<Int, String> {
        val deviceCode = UUID.randomUUID().toString()
        val userCode = UUID.randomUUID().toString().filter { it.isLetter() }.uppercase().take(4) + "-" + (1000..9999).random()
        grants[deviceCode] = Grant(userCode, clock() + lifetimeSeconds * 1000)
        return 200 to buildJsonObject {
            put("device_code", deviceCode)
            put("user_code", userCode)
            put("verification_uri", "${baseUrl()}link")
            put("interval", 1)
            put("expires_in", lifetimeSeconds)
        }.toString()
    }

    private fun poll(deviceCode: String?): Pair<Int, String> {
        val grant = grants[deviceCode] ?: return 200 to buildJsonObject { put("status", "expired") }.toString()
        if (grant.expiresAt <= clock()) {
            grants.remove(deviceCode)
            return 200 to buildJsonObject { put("status", "expired") }.toString()
        }
        if (!grant.approved) return 200 to buildJsonObject { put("status", "pending") }.toString()
        grants.remove(deviceCode)
        val session = UUID.randomUUID().toString().replace("-", "")
        sessions += session
        return 200 to buildJsonObject { put("status", "authorized"); put("session", session) }.toString()
    }

    private fun Player.pointsIn(week: Int) = weeklyPoints[week] ?: 0.0

    private fun Team.points() = roster.filter { it.starter }.sumOf { it.pointsIn(league.week) }

    private fun Team.projected() = roster.filter { it.starter }.sumOf { it.projected }

    private fun team(): JsonObject {
        val me = league.me
        val opponent = league.opponent
        val total = me.projected() + opponent.projected()
        return buildJsonObject {
            putJsonObject("team") {
                put("team_key", me.key)
                put("name", me.name)
                put("league_name", league.name)
            }
            putJsonObject("matchup") {
                put("week", league.week)
                put("status", "midevent")
                for ((side, team) in listOf("me" to me, "opponent" to opponent)) {
                    putJsonObject(side) {
                        put("team_key", team.key)
                        put("name", team.name)
                        put("points", team.points())
                        put("projected", team.projected())
                        if (total > 0) put("win_probability", team.projected() / total)
                    }
                }
            }
            putJsonArray("roster") { me.roster.forEach { add(rosterEntry(it)) } }
            putJsonArray("opponent_roster") { opponent.roster.forEach { add(rosterEntry(it)) } }
            put("generated", clock() / 1000)
        }
    }

    private fun rosterEntry(player: Player) = buildJsonObject {
        put("player_key", player.key)
        put("name", player.name)
        put("team_abbr", player.teamAbbr)
        put("position", player.position)
        put("display_position", player.position)
        put("is_starter", player.starter)
        player.status?.let { put("status", it) }
        player.byeWeek?.let { put("bye_week", it) }
        player.opponent?.let { put("opponent", it) }
        put("points", player.pointsIn(league.week))
        put("projected", player.projected)
    }

    /** Season points are summed over the weeks up to [week]; recent lists those weeks, latest first. */
    private fun player(player: Player, week: Int) = buildJsonObject {
        val weeks = player.weeklyPoints.filterKeys { it <= week }.toSortedMap().entries.reversed()
        put("player_key", player.key)
        put("name", player.name)
        put("team_abbr", player.teamAbbr)
        put("position", player.position)
        putJsonArray("eligible_positions") { add(kotlinx.serialization.json.JsonPrimitive(player.position)) }
        player.byeWeek?.let { put("bye_week", it) }
        player.status?.let { put("status", it) }
        put("season", league.season.toString())
        put("season_points", weeks.sumOf { it.value })
        put("projected", player.projected)
        putJsonArray("recent") {
            weeks.forEach { (w, points) -> add(buildJsonObject { put("week", w); put("points", points) }) }
        }
        put("generated", clock() / 1000)
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun error(code: String) = buildJsonObject { put("error", code) }.toString()

    companion object {
        /** Usage: FantasyProxyStubServer [PORT]. Starts with a small two-team league; prints the setting to give the app. */
        @JvmStatic
        fun main(args: Array<String>) {
            fun p(key: String, name: String, team: String, pos: String, vararg weeks: Double, starter: Boolean = true) =
                Player(key, name, team, pos, starter, weeklyPoints = weeks.withIndex().associate { it.index + 1 to it.value }, projected = weeks.average())
            val league = League(
                name = "Local League", season = 2026, week = 3,
                me = Team("449.l.1.t.1", "Home Team", listOf(p("449.p.1", "Alex Quarter", "KC", "QB", 21.4, 18.2, 9.6), p("449.p.2", "Ben Runner", "SF", "RB", 12.0, 7.5, 3.1), p("449.p.3", "Cal Bench", "DET", "WR", 4.0, 6.0, 0.0, starter = false))),
                opponent = Team("449.l.1.t.2", "Away Team", listOf(p("449.p.4", "Dan Thrower", "BUF", "QB", 17.0, 22.3, 11.2), p("449.p.5", "Eli Catcher", "MIA", "WR", 9.9, 14.1, 5.5))),
            )
            val server = FantasyProxyStubServer(league)
            server.start(port = args.getOrNull(0)?.toInt() ?: 0)
            println("-Dbririro.fantasy.baseUrl=${server.baseUrl()}")
        }
    }
}
