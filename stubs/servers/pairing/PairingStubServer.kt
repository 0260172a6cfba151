// Stand-in for the playlist pairing service (pair.service.example) that PairingClient talks to: a local HTTP server on
// the JDK's com.sun.net.httpserver. The TV opens a session (POST /pair/new) and polls it (GET /pair/{code}); the phone
// side hands the playlist over (POST /pair/{code} with {"type":"xtream"|"m3u", ...}). Codes expire after their lifetime.
package stubs.servers.pairing

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.SecureRandom
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class PairingStubServer(
    private val lifetimeSeconds: Long = 600,
    private val clock: () -> Long = System::currentTimeMillis,
) : AutoCloseable {
    private class Session(val expiresAt: Long, var config: JsonObject? = null)

    private var server: HttpServer? = null
    private val sessions = HashMap<String, Session>()
    private val random = SecureRandom()

    fun start(host: String = "127.0.0.1", port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(host, port), 0)
        s.createContext("/pair/") { exchange -> exchange.use { handle(it) } }
        s.start()
        server = s
        return s.address.port
    }

    override fun close() {
        server?.stop(0)
        server = null
    }

    /** The root PairingClient's setting (bririro.pairing.baseUrl) points at. */
    fun baseUrl(): String = "http://127.0.0.1:${server!!.address.port}"

    private fun handle(exchange: HttpExchange) {
        val code = exchange.requestURI.path.removePrefix("/pair/").trimEnd('/').uppercase()
        val (status, body) = synchronized(sessions) {
            sessions.entries.removeIf { it.value.expiresAt <= clock() }
            when {
                code == "NEW" && exchange.requestMethod == "POST" -> {
                    val newCode = generateSequence { (1..6).map { ALPHABET[random.nextInt(ALPHABET.length)] }.joinToString("") }
                        .first { it !in sessions }
                    sessions[newCode] = Session(clock() + lifetimeSeconds * 1000)
                    200 to buildJsonObject {
                        put("code", newCode)
                        put("qrUrl", "${baseUrl()}/pair/$newCode/open")
                        put("expiresIn", lifetimeSeconds)
                    }.toString()
                }
                sessions[code] == null -> 404 to """{"error":"unknown or expired code"}"""
                exchange.requestMethod == "GET" -> {
                    val config = sessions.getValue(code).config
                    200 to buildJsonObject {
                        put("status", if (config == null) "pending" else "ready")
                        config?.let { put("config", it) }
                    }.toString()
                }
                exchange.requestMethod == "POST" -> {
                    val config = runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject }.getOrNull()
                    if (config == null) 400 to """{"error":"bad json"}""" else {
                        sessions.getValue(code).config = config
                        200 to """{"status":"ready"}"""
                    }
                }
                else -> 405 to """{"error":"method"}"""
            }
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        // No 0/O or 1/I, so codes read unambiguously on a TV.
        private const val ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"

        /** Usage: PairingStubServer [PORT]. Prints the setting to give the app. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = PairingStubServer()
            server.start(port = args.getOrNull(0)?.toInt() ?: 0)
            println("-Dbririro.pairing.baseUrl=${server.baseUrl()}")
        }
    }
}
