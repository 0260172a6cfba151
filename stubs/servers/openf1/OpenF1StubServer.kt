// Stand-in for the OpenF1 API (api.openf1.org/v1): a local HTTP server on the JDK's com.sun.net.httpserver that
// answers /v1/<table>?<filters> from the tables it is started with (sessions, drivers, position, intervals, laps,
// stints, pit), filtering rows the way OpenF1 does: field=value, field>=value, field<=value, session_key=latest.
package stubs.servers.openf1

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/** The feed's rows by table name, for example "sessions" or "laps". */
class OpenF1Data(val tables: Map<String, List<JsonObject>>) {
    companion object {
        /** Reads {"sessions": [{...}], "drivers": [{...}], ...}. */
        fun parse(text: String): OpenF1Data = OpenF1Data(
            Json.parseToJsonElement(text).jsonObject.mapValues { (_, rows) -> rows.jsonArray.map { it.jsonObject } }
        )
    }
}

class OpenF1StubServer(private val data: OpenF1Data) : AutoCloseable {
    private var server: HttpServer? = null

    /** Starts on [host]:[port] (0 picks a free port) and returns the port in use. */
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

    /** The root the app's Openf1Config.baseUrl() setting (bririro.openf1.baseUrl) points at. */
    fun baseUrl(): String = "http://127.0.0.1:${server!!.address.port}/v1"

    private fun handle(exchange: HttpExchange) {
        val table = exchange.requestURI.path.removePrefix("/v1/").trimEnd('/')
        val rows = data.tables[table]
        val (status, body) = if (rows == null || exchange.requestMethod != "GET") {
            404 to """{"detail":"Not Found"}"""
        } else {
            200 to JsonArray(filter(rows, exchange.requestURI.rawQuery)).toString()
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun filter(rows: List<JsonObject>, rawQuery: String?): List<JsonObject> {
        var result = rows
        for (part in rawQuery.orEmpty().split('&').filter { it.isNotBlank() }) {
            val decoded = URLDecoder.decode(part, "UTF-8")
            val op = listOf(">=", "<=", ">", "<", "=").first { it in decoded }
            val field = decoded.substringBefore(op)
            var value = decoded.substringAfter(op)
            if (value == "latest" && field.endsWith("_key")) {
                // "latest" is the highest key the feed holds in that column.
                value = data.tables["sessions"].orEmpty().mapNotNull { it[field]?.jsonPrimitive?.longOrNull }.maxOrNull()?.toString() ?: value
            }
            result = result.filter { row -> matches(row[field], op, value) }
        }
        return result
    }

    private fun matches(cell: kotlinx.serialization.json.JsonElement?, op: String, value: String): Boolean {
        val primitive = cell as? JsonPrimitive ?: return false
        val number = primitive.doubleOrNull
        val wanted = value.toDoubleOrNull()
        // Numbers compare as numbers, everything else (dates included) as text, so ISO dates order correctly.
        val cmp = if (number != null && wanted != null && !primitive.isString) number.compareTo(wanted) else primitive.content.compareTo(value)
        return when (op) {
            ">=" -> cmp >= 0
            "<=" -> cmp <= 0
            ">" -> cmp > 0
            "<" -> cmp < 0
            else -> cmp == 0
        }
    }

    companion object {
        /** Usage: OpenF1StubServer DATA.json [PORT]. Prints the setting to give the app. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = OpenF1StubServer(OpenF1Data.parse(File(args[0]).readText()))
            server.start(port = args.getOrNull(1)?.toInt() ?: 0)
            println("-Dbririro.openf1.baseUrl=${server.baseUrl()}")
        }
    }
}
