// Stand-in for the VPN provisioning service (wg.acme.example: DuckTV and TorGuard WireGuard provisioning): a local
// HTTP server on the JDK's com.sun.net.httpserver. It checks the accounts it is started with, hands each account a
// stable tunnel address from its pool and answers with the WireGuard settings VpnProvisioner builds a config from.
package stubs.servers.vpnprovisioning

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** An account: [providers] lists the services it may provision ("ducktv", "torguard"). */
data class VpnAccount(val username: String, val password: String, val providers: Set<String>)

/** The tunnel server's side: its key, where it listens, the first three octets of the address pool, DNS and MTU. */
data class VpnServerSide(
    val serverPublicKey: String,
    val endpoint: String,
    val addressPrefix: String = "10.66.0",
    val dns: String? = "10.66.0.1",
    val mtu: Int? = 1420,
)

class VpnProvisioningStubServer(private val accounts: List<VpnAccount>, private val side: VpnServerSide) : AutoCloseable {
    private var server: HttpServer? = null
    private val addresses = LinkedHashMap<String, String>()
    private val random = SecureRandom()

    fun start(host: String = "127.0.0.1", port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(host, port), 0)
        s.createContext("/api/") { exchange -> exchange.use { handle(it) } }
        s.start()
        server = s
        return s.address.port
    }

    override fun close() {
        server?.stop(0)
        server = null
    }

    /** The root VpnModule's setting (bririro.vpn.baseUrl) points at. */
    fun baseUrl(): String = "http://127.0.0.1:${server!!.address.port}"

    private fun handle(exchange: HttpExchange) {
        val provider = Regex("^/api/(ducktv|torguard)/vpn/provision$").find(exchange.requestURI.path)?.groupValues?.get(1)
        val (status, body) = when {
            provider == null || exchange.requestMethod != "POST" -> 404 to """{"error":"not found"}"""
            else -> provision(provider, exchange.requestBody.readBytes().decodeToString())
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun provision(provider: String, text: String): Pair<Int, String> {
        val request = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return 400 to """{"error":"bad json"}"""
        val username = request["username"]?.jsonPrimitive?.content.orEmpty()
        val password = request["password"]?.jsonPrimitive?.content.orEmpty()
        val account = accounts.firstOrNull { it.username == username && it.password == password }
            ?: return 401 to """{"error":"invalid credentials"}"""
        if (provider !in account.providers) return 403 to """{"error":"not permitted"}"""
        // TorGuard clients bring their own key pair and send the public half; it must be a 32-byte key.
        var privateKey: String? = null
        if (provider == "torguard") {
            val publicKey = request["publicKey"]?.jsonPrimitive?.content.orEmpty()
            val decoded = runCatching { Base64.getDecoder().decode(publicKey) }.getOrNull()
            if (decoded?.size != 32) return 400 to """{"error":"invalid public key"}"""
        } else {
            val raw = ByteArray(32).also { random.nextBytes(it) }
            raw[0] = (raw[0].toInt() and 248).toByte()
            raw[31] = ((raw[31].toInt() and 127) or 64).toByte()
            privateKey = Base64.getEncoder().encodeToString(raw)
        }
        val address = synchronized(addresses) {
            addresses.getOrPut("$provider/$username") { "${side.addressPrefix}.${addresses.size + 2}/32" }
        }
        return 200 to buildJsonObject {
            privateKey?.let { put("privateKey", it) }
            put("serverPublicKey", side.serverPublicKey)
            put("endpoint", side.endpoint)
            put("address", address)
            side.dns?.let { put("dns", it) }
            side.mtu?.let { put("mtu", it) }
        }.toString()
    }

    companion object {
        /** Usage: VpnProvisioningStubServer USER:PASSWORD:ducktv,torguard... [--port N]. Prints the setting to give the app. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.indexOf("--port").takeIf { it >= 0 }?.let { args[it + 1].toInt() } ?: 0
            val accounts = args.filter { it.count { c -> c == ':' } == 2 }.map {
                val (u, p, providers) = it.split(':')
                VpnAccount(u, p, providers.split(',').toSet())
            }
            val serverKey = Base64.getEncoder().encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) })
            val server = VpnProvisioningStubServer(accounts, VpnServerSide(serverKey, "127.0.0.1:51820"))
            server.start(port = port)
            println("-Dbririro.vpn.baseUrl=${server.baseUrl()}")
        }
    }
}
