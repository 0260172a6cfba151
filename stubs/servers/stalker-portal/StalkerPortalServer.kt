// Stand-in for a Stalker/MAG middleware portal: portal.php and stalker_portal/server/load.php answer
// handshake (hands out a token), get_profile, account info, genres/categories, paged channel and
// VOD lists, create_link and the short EPG, computed from the portal data it is started with, and the live
// addresses create_link hands out (/play/live/ID.ts: the Xtream panel stand-in's computed MPEG-TS stream).
// Built on the JDK's com.sun.net.httpserver.
package stubs.servers.stalker

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Portal data, as read from JSON:
 * {"macs":[{"mac","end_date","tariff"}], "page_size":14,
 *  "genres":[{"id","title","censored"}], "channels":[{"id","name","number","genre","logo","xmltv_id","archive"}],
 *  "vod_categories":[{"id","title"}], "vod":[{"id","name","category","year","rating","description"}],
 *  "guide":[{"channel","start","stop","name","descr"}]}   (start/stop as ISO-8601 instants)
 */
class PortalData(val root: JsonObject) {
    fun list(key: String): List<JsonObject> = (root[key] as? JsonArray)?.map { it.jsonObject }.orEmpty()
    val pageSize: Int get() = (root["page_size"] as? JsonPrimitive)?.content?.toIntOrNull() ?: 14

    companion object {
        fun parse(text: String) = PortalData(Json.parseToJsonElement(text).jsonObject)
        fun load(file: File) = parse(file.readText())
    }
}

class StalkerPortalServer(private val data: PortalData, private val host: String = "127.0.0.1", port: Int = 0) : AutoCloseable {
    private val server: HttpServer = HttpServer.create(InetSocketAddress(host, port), 0)
    /** token -> MAC; a token counts once get_profile has been asked with it. */
    private val issued = ConcurrentHashMap<String, String>()
    private val active = ConcurrentHashMap.newKeySet<String>()

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://$host:$port"
    /** The address a user enters: the portal's /c/ page. */
    val portalUrl: String get() = "$baseUrl/c/"

    init {
        server.createContext("/portal.php") { handle(it) }
        server.createContext("/stalker_portal/server/load.php") { handle(it) }
        server.createContext("/play/") { play(it) }
        // A live stream holds its exchange until the client hangs up; the other requests go on meanwhile.
        server.executor = java.util.concurrent.Executors.newCachedThreadPool()
    }

    /**
     * The addresses create_link hands out: /play/live/ID.ts of a listed channel for a known MAC is a live MPEG-TS
     * stream (the panel stand-in's packets) until the client hangs up; anything else is refused (404).
     */
    private fun play(ex: HttpExchange) {
        val id = ex.requestURI.path.removePrefix("/play/live/").removeSuffix(".ts")
        val mac = ex.requestURI.rawQuery.orEmpty().split('&').firstOrNull { it.startsWith("mac=") }?.removePrefix("mac=")
        val known = data.list("macs").any { str(it, "mac")?.replace(":", "")?.equals(mac, ignoreCase = true) == true }
        if (!ex.requestURI.path.startsWith("/play/live/") || !known || data.list("channels").none { str(it, "id") == id }) {
            ex.sendResponseHeaders(404, -1)
            ex.close()
            return
        }
        ex.responseHeaders.add("Content-Type", "video/mp2t")
        ex.sendResponseHeaders(200, 0)
        val packets = stubs.servers.xtream.PanelStreams.LiveTs((id.toInt() and 0x1FFF).coerceAtLeast(0x20))
        try {
            ex.responseBody.use { out ->
                while (true) {
                    out.write(packets.tick(System.currentTimeMillis(), 35).fold(ByteArray(0)) { all, packet -> all + packet })
                    out.flush()
                    Thread.sleep(100)
                }
            }
        } catch (_: java.io.IOException) {
            // The client hung up.
        }
    }

    fun start(): StalkerPortalServer = apply { server.start() }

    override fun close() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val (status, body) = try {
            answer(ex)
        } catch (e: Exception) {
            500 to e.toString()
        }
        val bytes = body.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", if (status == 200) "application/json; charset=utf-8" else "text/plain")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun js(element: JsonElement) = 200 to buildJsonObject { put("js", element) }.toString()

    private fun answer(ex: HttpExchange): Pair<Int, String> {
        val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val mac = ex.requestHeaders.getFirst("Cookie").orEmpty().split(';').map { it.trim() }
            .firstOrNull { it.startsWith("mac=") }?.removePrefix("mac=")?.let { URLDecoder.decode(it, "UTF-8") }?.uppercase()
        val account = data.list("macs").firstOrNull { str(it, "mac")?.uppercase() == mac }
            ?: return 403 to "Unknown MAC"
        val type = q["type"]
        val action = q["action"]
        if (type == "stb" && action == "handshake") {
            val token = UUID.randomUUID().toString().replace("-", "").uppercase()
            issued[token] = mac!!
            return js(buildJsonObject { put("token", token); put("random", UUID.randomUUID().toString()) })
        }
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        if (token == null || issued[token] != mac) return 401 to "Authorization failed"
        if (type == "stb" && action == "get_profile") {
            active += token
            return js(buildJsonObject {
                put("id", (data.list("macs").indexOf(account) + 1).toString())
                put("mac", mac)
                put("status", 0)
                put("stb_type", q["stb_type"])
            })
        }
        if (token !in active) return js(JsonNull)
        return when (type to action) {
            "account_info" to "get_main_info" -> js(buildJsonObject {
                put("mac", mac); put("end_date", str(account, "end_date")); put("tariff_plan", str(account, "tariff"))
            })
            "itv" to "get_genres" -> js(genres(data.list("genres")))
            "vod" to "get_categories" -> js(genres(data.list("vod_categories")))
            "itv" to "get_ordered_list" -> js(page(channels(q["genre"]), q["p"]))
            "itv" to "get_all_channels" -> js(buildJsonObject { put("data", JsonArray(channels(null))) })
            "vod" to "get_ordered_list" -> js(page(films(q["category"], q["movie_id"]), q["p"]))
            "itv" to "create_link", "vod" to "create_link" -> js(createLink(type!!, q["cmd"].orEmpty(), q["series"], mac!!))
            "itv" to "get_short_epg" -> js(shortEpg(q["ch_id"], q["size"]?.toIntOrNull() ?: 10))
            else -> js(JsonArray(emptyList()))
        }
    }

