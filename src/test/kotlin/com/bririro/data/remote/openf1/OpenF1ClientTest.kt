package com.bririro.data.remote.openf1

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubs.servers.openf1.OpenF1Data
import stubs.servers.openf1.OpenF1StubServer

/** Reads the latest session from the OpenF1 stand-in through the app's OpenF1 client. */
class OpenF1ClientTest {
    private var server: OpenF1StubServer? = null

    @After
    fun tearDown() {
        server?.close()
        System.clearProperty(Openf1Config.BASE_URL_PROPERTY)
    }

    private fun client(data: String): OpenF1Client {
        server = OpenF1StubServer(OpenF1Data.parse(data)).also { it.start() }
        System.setProperty(Openf1Config.BASE_URL_PROPERTY, server!!.baseUrl())
        return OpenF1Client(OkHttpClient(), Json { ignoreUnknownKeys = true })
    }

    @Test
    fun fetchesLatestSession() = runBlocking {
        val client = client(
            """{"sessions": [
                {"session_key": 9001, "session_name": "Qualifying", "country_name": "Italy", "year": 2026},
                {"session_key": 9002, "session_name": "Race", "country_name": "Italy", "year": 2026}]}"""
        )

        val session = client.fetchLatestSessions()

        assertEquals(9002, session?.sessionKey)
        assertEquals("Race", session?.sessionName)
    }

    @Test
    fun emptyFeedGivesNoSession() = runBlocking {
        assertNull(client("""{"sessions": []}""").fetchLatestSessions())
    }
}
