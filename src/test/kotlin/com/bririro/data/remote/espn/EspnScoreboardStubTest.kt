package com.bririro.data.remote.espn

import com.bririro.domain.model.sports.GameState
import com.bririro.domain.model.sports.LeagueRef
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.bririro.app.di.SportsModule
import com.bririro.domain.model.Result
import stubs.servers.espn.EspnStubServer

/** Reads an NFL scoreboard from the ESPN stand-in through the app's ESPN client into the sports models. */
@RunWith(RobolectricTestRunner::class)
class EspnScoreboardStubTest {
    private val data = EspnStubServer.parse(
        """
        {"football/nfl": [
          {"id": "401", "start": "2026-12-06T18:00:00Z", "state": "post",
           "home": {"id": "1", "abbreviation": "BUF", "displayName": "Buffalo Bills"},
           "away": {"id": "2", "abbreviation": "MIA", "displayName": "Miami Dolphins"},
           "homePeriods": [7, 3, 7, 7], "awayPeriods": [0, 10, 0, 7]},
          {"id": "402", "start": "2026-12-13T18:00:00Z", "state": "in", "clock": "4:12",
           "home": {"id": "2", "abbreviation": "MIA", "displayName": "Miami Dolphins"},
           "away": {"id": "1", "abbreviation": "BUF", "displayName": "Buffalo Bills"},
           "homePeriods": [3, 14], "awayPeriods": [7, 0], "broadcasts": ["CBS"]},
          {"id": "403", "start": "2026-12-13T21:25:00Z",
           "home": {"id": "3", "abbreviation": "NE", "displayName": "New England Patriots"},
           "away": {"id": "4", "abbreviation": "NYJ", "displayName": "New York Jets"}}
        ]}
        """.trimIndent()
    )
    private val server = EspnStubServer(data)

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(EspnConfig.BASE_URL_PROPERTY)
        System.clearProperty(EspnConfig.WEB_BASE_URL_PROPERTY)
    }

    @Test
    fun readsScoreboardIntoSportsGames() = runBlocking {
        server.start("127.0.0.1", 0)
        System.setProperty(EspnConfig.BASE_URL_PROPERTY, server.baseUrl())
        System.setProperty(EspnConfig.WEB_BASE_URL_PROPERTY, server.webBaseUrl())
        val source = EspnRemoteSource(OkHttpClient(), Json { ignoreUnknownKeys = true })

        val games = source.fetchScoreboard(LeagueRef.NFL, "20261213").events.mapNotNull { it.toSportsGame(LeagueRef.NFL) }

        assertEquals(listOf("402", "403"), games.map { it.id })
        val live = games[0]
        assertTrue(live.isLive)
        assertEquals("BUF @ MIA", live.shortName)
        assertEquals("4:12", live.status.displayClock)
        assertEquals(2, live.status.period)
        assertEquals("17", live.home?.score)
        assertEquals("7", live.away?.score)
        // Records count the finished game of the week before: Buffalo won it 24-17.
        assertEquals("1-0", live.away?.record)
        assertEquals("0-1", live.home?.record)
        assertEquals(listOf("CBS"), live.broadcasts)
        val upcoming = games[1]
        assertEquals(GameState.PRE, upcoming.status.state)
        assertEquals("New England Patriots", upcoming.home?.displayName)
        assertFalse(upcoming.isFinal)
    }

    @Test
    fun repositoryKeepsTheScoreboardUntilAForcedRefresh() = runBlocking {
        server.start("127.0.0.1", 0)
        System.setProperty(EspnConfig.BASE_URL_PROPERTY, server.baseUrl())
        val repository = SportsModule.provideSportsRepository(
            SportsModule.provideEspnApiService(OkHttpClient(), Json { ignoreUnknownKeys = true })
        )

        val games = (repository.getScoreboard(LeagueRef.NFL, forceRefresh = false) as Result.Success).data
        assertEquals(listOf("401", "402", "403"), games.map { it.id })

        server.stop()
        assertEquals(games, (repository.getScoreboard(LeagueRef.NFL, forceRefresh = false) as Result.Success).data)
        assertTrue(repository.getScoreboard(LeagueRef.NFL, forceRefresh = true) is Result.Error)
    }
}
