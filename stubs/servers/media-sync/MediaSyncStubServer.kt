// Stand-in for the media-sync service (api.mediasync.example) and the now-playing service (api.service.example) that
// app/auth talks to (DuckTrackSearcher, WatchAuthProvider/RequestQueue, NowPlayingClient, FavoritesSyncService): a local
// HTTP server on the JDK's com.sun.net.httpserver, one account per bearer token. It answers from its own catalogue and
// what the clients stored: GET /api/v1/search (title search over the catalogue), POST /api/v1/watch (scrobbles; GET
// lists them), POST/DELETE/GET /api/v1/now-playing (sessions per device), GET/PUT /api/v1/mediasync/sync (favourites
// and recents). Point both settings (bririro.mediasync.baseUrl, bririro.nowplaying.baseUrl) at baseUrl().
package stubs.servers.mediasync

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class MediaSyncStubServer(
    private val catalogue: List<Title>,
    /** Tokens the service accepts; null accepts any non-blank bearer token (e.g. one the pairing stand-in issued). */
    private val tokens: Set<String>? = null,
    private val clock: () -> Long = System::currentTimeMillis,
) : AutoCloseable {
    /** A catalogue entry: [mediaType] is "movie" or "tv". */
    data class Title(val tmdbId: Int, val title: String, val year: Int?, val mediaType: String)

    private class Account {
        val history = ArrayList<JsonObject>()
        val sessions = LinkedHashMap<String, JsonObject>()
        var favorites: List<JsonObject> = emptyList()
        var recents: List<JsonObject> = emptyList()
    }

    private var server: HttpServer? = null
    private val accounts = HashMap<String, Account>()

    fun start(host: String = "127.0.0.1", port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(host, port), 0)
        s.createContext("/api/v1/") { exchange -> exchange.use { handle(it) } }
        s.start()
        server = s
        return s.address.port
    }

    override fun close() {
        server?.stop(0)
        server = null
    }

    fun baseUrl(): String = "http://127.0.0.1:${server!!.address.port}"

    /** What an account has scrobbled, oldest first. */
    fun history(token: String): List<JsonObject> = synchronized(accounts) { accounts[token]?.history?.toList().orEmpty() }

    private fun handle(exchange: HttpExchange) {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val path = exchange.requestURI.path.removePrefix("/api/v1/").trimEnd('/')
        val method = exchange.requestMethod
        val body = runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject }.getOrNull()
        val (status, text) = synchronized(accounts) {
            if (token.isNullOrBlank() || (tokens != null && token !in tokens)) return@synchronized 401 to error("unauthorized")
            val account = accounts.getOrPut(token) { Account() }
            when {
                path == "search" && method == "GET" -> 200 to search(query(exchange))
                path == "watch" && method == "POST" -> watch(account, body)
                path == "watch" && method == "GET" -> 200 to buildJsonObject { put("data", JsonArray(account.history)) }.toString()
                path == "now-playing" -> nowPlaying(account, method, body)
                path == "mediasync/sync" && method == "GET" -> 200 to buildJsonObject {
                    put("data", buildJsonObject {
                        put("favorites", JsonArray(account.favorites))
                        put("recents", JsonArray(account.recents))
                    })
                }.toString()
                path == "mediasync/sync" && method == "PUT" -> {
                    if (body == null) return@synchronized 400 to error("invalid_json")
                    account.favorites = entries(body["favorites"])
                    // Most recent first; an entry without a time goes last.
                    account.recents = entries(body["recents"]).sortedByDescending { it.number("last_watched_at") ?: 0.0 }
                    200 to buildJsonObject { put("favorites", account.favorites.size); put("recents", account.recents.size) }.toString()
                }
                else -> 404 to error("not_found")
            }
        }
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    /** Titles whose words hold every word of q, of the asked media type; a title matching the year comes first. */
    private fun search(params: Map<String, String>): String {
        val words = params["q"].orEmpty().lowercase(Locale.ROOT).split(Regex("\\W+")).filter { it.isNotBlank() }
        val type = params["media_type"]
        val year = params["year"]?.toIntOrNull()
        val page = params["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val hits = catalogue
            .filter { type == null || it.mediaType == type }
            .filter { title -> val own = title.title.lowercase(Locale.ROOT); words.isNotEmpty() && words.all { it in own } }
            .sortedWith(compareBy({ year != null && it.year != year }, { it.title.length }))
        val pageHits = hits.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        return buildJsonObject {
            put("page", page)
            put("total", hits.size)
            put("data", buildJsonArray {
                pageHits.forEach { hit ->
                    add(buildJsonObject {
                        put("tmdb_id", hit.tmdbId)
                        put("title", hit.title)
                        hit.year?.let { put("year", it) }
                        put("media_type", hit.mediaType)
                        put("source", "tmdb")
                    })
                }
            })
        }.toString()
    }

    private fun watch(account: Account, body: JsonObject?): Pair<Int, String> {
        val type = body?.string("media_type")
        val title = body?.string("title")
        if (body == null || type !in setOf("movie", "episode") || title.isNullOrBlank()) return 400 to error("invalid_item")
        // An id the client left out is looked up in the catalogue by title (and year for movies).
        val tmdbId = body["tmdb_id"]?.jsonPrimitive?.intOrNull ?: catalogue.firstOrNull {
            it.title.equals(title, ignoreCase = true) && it.mediaType == (if (type == "movie") "movie" else "tv") &&
                (type != "movie" || body["year"]?.jsonPrimitive?.intOrNull?.let { y -> y == it.year } != false)
        }?.tmdbId
        val entry = JsonObject(body + mapOf("tmdb_id" to JsonPrimitive(tmdbId), "watched_at" to JsonPrimitive(clock() / 1000)))
        account.history += entry
        return 201 to buildJsonObject { put("data", entry) }.toString()
    }

    private fun nowPlaying(account: Account, method: String, body: JsonObject?): Pair<Int, String> = when (method) {
        "POST" -> {
            val device = body?.string("device_name")
            val position = body?.number("position_seconds")
            val duration = body?.number("duration_seconds")
            if (device.isNullOrBlank() || position == null || duration == null) 400 to error("invalid_session")
            else {
                val progress = if (duration > 0) (position / duration * 100).coerceIn(0.0, 100.0) else 0.0
                val session = JsonObject(body + mapOf("progress" to JsonPrimitive(progress), "updated_at" to JsonPrimitive(clock() / 1000)))
                account.sessions[device] = session
                200 to buildJsonObject { put("data", session) }.toString()
            }
        }
        // A body naming a device ends that session; an empty body ends them all.
        "DELETE" -> {
            val device = body?.string("device_name")
            val removed = if (device != null) listOfNotNull(account.sessions.remove(device)).size
            else account.sessions.size.also { account.sessions.clear() }
            200 to buildJsonObject { put("removed", removed) }.toString()
        }
        "GET" -> 200 to buildJsonObject { put("data", JsonArray(account.sessions.values.toList())) }.toString()
        else -> 405 to error("method_not_allowed")
    }

    /** Entries with a provider and a stream id, one per (provider, stream_id, content_type); the last one sent wins. */
    private fun entries(element: JsonElement?): List<JsonObject> {
        val list = runCatching { element?.jsonArray }.getOrNull() ?: return emptyList()
        val byKey = LinkedHashMap<String, JsonObject>()
        list.mapNotNull { runCatching { it.jsonObject }.getOrNull() }.forEach { item ->
            val provider = item.string("provider") ?: return@forEach
            val streamId = item.string("stream_id") ?: return@forEach
            byKey["$provider|$streamId|${item.string("content_type") ?: "live"}"] = item
        }
        return byKey.values.toList()
    }

    private fun JsonObject.string(name: String): String? =
        runCatching { this[name]?.jsonPrimitive?.contentOrNull }.getOrNull()?.takeIf { it.isNotBlank() }

    private fun JsonObject.number(name: String): Double? = runCatching { this[name]?.jsonPrimitive?.doubleOrNull }.getOrNull()

    private fun error(code: String) = buildJsonObject { put("error", code) }.toString()

    companion object {
        private const val PAGE_SIZE = 20

        /**
         * Usage: MediaSyncStubServer CATALOGUE.json [PORT]; the catalogue is an array of
         * {"tmdb_id", "title", "year", "media_type": "movie"|"tv"}. Prints the settings to give the app.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val titles = Json.parseToJsonElement(File(args[0]).readText()).jsonArray.map { it.jsonObject }.map {
                Title(
                    it.getValue("tmdb_id").jsonPrimitive.content.toInt(),
                    it.getValue("title").jsonPrimitive.content,
                    it["year"]?.jsonPrimitive?.intOrNull,
                    it["media_type"]?.jsonPrimitive?.contentOrNull ?: "movie",
                )
            }
            val server = MediaSyncStubServer(titles)
            server.start(port = args.getOrNull(1)?.toInt() ?: 0)
            println("-Dbririro.mediasync.baseUrl=${server.baseUrl()} -Dbririro.nowplaying.baseUrl=${server.baseUrl()}")
        }
    }
}
