// Stand-in for an Xtream Codes provider panel: player_api.php (sign-in, categories, live/VOD/series
// lists, VOD and series info, short EPG), get.php (M3U playlist), xmltv.php (XMLTV guide) and the live
// streams (/live/USER/PASS/ID.ts: a computed MPEG-TS stream, PAT, PMT and a silent AAC audio stream on
// the stream's PID padded with null packets, 64 KiB a second until the client hangs up; /movie, /series
// and /timeshift: a computed WAV tone, see PanelStreams.kt), all computed from the provider data it is started with. Built on the JDK's com.sun.net.httpserver.
package stubs.servers.xtream

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Provider data of the panel, as read from JSON:
 * {"accounts":[{"username","password","max_connections","exp_date","status"}],
 *  "live":{"categories":[{"id","name"}],"streams":[{"id","name","category","icon","epg_id","archive_days"}]},
 *  "vod":{"categories":[...],"streams":[{"id","name","category","icon","ext","rating","added","plot"}]},
 *  "series":{"categories":[...],"items":[{"id","name","category","cover","plot","seasons":[{"number","episodes":[{"id","title","ext"}]}]}]},
 *  "guide":[{"channel","start","stop","title","desc"}]}   (start/stop as ISO-8601 instants)
 */
class PanelData(val root: JsonObject) {
    val accounts: List<JsonObject> = list(root, "accounts")
    fun categories(section: String): List<JsonObject> = (root[section] as? JsonObject)?.let { list(it, "categories") }.orEmpty()
    fun entries(section: String): List<JsonObject> =
        (root[section] as? JsonObject)?.let { list(it, if (section == "series") "items" else "streams") }.orEmpty()
    val guide: List<JsonObject> = list(root, "guide")

    companion object {
        fun parse(text: String) = PanelData(Json.parseToJsonElement(text).jsonObject)
        fun load(file: File) = parse(file.readText())
        private fun list(obj: JsonObject, key: String): List<JsonObject> =
            (obj[key] as? JsonArray)?.map { it.jsonObject }.orEmpty()
    }
}

class XtreamPanelServer(private val data: PanelData, private val host: String = "127.0.0.1", port: Int = 0) : AutoCloseable {
    private val server: HttpServer = HttpServer.create(InetSocketAddress(host, port), 0)

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://$host:$port"

    /** The stream addresses: movie, series and timeshift answered with a computed tone, the live streams' packets. */
    val streams = PanelStreams(data)

    init {
        for (section in listOf("/movie/", "/series/", "/timeshift/")) server.createContext(section) { ex -> streams.handle(ex) }
        server.createContext("/player_api.php") { ex -> respond(ex) { playerApi(ex, it) } }
        server.createContext("/get.php") { ex -> respond(ex) { playlist(it) } }
        server.createContext("/live/") { ex -> liveStream(ex) }
        server.executor = java.util.concurrent.Executors.newCachedThreadPool()
        server.createContext("/xmltv.php") { ex -> respond(ex) { xmltv(it) } }
    }

    fun start(): XtreamPanelServer = apply { server.start() }

    override fun close() = server.stop(0)

    private class Reply(val status: Int, val type: String, val body: String)

