package com.bririro.data.remote.jolpica

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.servers.jolpica.JolpicaStubServer
import stubs.servers.jolpica.StubRace
import stubs.servers.jolpica.StubResult

/** Reads the drivers' standings that the Jolpica stand-in computes from two races, through the app's Jolpica source. */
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

    @After
    fun tearDown() {
        server.close()
        System.clearProperty(JolpicaConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun readsDriverStandings() = runBlocking {
        server.start()
        System.setProperty(JolpicaConfig.BASE_URL_PROPERTY, server.baseUrl())
        val source = JolpicaRemoteSource(OkHttpClient(), Json { ignoreUnknownKeys = true })

        val response = source.fetchDriverStandings()

        val standings = response.mrData.standingsTable!!.standingsLists.single().driverStandings
        assertEquals(listOf("beta", "alpha"), standings.map { it.driver?.driverId })
        assertEquals(listOf("44", "25"), standings.map { it.points })
    }
}
