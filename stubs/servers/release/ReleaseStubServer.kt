// Stand-in for the release endpoint of the update check (ServerConfig.releaseEndpoint, read by app/update
// LatestReleaseChecker): a local HTTP server on the JDK's com.sun.net.httpserver. GET /releases/latest answers the
// manifest of the highest versionCode it holds {"versionCode", "versionName", "url", "notes", "publishedAt",
// "signature"} (404 when it holds none); GET /downloads/<file> serves that release's APK. The signature is
// SHA256withECDSA (Base64) over "versionCode|versionName|url|publishedAt" with this server's own key pair
// (publicKeyBase64()); the app holds no key for it. Point the setting bririro.release.url at latestUrl().
package stubs.servers.release

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ReleaseStubServer(
    private val keyPair: KeyPair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair(),
) : AutoCloseable {
    class Release(val versionCode: Int, val versionName: String, val notes: String, val publishedAt: String?, val apk: ByteArray) {
        val fileName: String get() = "bririro-$versionName-$versionCode.apk"
    }

    private var server: HttpServer? = null
    private val releases = ArrayList<Release>()

    fun publish(release: Release) = synchronized(releases) { releases += release }

    fun start(host: String = "127.0.0.1", port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(host, port), 0)
        s.createContext("/") { exchange -> exchange.use { handle(it) } }
        s.start()
        server = s
        return s.address.port
    }

    override fun close() {
        server?.stop(0)
        server = null
    }

    fun baseUrl(): String = "http://127.0.0.1:${server!!.address.port}"

    fun latestUrl(): String = "${baseUrl()}/releases/latest"

    fun publicKeyBase64(): String = Base64.getEncoder().encodeToString(keyPair.public.encoded)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val latest = synchronized(releases) { releases.maxByOrNull { it.versionCode } }
        when {
            exchange.requestMethod != "GET" -> send(exchange, 405, "application/json", """{"error":"method_not_allowed"}""".toByteArray())
            path == "/releases/latest" && latest == null -> send(exchange, 404, "application/json", """{"error":"no_release"}""".toByteArray())
            path == "/releases/latest" -> send(exchange, 200, "application/json", manifest(latest!!).toByteArray())
            path.startsWith("/downloads/") -> {
                val name = path.removePrefix("/downloads/")
                val release = synchronized(releases) { releases.firstOrNull { it.fileName == name } }
                if (release == null) send(exchange, 404, "text/plain", "not found".toByteArray())
                else send(exchange, 200, "application/vnd.android.package-archive", release.apk)
            }
            else -> send(exchange, 404, "application/json", """{"error":"not_found"}""".toByteArray())
        }
    }

    private fun manifest(release: Release): String {
        val url = "${baseUrl()}/downloads/${release.fileName}"
        val signable = "${release.versionCode}|${release.versionName}|$url|${release.publishedAt.orEmpty()}".toByteArray()
        val signature = Signature.getInstance("SHA256withECDSA").run {
            initSign(keyPair.private)
            update(signable)
            Base64.getEncoder().encodeToString(sign())
        }
        return buildJsonObject {
            put("versionCode", release.versionCode)
            put("versionName", release.versionName)
            put("url", url)
            put("notes", release.notes)
            release.publishedAt?.let { put("publishedAt", it) }
            put("size", release.apk.size)
            put("signature", signature)
        }.toString()
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        /**
         * Usage: ReleaseStubServer [PORT] [APK versionCode versionName [notes]]. Without an APK it holds no release
         * and the check answers "No update available". Prints the setting to give the app.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ReleaseStubServer()
            if (args.size >= 4) {
                val apk = File(args[1])
                server.publish(
                    Release(args[2].toInt(), args[3], args.getOrNull(4).orEmpty(), java.time.Instant.ofEpochMilli(apk.lastModified()).toString(), apk.readBytes())
                )
            }
            server.start(port = args.getOrNull(0)?.toInt() ?: 0)
            println("-Dbririro.release.url=${server.latestUrl()}")
            println("manifest key (SHA256withECDSA, X.509): ${server.publicKeyBase64()}")
        }
    }
}