    private fun respond(ex: HttpExchange, handler: (Map<String, String>) -> Reply) {
        val reply = try {
            handler(query(ex.requestURI.rawQuery))
        } catch (e: Exception) {
            Reply(500, "text/plain", e.toString())
        }
        val bytes = reply.body.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val k = it.substringBefore('=')
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    private fun account(q: Map<String, String>): JsonObject? =
        data.accounts.firstOrNull { str(it, "username") == q["username"] && str(it, "password") == q["password"] }

    private fun json(element: JsonElement) = Reply(200, "application/json; charset=utf-8", element.toString())

    private fun playerApi(ex: HttpExchange, q: Map<String, String>): Reply {
        val account = account(q)
        val action = q["action"]
        if (account == null) {
            // Panels answer a bad sign-in with auth 0, and refuse any action outright.
            return if (action.isNullOrEmpty()) json(buildJsonObject { put("user_info", buildJsonObject { put("auth", 0) }) })
            else Reply(401, "text/plain", "Unauthorized")
        }
        return when (action) {
            null, "" -> json(signIn(account, ex))
            "get_live_categories" -> json(categories("live"))
            "get_vod_categories" -> json(categories("vod"))
            "get_series_categories" -> json(categories("series"))
            "get_live_streams" -> json(liveStreams(q["category_id"]))
            "get_vod_streams" -> json(vodStreams(q["category_id"]))
            "get_series" -> json(series(q["category_id"]))
            "get_vod_info" -> data.entries("vod").firstOrNull { str(it, "id") == q["vod_id"] }?.let { json(vodInfo(it)) }
                ?: json(JsonArray(emptyList()))
            "get_series_info" -> data.entries("series").firstOrNull { str(it, "id") == q["series_id"] }?.let { json(seriesInfo(it)) }
                ?: json(JsonArray(emptyList()))
            "get_short_epg", "get_simple_data_table" -> json(shortEpg(q["stream_id"], q["limit"]?.toIntOrNull(), action == "get_short_epg"))
            else -> json(JsonArray(emptyList()))
        }
    }

    private fun signIn(account: JsonObject, ex: HttpExchange): JsonObject {
        val now = Instant.now()
        return buildJsonObject {
            put("user_info", buildJsonObject {
                put("username", str(account, "username"))
                put("password", str(account, "password"))
                put("message", "")
                put("auth", 1)
                put("status", str(account, "status") ?: "Active")
                put("exp_date", str(account, "exp_date"))
                put("is_trial", "0")
                put("active_cons", str(account, "active_cons") ?: "0")
                put("created_at", now.epochSecond.toString())
                put("max_connections", str(account, "max_connections") ?: "1")
                put("allowed_output_formats", buildJsonArray { add(JsonPrimitive("m3u8")); add(JsonPrimitive("ts")) })
            })
            put("server_info", buildJsonObject {
                put("url", host)
                put("port", port.toString())
                put("https_port", "")
                put("server_protocol", "http")
                put("timezone", "UTC")
                put("timestamp_now", now.epochSecond)
                put("time_now", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC).format(now))
            })
        }
    }

    private fun categories(section: String) = buildJsonArray {
        for (c in data.categories(section)) add(buildJsonObject {
            put("category_id", str(c, "id"))
            put("category_name", str(c, "name"))
            put("parent_id", 0)
        })
    }

    private fun inCategory(item: JsonObject, categoryId: String?) = categoryId.isNullOrEmpty() || str(item, "category") == categoryId

    private fun liveStreams(categoryId: String?) = buildJsonArray {
        data.entries("live").forEachIndexed { i, s ->
            if (!inCategory(s, categoryId)) return@forEachIndexed
            val archiveDays = str(s, "archive_days")?.toIntOrNull() ?: 0
            add(buildJsonObject {
                put("num", i + 1)
                put("name", str(s, "name"))
                put("stream_type", "live")
                put("stream_id", str(s, "id")?.toLong())
                put("stream_icon", str(s, "icon") ?: "")
                put("epg_channel_id", str(s, "epg_id"))
                put("added", str(s, "added") ?: "0")
                put("category_id", str(s, "category"))
                put("custom_sid", "")
                put("tv_archive", if (archiveDays > 0) 1 else 0)
                put("direct_source", "")
                put("tv_archive_duration", archiveDays)
            })
        }
    }

    private fun vodStreams(categoryId: String?) = buildJsonArray {
        data.entries("vod").forEachIndexed { i, s ->
            if (!inCategory(s, categoryId)) return@forEachIndexed
            add(buildJsonObject {
                put("num", i + 1)
                put("name", str(s, "name"))
                put("stream_type", "movie")
                put("stream_id", str(s, "id")?.toLong())
                put("stream_icon", str(s, "icon") ?: "")
                put("rating", str(s, "rating") ?: "0")
                put("rating_5based", (str(s, "rating")?.toDoubleOrNull() ?: 0.0) / 2)
                put("added", str(s, "added") ?: "0")
                put("category_id", str(s, "category"))
                put("container_extension", str(s, "ext") ?: "mp4")
                put("custom_sid", "")
                put("direct_source", "")
            })
        }
    }