    private fun genres(list: List<JsonObject>) = buildJsonArray {
        for (g in list) add(buildJsonObject {
            put("id", str(g, "id")); put("title", str(g, "title")); put("alias", str(g, "title")?.lowercase())
            put("censored", str(g, "censored")?.toIntOrNull() ?: 0)
        })
    }

    private fun channels(genre: String?): List<JsonObject> = data.list("channels")
        .filter { genre == null || genre == "*" || str(it, "genre") == genre }
        .map { c ->
            val censored = data.list("genres").firstOrNull { str(it, "id") == str(c, "genre") }?.let { str(it, "censored") } ?: "0"
            val archive = str(c, "archive")?.toIntOrNull() ?: 0
            buildJsonObject {
                put("id", str(c, "id")); put("name", str(c, "name")); put("number", str(c, "number"))
                put("cmd", "ffmpeg http://localhost/ch/${str(c, "id")}")
                put("logo", str(c, "logo") ?: ""); put("tv_genre_id", str(c, "genre")); put("xmltv_id", str(c, "xmltv_id") ?: "")
                put("tv_archive", if (archive > 0) 1 else 0); put("tv_archive_duration", archive * 24)
                put("censored", censored.toIntOrNull() ?: 0)
            }
        }

    private fun films(category: String?, movieId: String?): List<JsonObject> = data.list("vod")
        .filter { (category == null || category == "*" || str(it, "category") == category) && (movieId == null || str(it, "id") == movieId) }
        .map { v ->
            buildJsonObject {
                put("id", str(v, "id")); put("name", str(v, "name")); put("category_id", str(v, "category"))
                put("cmd", "/media/${str(v, "id")}.mpg"); put("year", str(v, "year")); put("rating_imdb", str(v, "rating"))
                put("description", str(v, "description")); put("screenshot_uri", "")
            }
        }

    /** Page p (from 1) of [items], with the totals the box pages by. */
    private fun page(items: List<JsonObject>, p: String?): JsonObject {
        val size = data.pageSize
        val pageNo = (p?.toIntOrNull() ?: 1).coerceAtLeast(1)
        return buildJsonObject {
            put("total_items", items.size)
            put("max_page_items", size)
            put("cur_page", pageNo)
            put("selected_item", 0)
            put("data", JsonArray(items.drop((pageNo - 1) * size).take(size)))
        }
    }

    /** A play address on this portal for the requested cmd, tied to the MAC's token. */
    private fun createLink(type: String, cmd: String, series: String?, mac: String): JsonObject {
        val item = cmd.substringAfterLast('/').substringBefore('.')
        val path = if (type == "itv") "live/$item.ts" else "vod/$item" + (series?.let { "-e$it" } ?: "") + ".mp4"
        return buildJsonObject {
            put("id", item)
            put("cmd", "ffmpeg $baseUrl/play/$path?mac=${mac.replace(":", "")}")
        }
    }

    private fun shortEpg(chId: String?, size: Int): JsonArray {
        val now = Instant.now()
        val epgId = data.list("channels").firstOrNull { str(it, "id") == chId }?.let { str(it, "xmltv_id") }
        return buildJsonArray {
            data.list("guide").filter { str(it, "channel") == epgId }
                .sortedBy { Instant.parse(str(it, "start")) }
                .filter { Instant.parse(str(it, "stop")).isAfter(now) }
                .take(size)
                .forEachIndexed { i, p ->
                    add(buildJsonObject {
                        put("id", "${chId}_${i + 1}"); put("ch_id", chId); put("name", str(p, "name")); put("descr", str(p, "descr") ?: "")
                        put("start_timestamp", Instant.parse(str(p, "start")).epochSecond)
                        put("stop_timestamp", Instant.parse(str(p, "stop")).epochSecond)
                    })
                }
        }
    }

    private fun str(obj: JsonObject, key: String): String? = (obj[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
}

/** Starts the portal: StalkerPortalServerKt <portal-data.json> [port]; prints the address to enter. */
fun main(args: Array<String>) {
    require(args.isNotEmpty()) { "usage: StalkerPortalServer <portal-data.json> [port]" }
    val server = StalkerPortalServer(PortalData.load(File(args[0])), port = args.getOrNull(1)?.toInt() ?: 8081).start()
    println("Stalker portal stand-in at ${server.portalUrl}")
}
