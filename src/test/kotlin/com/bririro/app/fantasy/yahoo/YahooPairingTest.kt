package com.bririro.app.fantasy.yahoo

import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.fantasyproxy.FantasyProxyStubServer
import stubs.servers.fantasyproxy.FantasyProxyStubServer.League
import stubs.servers.fantasyproxy.FantasyProxyStubServer.Player
import stubs.servers.fantasyproxy.FantasyProxyStubServer.Team

/** Yahoo pairing through YahooClient, built as YahooFantasyModule builds it, against the fantasy-proxy stand-in: pending until approved, then the team. */
@RunWith(RobolectricTestRunner::class)
class YahooPairingTest {
    private val server = FantasyProxyStubServer(
        League(
            name = "Office League", season = 2026, week = 2,
            me = Team("t.1", "Blue Team", listOf(
                Player("p.1", "Ann Passer", "KC", "QB", weeklyPoints = mapOf(1 to 20.0, 2 to 12.5), projected = 18.0),
                Player("p.2", "Bo Bench", "SF", "RB", starter = false, weeklyPoints = mapOf(2 to 7.0), projected = 6.0),
            )),
            opponent = Team("t.2", "Red Team", listOf(Player("p.3", "Cy Kicker", "BUF", "K", weeklyPoints = mapOf(2 to 4.0), projected = 8.0))),
        )
    )

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("bririro.fantasy.baseUrl")
    }

    @Test
    fun pairsThenReadsTheTeam() = runBlocking {
        server.start()
        System.setProperty("bririro.fantasy.baseUrl", server.baseUrl())
        val okHttp = OkHttpClient()
        val api = YahooFantasyModule.provideYahooFantasyApi(YahooFantasyModule.provideYahooOkHttpClient(okHttp))
        val client = YahooClient(api, YahooSessionStore(RuntimeEnvironment.getApplication()), LenientGson.gson)

        val pairing = client.startPairingChecked()
        assertEquals(LinkPending.INSTANCE, client.pollAuthorization(pairing.deviceCode))

        val approve = Request.Builder().url("${server.baseUrl()}v1/pair/approve")
            .post("""{"user_code": "${pairing.userCode}"}""".toRequestBody("application/json".toMediaType())).build()
        okHttp.newCall(approve).execute().close()
        assertTrue(client.pollAuthorization(pairing.deviceCode) is Authorized)

        val payload = client.loadSessionTeam()
        assertEquals("Blue Team", payload.team?.name)
        assertEquals(listOf("Ann Passer", "Bo Bench"), payload.rosterOrEmpty.map { it.getDisplayName() })
        // Only starters count: week 2 gives 12.5 against 4.0.
        assertEquals(12.5, payload.matchup?.me?.points!!, 1e-9)
        assertEquals(4.0, payload.matchup?.opponent?.points!!, 1e-9)
    }
}