    private fun series(categoryId: String?) = buildJsonArray {
        data.entries("series").forEachIndexed { i, s ->
            if (!inCategory(s, categoryId)) return@forEachIndexed
            add(seriesObject(s, i + 1))
        }
    }

    private fun seriesObject(s: JsonObject, num: Int) = buildJsonObject {
        put("num", num)
        put("name", str(s, "name"))
        put("series_id", str(s, "id")?.toLong())
        put("cover", str(s, "cover") ?: "")
        put("plot", str(s, "plot") ?: "")
        put("releaseDate", str(s, "release_date") ?: "")
        put("rating", str(s, "rating") ?: "0")
        put("backdrop_path", buildJsonArray { str(s, "backdrop")?.let { add(JsonPrimitive(it)) } })
        put("category_id", str(s, "category"))
        put("last_modified", str(s, "last_modified") ?: "0")
    }

    private fun vodInfo(s: JsonObject) = buildJsonObject {
        put("info", buildJsonObject {
            put("name", str(s, "name"))
            put("movie_image", str(s, "icon") ?: "")
            put("plot", str(s, "plot") ?: "")
            put("rating", str(s, "rating") ?: "0")
        })
        put("movie_data", buildJsonObject {
            put("stream_id", str(s, "id")?.toLong())
            put("name", str(s, "name"))
            put("category_id", str(s, "category"))
            put("container_extension", str(s, "ext") ?: "mp4")
        })
    }

    private fun seasons(s: JsonObject): List<JsonObject> = (s["seasons"] as? JsonArray)?.map { it.jsonObject }.orEmpty()

    private fun seriesInfo(s: JsonObject) = buildJsonObject {
        val seasons = seasons(s)
        put("info", seriesObject(s, 0))
        put("seasons", buildJsonArray {
            for (season in seasons) add(buildJsonObject {
                put("season_number", str(season, "number")?.toInt())
                put("name", "Season ${str(season, "number")}")
                put("episode_count", (season["episodes"] as? JsonArray)?.size ?: 0)
            })
        })
        put("episodes", buildJsonObject {
            for (season in seasons) {
                val number = str(season, "number")!!
                put(number, buildJsonArray {
                    (season["episodes"] as? JsonArray)?.forEachIndexed { i, e ->
                        add(buildJsonObject {
                            put("id", str(e.jsonObject, "id"))
                            put("episode_num", i + 1)
                            put("title", str(e.jsonObject, "title"))
                            put("container_extension", str(e.jsonObject, "ext") ?: "mp4")
                            put("season", number.toInt())
                        })
                    }
                })
            }
        })
    }

    private fun programmes(epgId: String?) =
        data.guide.filter { epgId != null && str(it, "channel") == epgId }.sortedBy { Instant.parse(str(it, "start")) }

