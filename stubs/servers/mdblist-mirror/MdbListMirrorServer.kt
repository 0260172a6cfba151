// Stand-in for the MDBList collections mirror: GET /v1/collections answers the curated collections
// of the data it is started with, each with its items, optionally narrowed by ?slug=a,b.
// Built on the JDK's com.sun.net.httpserver.
package stubs.servers.mdblist

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Data: {"collections":[{"name","slug","items":[{"imdb","tmdb","tvdb","title","year"}]}]}. Ids are
 * numbered from 1 in list order.
 */
class MdbListMirrorServer(data: JsonObject, private val host: String = "127.0.0.1", port: Int = 0) : AutoCloseable {
    private val collections = (data["collections"] as? JsonArray)?.map { it.jsonObject }.orEmpty()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(host, port), 0)

    val baseUrl: String get() = "http://$host:${server.address.port}"

    init {
        server.createContext("/v1/collections") { ex ->
            val slugs = ex.requestURI.rawQuery.orEmpty().split('&').firstOrNull { it.startsWith("slug=") }
                ?.let { URLDecoder.decode(it.removePrefix("slug="), "UTF-8").split(',').toSet() }
            val results = collections.mapIndexedNotNull { i, c ->
                val slug = (c["slug"] as? JsonPrimitive)?.content.orEmpty()
                if (slugs != null && slug !in slugs) return@mapIndexedNotNull null
                buildJsonObject {
                    put("id", i + 1)
                    put("name", (c["name"] as? JsonPrimitive)?.content.orEmpty())
                    put("slug", slug)
                    put("items", c["items"] ?: JsonArray(emptyList()))
                }
            }
            val bytes = buildJsonObject { put("results", JsonArray(results)) }.toString().toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
    }

    fun start(): MdbListMirrorServer = apply { server.start() }

    override fun close() = server.stop(0)
}

/** Starts the mirror: MdbListMirrorServerKt <collections.json> [port]; run the app with -Dbririro.mdblist.baseUrl=<address>. */
fun main(args: Array<String>) {
    require(args.isNotEmpty()) { "usage: MdbListMirrorServer <collections.json> [port]" }
    val data = Json.parseToJsonElement(File(args[0]).readText()).jsonObject
    val server = MdbListMirrorServer(data, port = args.getOrNull(1)?.toInt() ?: 8082).start()
    println("MDBList mirror stand-in at ${server.baseUrl}")
}
