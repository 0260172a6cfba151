// Stand-in for the media-sync device pairing service (api.pairing.example, OAuth-style device code) that DeviceAuthApi
// talks to: a local HTTP server on the JDK's com.sun.net.httpserver. The TV asks for a code (POST /api/v1/device/code)
// and polls for a token (POST /api/v1/device/token); the user approves or denies the code on the web side
// (POST /api/v1/device/approve {"user_code", "username"} or /api/v1/device/deny {"user_code"}). Polling faster than
// the interval answers slow_down; expired codes answer expired_token.
package stubs.servers.devicepairing

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

class DevicePairingStubServer(
    private val lifetimeSeconds: Long = 600,
    private val intervalSeconds: Long = 5,
    private val clock: () -> Long = System::currentTimeMillis,
) : AutoCloseable {
    private class Grant(val userCode: String, val deviceName: String, val expiresAt: Long) {
        var username: String? = null
        var denied = false
        var lastPoll = 0L
        var deviceId = 0L
    }

    private var server: HttpServer? = null
    private val grants = HashMap<String, Grant>() // by device code
    private val random = SecureRandom()
    private var nextDeviceId = 1L

    fun start(host: String = "127.0.0.1", port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(host, port), 0)
        s.createContext("/api/v1/device/") { exchange -> exchange.use { handle(it) } }
        s.start()
        server = s
        return s.address.port
    }

    override fun close() {
        server?.stop(0)
        server = null
    }

    /** The root DeviceAuthApi's setting (bririro.devicePairing.baseUrl) points at. */
    fun baseUrl(): String = "http://127.0.0.1:${server!!.address.port}"

    private fun handle(exchange: HttpExchange) {
        val action = exchange.requestURI.path.removePrefix("/api/v1/device/").trimEnd('/')
        val body = runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject }.getOrNull()
        fun field(name: String) = body?.get(name)?.jsonPrimitive?.content
        val (status, text) = synchronized(grants) {
            when {
                exchange.requestMethod != "POST" -> 405 to error("method_not_allowed")
                action == "code" -> {
                    val userCode = (1..8).map { ALPHABET[random.nextInt(ALPHABET.length)] }.joinToString("").chunked(4).joinToString("-")
                    val deviceCode = UUID.randomUUID().toString()
                    grants[deviceCode] = Grant(userCode, field("device_name") ?: "device", clock() + lifetimeSeconds * 1000)
                    200 to buildJsonObject {
                        putJsonObject("data") {
                            put("user_code", userCode)
                            put("device_code", deviceCode)
                            put("verification_url", "${baseUrl()}/link")
                            put("expires_in", lifetimeSeconds)
                            put("interval", intervalSeconds)
                        }
                    }.toString()
                }
                action == "approve" || action == "deny" -> {
                    val grant = grants.values.firstOrNull { it.userCode == field("user_code") && it.expiresAt > clock() }
                    when {
                        grant == null -> 404 to error("invalid_user_code")
                        action == "deny" -> { grant.denied = true; 200 to "{}" }
                        else -> {
                            grant.username = field("username") ?: "user"
                            grant.deviceId = nextDeviceId++
                            200 to "{}"
                        }
                    }
                }
                action == "token" -> token(field("device_code"))
                else -> 404 to error("not_found")
            }
        }
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun token(deviceCode: String?): Pair<Int, String> {
        val grant = grants[deviceCode] ?: return 400 to error("invalid_grant")
        val now = clock()
        if (grant.expiresAt <= now) return 400 to error("expired_token")
        if (grant.denied) return 403 to error("access_denied")
        val tooSoon = now - grant.lastPoll < intervalSeconds * 1000
        grant.lastPoll = now
        val username = grant.username ?: return 428 to error(if (tooSoon) "slow_down" else "authorization_pending")
        grants.remove(deviceCode)
        return 200 to buildJsonObject {
            putJsonObject("data") {
                put("access_token", UUID.randomUUID().toString().replace("-", ""))
                put("token_type", "Bearer")
                put("device_id", grant.deviceId)
                put("device_name", grant.deviceName)
                putJsonObject("user") { put("username", username) }
            }
        }.toString()
    }

    private fun error(code: String) = buildJsonObject { put("error", code) }.toString()

    companion object {
        private const val ALPHABET = "BCDFGHJKLMNPQRSTVWXZ"

        /** Usage: DevicePairingStubServer [PORT]. Prints the setting to give the app. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = DevicePairingStubServer()
            server.start(port = args.getOrNull(0)?.toInt() ?: 0)
            println("-Dbririro.devicePairing.baseUrl=${server.baseUrl()}")
        }
    }
}