    private fun shortEpg(streamId: String?, limit: Int?, upcomingOnly: Boolean) = buildJsonObject {
        val stream = data.entries("live").firstOrNull { str(it, "id") == streamId }
        val epgId = stream?.let { str(it, "epg_id") }
        val now = Instant.now()
        var list = programmes(epgId)
        if (upcomingOnly) list = list.filter { Instant.parse(str(it, "stop")).isAfter(now) }.take(limit ?: 4)
        val b64 = Base64.getEncoder()
        val fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC)
        put("epg_listings", buildJsonArray {
            list.forEachIndexed { i, p ->
                val start = Instant.parse(str(p, "start"))
                val stop = Instant.parse(str(p, "stop"))
                add(buildJsonObject {
                    put("id", (i + 1).toString())
                    put("epg_id", epgId)
                    put("title", b64.encodeToString(str(p, "title").orEmpty().toByteArray()))
                    put("lang", "en")
                    put("start", fmt.format(start))
                    put("end", fmt.format(stop))
                    put("description", b64.encodeToString(str(p, "desc").orEmpty().toByteArray()))
                    put("channel_id", epgId)
                    put("start_timestamp", start.epochSecond)
                    put("stop_timestamp", stop.epochSecond)
                    put("now_playing", if (!now.isBefore(start) && now.isBefore(stop)) 1 else 0)
                    put("has_archive", if (stop.isBefore(now) && (str(stream!!, "archive_days")?.toIntOrNull() ?: 0) > 0) 1 else 0)
                })
            }
        })
    }

    /** When the live HLS playlists began: segment N covers [HLS_SEGMENT_MS] from N segments after it. */
    private val hlsEpochMs = System.currentTimeMillis()

    /**
     * /live/USER/PASS/ID.m3u8: the live stream as HLS, a sliding playlist of its last segments
     * (/live/USER/PASS/ID/N.ts, each [HLS_SEGMENT_MS] of the computed stream), the newest one being
     * the one that finished last.
     */
    private fun liveHls(ex: HttpExchange, parts: List<String>): Boolean {
        val id = when {
            parts.size == 3 && parts[2].endsWith(".m3u8") -> parts[2].removeSuffix(".m3u8")
            parts.size == 4 && parts[3].endsWith(".ts") -> parts[2]
            else -> return false
        }
        val stream = if (account(mapOf("username" to parts[0], "password" to parts[1])) != null)
            data.entries("live").firstOrNull { str(it, "id") == id } else null
        val done = (System.currentTimeMillis() - hlsEpochMs) / HLS_SEGMENT_MS + HLS_WINDOW
        val body = when {
            stream == null -> null
            parts.size == 3 -> buildString {
                val first = (done - HLS_WINDOW).coerceAtLeast(0)
                append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:${HLS_SEGMENT_MS / 1000}\n#EXT-X-MEDIA-SEQUENCE:$first\n")
                for (n in first until done) append("#EXTINF:${HLS_SEGMENT_MS / 1000}.0,\n$id/$n.ts\n")
            }.toByteArray() to "application/vnd.apple.mpegurl"
            else -> parts[3].removeSuffix(".ts").toLongOrNull()?.takeIf { it in 0 until done }?.let { n ->
                val frames = (HLS_SEGMENT_MS * PanelStreams.SAMPLE_RATE_AAC / 1024 / 1000).toInt()
                PanelStreams.LiveTs((id.toInt() and 0x1FFF).coerceAtLeast(0x20)).segment(n * frames, frames) to "video/mp2t"
            }
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1)
        } else {
            ex.responseHeaders.add("Content-Type", body.second)
            ex.sendResponseHeaders(200, body.first.size.toLong())
            runCatching { ex.responseBody.use { it.write(body.first) } }
        }
        ex.close()
        return true
    }

    /** /live/USER/PASS/ID.ts of a known account and live stream (or its HLS form); anything else is 404. */
    private fun liveStream(ex: HttpExchange) {
        val parts = ex.requestURI.path.removePrefix("/live/").split('/')
        if (liveHls(ex, parts)) return
        if (streams.refuse(ex, parts.getOrNull(2)?.substringBefore('.'))) return
        val stream = if (parts.size == 3 && account(mapOf("username" to parts[0], "password" to parts[1])) != null)
            data.entries("live").firstOrNull { "${str(it, "id")}.ts" == parts[2] } else null
        if (stream == null) {
            ex.sendResponseHeaders(404, -1)
            ex.close()
            return
        }
        val pid = (str(stream, "id")!!.toInt() and 0x1FFF).coerceAtLeast(0x20)
        ex.responseHeaders.add("Content-Type", "video/mp2t")
        ex.sendResponseHeaders(200, 0)
        val packets = PanelStreams.LiveTs(pid)
        try {
            ex.responseBody.use { out ->
                while (true) {
                    val tick = packets.tick(System.currentTimeMillis(), PACKETS_PER_TICK)
                    out.write(tick.fold(ByteArray(0)) { all, packet -> all + packet })
                    out.flush()
                    Thread.sleep(TICK_MS)
                }
            }
        } catch (_: java.io.IOException) {
            // The client hung up.
        }
    }

    private fun playlist(q: Map<String, String>): Reply {
        account(q) ?: return Reply(401, "text/plain", "Unauthorized")
        val user = q["username"]!!
        val pass = q["password"]!!
        val names = data.categories("live").associate { str(it, "id") to str(it, "name") }
        val sb = StringBuilder("#EXTM3U url-tvg=\"$baseUrl/xmltv.php?username=$user&password=$pass\"\n")
        for (s in data.entries("live")) {
            sb.append("#EXTINF:-1 tvg-id=\"").append(str(s, "epg_id").orEmpty())
                .append("\" tvg-name=\"").append(str(s, "name"))
                .append("\" tvg-logo=\"").append(str(s, "icon").orEmpty())
                .append("\" group-title=\"").append(names[str(s, "category")].orEmpty())
                .append("\",").append(str(s, "name")).append('\n')
                .append("$baseUrl/live/$user/$pass/${str(s, "id")}.ts\n")
        }
        if (q["type"] == "m3u_plus") {
            val vodNames = data.categories("vod").associate { str(it, "id") to str(it, "name") }
            for (s in data.entries("vod")) {
                sb.append("#EXTINF:-1 tvg-name=\"").append(str(s, "name"))
                    .append("\" tvg-logo=\"").append(str(s, "icon").orEmpty())
                    .append("\" group-title=\"").append(vodNames[str(s, "category")].orEmpty())
                    .append("\",").append(str(s, "name")).append('\n')
                    .append("$baseUrl/movie/$user/$pass/${str(s, "id")}.${str(s, "ext") ?: "mp4"}\n")
            }
        }
        return Reply(200, "audio/x-mpegurl; charset=utf-8", sb.toString())
    }

    private fun xmltv(q: Map<String, String>): Reply {
        account(q) ?: return Reply(401, "text/plain", "Unauthorized")
        val fmt = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z").withZone(ZoneOffset.UTC)
        val sb = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"xtream-panel stand-in\">\n")
        val channels = data.entries("live").filter { !str(it, "epg_id").isNullOrEmpty() }
        for (s in channels.distinctBy { str(it, "epg_id") }) {
            sb.append("  <channel id=\"").append(xml(str(s, "epg_id")!!)).append("\">\n")
                .append("    <display-name>").append(xml(str(s, "name").orEmpty())).append("</display-name>\n")
            str(s, "icon")?.takeIf { it.isNotEmpty() }?.let { sb.append("    <icon src=\"").append(xml(it)).append("\"/>\n") }
            sb.append("  </channel>\n")
        }
        val known = channels.mapNotNull { str(it, "epg_id") }.toSet()
        for (p in data.guide.filter { str(it, "channel") in known }.sortedWith(compareBy({ str(it, "channel") }, { Instant.parse(str(it, "start")) }))) {
            sb.append("  <programme start=\"").append(fmt.format(Instant.parse(str(p, "start"))))
                .append("\" stop=\"").append(fmt.format(Instant.parse(str(p, "stop"))))
                .append("\" channel=\"").append(xml(str(p, "channel")!!)).append("\">\n")
                .append("    <title>").append(xml(str(p, "title").orEmpty())).append("</title>\n")
            str(p, "desc")?.let { sb.append("    <desc>").append(xml(it)).append("</desc>\n") }
            sb.append("  </programme>\n")
        }
        sb.append("</tv>\n")
        return Reply(200, "application/xml; charset=utf-8", sb.toString())
    }

    private fun xml(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private companion object {
        const val TICK_MS = 100L
        const val HLS_SEGMENT_MS = 2_000L
        const val HLS_WINDOW = 3L
        const val PACKETS_PER_TICK = 35 // 35 x 188 bytes every 100 ms: about 64 KiB a second
    }

    private fun str(obj: JsonObject, key: String): String? = (obj[key] as? JsonPrimitive)?.let { if (it.isString || it.toString() != "null") it.content else null }
}

/** Starts the panel: XtreamPanelServerKt <provider-data.json> [port]; prints its base address. */
fun main(args: Array<String>) {
    require(args.isNotEmpty()) { "usage: XtreamPanelServer <provider-data.json> [port]" }
    val server = XtreamPanelServer(PanelData.load(File(args[0])), port = args.getOrNull(1)?.toInt() ?: 8080).start()
    println("Xtream panel stand-in at ${server.baseUrl}/player_api.php")
}
