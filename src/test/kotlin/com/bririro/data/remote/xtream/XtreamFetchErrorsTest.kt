package com.bririro.data.remote.xtream

import com.bririro.app.di.NetworkModule
import com.bririro.domain.model.Result
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The sign-in and list fetches' answers to failed statuses, HTML pages, bad JSON and oversized bodies. */
class XtreamFetchErrorsTest {
    private var status = 200
    private var type = "application/json"
    private var body: ByteArray = ByteArray(0)
    private var chunked = false
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            ex.responseHeaders.add("Content-Type", type)
            ex.sendResponseHeaders(status, if (chunked) 0 else if (body.isEmpty()) -1 else body.size.toLong())
            runCatching { ex.responseBody.use { it.write(body) } }
        }
        start()
    }
    private val api = NetworkModule.provideXtreamApiService(OkHttpClient(), NetworkModule.provideXtreamJson())
        .create("127.0.0.1:${server.address.port}/", "alice", "s3cret")

    @After
    fun stop() = server.stop(0)

    private fun answer(code: Int, text: String, contentType: String = "application/json") {
        status = code; type = contentType; body = text.toByteArray()
    }

    private fun signInError(): Throwable = runBlocking {
        val result = api.authenticate()
        assertTrue(result.toString(), result is Result.Error)
        (result as Result.Error).exception!!
    }

    @Test
    fun failedStatusesMapToAuthIoAndHttpErrors() {
        answer(403, "Forbidden", "text/plain")
        assertEquals(403, (signInError() as XtreamAuthException).statusCode)
        answer(503, "busy", "text/plain")
        assertTrue(signInError() is XtreamIOException)
        answer(429, "slow down", "text/plain")
        assertTrue(signInError() is XtreamIOException)
        answer(404, "no", "text/plain")
        assertEquals(404, (signInError() as XtreamHttpException).statusCode)
    }

    @Test
    fun accountRefusedInBodyIsAuthErrorWithPanelMessage() {
        answer(200, """{"user_info":{"auth":0,"message":"Account expired"},"server_info":{}}""")
        val error = signInError()
        assertTrue(error is XtreamAuthException)
        assertEquals("Account expired", error.message)
    }

    @Test
    fun htmlAndMalformedAndEmptyBodiesAreRejectedWithoutCredentials() {
        answer(200, "<html><body>Login username=alice&password=s3cret</body></html>", "text/html")
        val html = signInError()
        assertTrue(html is XtreamRuntimeException)
        assertTrue(html.message, html.message!!.contains("non-JSON"))
        assertFalse(html.message, html.message!!.contains("s3cret"))

        answer(200, """{"user_info": [1, 2""")
        val malformed = signInError()
        assertTrue(malformed is XtreamRuntimeException)
        assertTrue(malformed.message, malformed.message!!.startsWith("Malformed JSON"))

        answer(200, "")
        assertTrue(signInError().message!!.startsWith("Empty response body"))
    }

    @Test
    fun declaredOversizedSignInIsRefusedBeforeReading() {
        answer(200, "{\"user_info\":{\"message\":\"" + "a".repeat(3 * 1_048_576 + 10) + "\"}}")
        val error = signInError() as XtreamResponseTooLargeException
        assertEquals(3L * 1_048_576, error.maxAllowedBytes)
        assertEquals(body.size.toLong(), error.observedBytes)
    }

    @Test
    fun chunkedOversizedSignInStopsAtTheByteBudget() {
        chunked = true
        answer(200, "{\"user_info\":{\"message\":\"" + "a".repeat(4 * 1_048_576) + "\"}}")
        val error = signInError() as XtreamResponseTooLargeException
        assertEquals(3L * 1_048_576, error.maxAllowedBytes)
        assertTrue(error.observedBytes > error.maxAllowedBytes)
        assertTrue(error.observedBytes < body.size)
    }

    @Test
    fun liveStreamsAreMarkedAdultByTheirCategoryName() = runBlocking {
        server.removeContext("/")
        server.createContext("/") { ex ->
            val text = when {
                ex.requestURI.query.contains("get_live_categories") ->
                    """[{"category_id":"1","category_name":"News"},{"category_id":"2","category_name":"XXX Night"}]"""
                else -> """[{"stream_id":5,"name":" Late ","category_id":"2","tv_archive":1,"tv_archive_duration":2},{"stream_id":6,"name":"Day","category_id":"1"}]"""
            }.toByteArray()
            ex.sendResponseHeaders(200, text.size.toLong())
            ex.responseBody.use { it.write(text) }
        }
        val channels = (api.getLiveStreams(3L) as Result.Success).data
        assertEquals(listOf("Late", "Day"), channels.map { it.name })
        assertEquals(listOf(true, false), channels.map { it.isAdult })
        assertEquals(listOf(3L, 3L), channels.map { it.providerId })
        assertEquals(listOf(true, false), channels.map { it.catchUpSupported })
        assertEquals(listOf(false, true), (api.getLiveCategories() as Result.Success).data.map { it.isAdult })
    }
}
