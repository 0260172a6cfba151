package com.bririro.data.remote.jolpica

import com.bririro.app.di.JolpicaModule
import com.bririro.domain.model.Result
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.jolpica.JolpicaStubServer
import stubs.servers.jolpica.StubRace
import stubs.servers.jolpica.StubResult

/** The F1 drivers' standings from the Jolpica stand-in, through the repository JolpicaModule builds on the app's Jolpica source. */
@RunWith(RobolectricTestRunner::class)
class JolpicaStandingsTest {
    private fun result(id: String, team: String, position: Int?, fastestLap: Boolean = false) =
        StubResult(id, id.take(3).uppercase(), id, id, "1", "X", team, team, grid = 1, position = position, fastestLap = fastestLap)

    private val server = JolpicaStubServer(
        listOf(
            StubRace(2026, 1, "Opening GP", "c1", "Circuit 1", "Town", "Land", "2026-03-01", "14:00:00Z",
                results = listOf(result("alpha", "red", 1), result("beta", "blue", 2, fastestLap = true))),
            StubRace(2026, 2, "Second GP", "c2", "Circuit 2", "Town", "Land", "2026-03-15", "14:00:00Z",
                results = listOf(result("beta", "blue", 1), result("alpha", "red", null, fastestLap = true))),
        )
    )

    private fun repository() = JolpicaModule.provideF1Repository(
        JolpicaModule.provideJolpicaApiService(OkHttpClient(), Json { ignoreUnknownKeys = true })
    )

    @After
    fun tearDown() {
        server.close()
        System.clearProperty(JolpicaConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun readsDriverStandingsWithTheGapToTheLeader() = runBlocking {
        server.start()
        System.setProperty(JolpicaConfig.BASE_URL_PROPERTY, server.baseUrl())

        val standings = (repository().fetchDriverStandings() as Result.Success).data

        assertEquals(listOf("beta", "alpha"), standings.map { it.driverId })
        assertEquals(listOf("44", "25"), standings.map { it.points })
        assertEquals(19.0, standings[1].pointsBehind!!, 0.0)
    }

    @Test
    fun unreachableFeedGivesAnError() = runBlocking {
        System.setProperty(JolpicaConfig.BASE_URL_PROPERTY, "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/ergast/f1")

        assertTrue(repository().fetchDriverStandings() is Result.Error)
    }
}
