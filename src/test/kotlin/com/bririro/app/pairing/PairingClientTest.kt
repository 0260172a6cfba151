package com.bririro.app.pairing

import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.servers.pairing.PairingStubServer

/** The TV side of playlist pairing against the pairing stand-in: session, pending, ready, bad config, expiry. */
class PairingClientTest {
    private val server = PairingStubServer(lifetimeSeconds = 5).also {
        it.start()
        System.setProperty(PairingClient.BASE_URL_PROPERTY, it.baseUrl())
    }
    private val http = OkHttpClient()
    private val client = PairingClient(http)

    @After
    fun stop() {
        server.close()
        System.clearProperty(PairingClient.BASE_URL_PROPERTY)
    }

    /** What the phone does: hands a playlist over for [code]. */
    private fun phoneSends(code: String, config: String) {
        http.newCall(Request.Builder().url("${server.baseUrl()}/pair/$code").post(config.toRequestBody("application/json".toMediaType())).build())
            .execute().close()
    }

    @Test
    fun sessionWaitsThenDeliversTheXtreamPlaylist() = runBlocking {
        val session = client.createPairing()!!
        assertEquals(30L, session.expiresInSeconds)
        assertEquals(PairingPending, client.pollPairing(session.code))

        phoneSends(session.code, """{"type":"XTREAM","server":" http://panel:8080 ","username":" ann ","password":" p w ","epgUrl":"  "}""")
        assertEquals(PairingReady(XtreamConfig("http://panel:8080", "ann", " p w ", null)), client.pollPairing(session.code))
    }

    @Test
    fun incompleteConfigIsAnErrorAndUnknownCodeHasExpired() = runBlocking {
        val session = client.createPairing()!!
        phoneSends(session.code, """{"type":"m3u","epgUrl":"http://g/e.xml"}""")
        assertEquals(PairingError(200, "Malformed config"), client.pollPairing(session.code))
        assertEquals(PairingExpired, client.pollPairing("ZZZZZZ"))
    }
}
