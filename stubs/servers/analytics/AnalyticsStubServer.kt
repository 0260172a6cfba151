// Stand-in for the analytics ingest service (analytics.example) that EventUploader posts batches to: a local HTTP
// server on the JDK's com.sun.net.httpserver. POST /v1/ingest/{key} takes one batch: a JSON object with "installId" and
// an "events" array whose items carry "event" and "ts"; a well-formed batch is kept (202), a malformed one refused
// (400), an unknown key refused (403). GET /v1/events?event=NAME counts the kept events by name.
package stubs.servers.analytics

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

class AnalyticsStubServer(private val ingestKeys: Set<String>) : AutoCloseable {
    private var server: HttpServer? = null
    private val events = ArrayList<JsonObject>()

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

    /** The root EventUploader's setting (bririro.analytics.baseUrl) points at. */
    fun baseUrl(): String = "http://127.0.0.1:${server!!.address.port}"

    /** The events kept so far, oldest first. */
    fun received(): List<JsonObject> = synchronized(events) { events.toList() }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val (status, body) = when {
            exchange.requestMethod == "POST" && path.startsWith("/v1/ingest/") -> ingest(path.removePrefix("/v1/ingest/"), exchange.requestBody.readBytes().decodeToString())
            exchange.requestMethod == "GET" && path == "/v1/events" -> {
                val name = exchange.requestURI.query?.split('&')?.firstOrNull { it.startsWith("event=") }?.substringAfter('=')
                200 to buildJsonObject {
                    putJsonObject("counts") {
                        received().filter { name == null || it["event"]?.jsonPrimitive?.content == name }
                            .groupingBy { it["event"]!!.jsonPrimitive.content }.eachCount().forEach { (k, v) -> put(k, v) }
                    }
                }.toString()
            }
            else -> 404 to """{"error":"not found"}"""
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun ingest(key: String, text: String): Pair<Int, String> {
        if (key !in ingestKeys) return 403 to """{"error":"unknown ingest key"}"""
        val batch = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return 400 to """{"error":"bad json"}"""
        val items = runCatching { batch.getValue("events").jsonArray.map { it.jsonObject } }.getOrNull()
        if (batch["installId"] == null || items == null || items.any { it["event"] == null || it["ts"] == null }) {
            return 400 to """{"error":"malformed batch"}"""
        }
        synchronized(events) { events.addAll(items) }
        return 202 to buildJsonObject { put("accepted", items.size) }.toString()
    }

    companion object {
        /** Usage: AnalyticsStubServer [PORT]. Accepts the key the app sends (INGEST_KEY); prints the setting to give the app. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = AnalyticsStubServer(setOf("INGEST_KEY"))
            server.start(port = args.getOrNull(0)?.toInt() ?: 0)
            println("-Dbririro.analytics.baseUrl=${server.baseUrl()}")
        }
    }
}
