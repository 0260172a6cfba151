// Stand-in for the download endpoint of the internet speed test (app/ui/settings InternetSpeedTester, the setting
// bririro.speedtest.url): a local HTTP server on the JDK's com.sun.net.httpserver. GET /speedtest/download answers
// `size` bytes of test data (application/octet-stream); `failWith` makes it answer that HTTP status instead.
// Point the setting at downloadUrl().
package stubs.servers.speedtest

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class SpeedTestStubServer(@Volatile var size: Int = 4 * 1024 * 1024) : AutoCloseable {
    @Volatile
    var failWith: Int? = null

    private var server: HttpServer? = null

    fun start(host: String = "127.0.0.1", port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(host, port), 0)
        s.createContext("/speedtest/download") { exchange ->
            exchange.use {
                val status = failWith
                if (status != null) {
                    it.sendResponseHeaders(status, -1)
                } else {
                    it.responseHeaders.add("Content-Type", "application/octet-stream")
                    it.sendResponseHeaders(200, size.toLong())
                    val chunk = ByteArray(64 * 1024) { i -> i.toByte() }
                    var left = size
                    while (left > 0) {
                        val n = minOf(left, chunk.size)
                        it.responseBody.write(chunk, 0, n)
                        left -= n
                    }
                }
            }
        }
        s.start()
        server = s
        return s.address.port
    }

    override fun close() {
        server?.stop(0)
        server = null
    }

    fun downloadUrl(): String = "http://127.0.0.1:${server!!.address.port}/speedtest/download"

    companion object {
        /** Usage: SpeedTestStubServer [PORT] [BYTES]. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = SpeedTestStubServer(args.getOrNull(1)?.toInt() ?: 4 * 1024 * 1024)
            val port = server.start(port = args.getOrNull(0)?.toInt() ?: 0)
            println("Speed test stand-in on http://127.0.0.1:$port/speedtest/download")
        }
    }
}
