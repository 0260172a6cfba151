package com.bririro.app.ui.screens.sports

import app.livepreview.LivePreviewPlayer
import app.livepreview.WatchLiveSession
import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import app.sports.ui.F1Tab
import app.sports.ui.F1View
import app.sports.ui.SportsScreen
import app.sports.ui.GameVisibilityFilter
import app.sports.ui.LeagueTab
import app.sports.ui.RankingsTab
import app.sports.ui.RankingsView
import app.sports.ui.ScoreGrid
import app.sports.ui.SpoilerShieldStore
import app.sports.ui.TrackedGamesStore
import app.sports.ui.reveal
import app.sports.ui.saveSpoilerShield
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.JolpicaModule
import com.bririro.app.di.OpenF1Module
import com.bririro.app.di.SportsModule
import com.bririro.data.remote.espn.EspnConfig
import com.bririro.data.remote.jolpica.JolpicaConfig
import com.bririro.data.remote.openf1.Openf1Config
import com.bririro.domain.model.sports.LeagueRef
import java.time.Instant
import java.time.temporal.ChronoUnit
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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import stubs.servers.espn.EspnStubData
import stubs.servers.espn.EspnStubServer
import stubs.servers.espn.StubGame
import stubs.servers.espn.StubTeam
import stubs.servers.jolpica.JolpicaStubServer
import stubs.servers.jolpica.StubRace
import stubs.servers.jolpica.StubResult
import stubs.servers.openf1.OpenF1Data
import stubs.servers.openf1.OpenF1StubServer

/** The sports screen's jobs through SportsViewModel, built as the Hilt graph builds it, against the ESPN, Jolpica and OpenF1 stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SportsScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = DatabaseModule.provideDatabase(context)
    private val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
    private val okHttp = OkHttpClient()
    private val json = Json { ignoreUnknownKeys = true }
    private val servers = ArrayList<AutoCloseable>()
    private val screens = OpenScreens()

    @After
    fun tearDown() {
        screens.close()
        servers.forEach { it.close() }
        database.close()
        listOf(EspnConfig.BASE_URL_PROPERTY, JolpicaConfig.BASE_URL_PROPERTY, Openf1Config.BASE_URL_PROPERTY).forEach { System.clearProperty(it) }
    }

    private fun viewModel(): SportsViewModel {
        runBlocking { context.dataStore.edit { it[SettingsKeys.sportsBetaEnabled as Preferences.Key<Boolean>] = true } }
        return screens.open(SportsViewModel(
            SportsModule.provideSportsRepository(SportsModule.provideEspnApiService(okHttp, json)),
            JolpicaModule.provideF1Repository(JolpicaModule.provideJolpicaApiService(okHttp, json)),
            OpenF1Module.provideF1LiveRepository(OpenF1Module.provideOpenF1DataSource(okHttp, json)),
            empty(), empty(), empty(),
            LivePreviewPlayer(untouched()), WatchLiveSession(),
            TrackedGamesStore(), settings,
        ))
    }

    private fun team(id: String, abbr: String, name: String) = StubTeam(id, abbr, name)

    @Test
    fun scoresShowTheDaysGamesAndAGamesDetailBehindTheSpoilerShield() {
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
        val espn = EspnStubServer(EspnStubData(mapOf("basketball/nba" to listOf(
            StubGame("701", now, team("1", "BOS", "Boston Celtics"), team("2", "NYK", "New York Knicks"),
                homePeriods = listOf(30, 28, 25), awayPeriods = listOf(27, 31, 22), state = "in", clock = "5:10",
                teamStats = listOf("Rebounds" to ("40" to "44"), "Assists" to ("21" to "25")), oddsDetails = "BOS -6.5", overUnder = 221.5),
            StubGame("702", now, team("3", "LAL", "Los Angeles Lakers"), team("4", "GSW", "Golden State Warriors")),
        )))).also { servers += AutoCloseable { it.stop() } }
        espn.start("127.0.0.1", 0)
        System.setProperty(EspnConfig.BASE_URL_PROPERTY, espn.baseUrl())
        val viewModel = viewModel()
        val shield = screens.open(SpoilerShieldViewModel(SpoilerShieldStore(settings)))
        runBlocking { saveSpoilerShield(shield, true) }
        observe(viewModel.sportsUiState)
        observe(shield.shieldState)

        viewModel.selectTab(LeagueTab(LeagueRef.NBA))
        idleUntil { viewModel.sportsUiState.value.games.isNotEmpty() }
        val games = viewModel.sportsUiState.value.games
        assertEquals(listOf("NYK @ BOS", "GSW @ LAL"), games.map { it.shortName })

        viewModel.openGameDetail(games[0])
        idleUntil { viewModel.gameDetail.value != null }
        val detail = viewModel.gameDetail.value!!
        assertEquals(listOf("30", "28", "25"), detail.home?.lineScores)
        assertEquals(listOf("Rebounds", "Assists"), detail.stats.map { it.label })
        assertEquals("44", detail.stats[0].homeValue)
        // The summary carries no line of its own, so the detail shows the scoreboard's.
        assertEquals("BOS -6.5", (detail.odds ?: games[0].odds)?.details)

        // The shield hides the live game's score until the user shows it; the game not started has none to hide.
        idleUntil { shield.shieldState.value.enabled }
        assertTrue(GameVisibilityFilter(shield.shieldState.value, shield::reveal).isVisible(games[0]))
        assertFalse(GameVisibilityFilter(shield.shieldState.value, shield::reveal).isVisible(games[1]))
        GameVisibilityFilter(shield.shieldState.value, shield::reveal).reveal(games[0])
        idleUntil { shield.shieldState.value.revealed.isNotEmpty() }
        assertFalse(GameVisibilityFilter(shield.shieldState.value, shield::reveal).isVisible(games[0]))

        // The score grid shows each game's teams, the live game's score and its line.
        val shown = waitForTexts(showScreen { ScoreGrid(games, {}, {}) }) { "LAL" in it }
        assertTrue(shown.containsAll(listOf("NYK", "80", "BOS", "83", "GSW", "LAL")))
        assertTrue(shown.any { "O/U 221.5" in it })
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television") // a TV's screen
    fun sportsScreenShowsALeaguesScoresBehindTheSpoilerShield() {
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
        val espn = EspnStubServer(EspnStubData(mapOf("basketball/nba" to listOf(
            StubGame("701", now, team("1", "BOS", "Boston Celtics"), team("2", "NYK", "New York Knicks"),
                homePeriods = listOf(30, 28, 25), awayPeriods = listOf(27, 31, 22), state = "in", clock = "5:10"),
        )))).also { servers += AutoCloseable { it.stop() } }
        espn.start("127.0.0.1", 0)
        System.setProperty(EspnConfig.BASE_URL_PROPERTY, espn.baseUrl())
        val viewModel = viewModel()
        // The screen's own view models, where its hiltViewModel() calls find them (the store of the screen's owner).
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        listOf(
            SpoilerShieldViewModel(SpoilerShieldStore(settings)),
            SportsLivePreviewViewModel(LivePreviewPlayer(untouched()), empty()),
        ).forEach { owner.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + it.javaClass.canonicalName, it) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { SportsScreen({}, "sports", {}, viewModel) }
        }

        waitForTexts(activity) { "NBA" in it }
        clickOn(activity, "NBA")
        idleUntil { viewModel.sportsUiState.value.games.isNotEmpty() }
        // The screen as it opens on the league with its games loaded.
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { SportsScreen({}, "sports", {}, viewModel) }
        }
        val shown = waitForTexts(activity) { "BOS" in it }
        // The spoiler shield (on unless turned off) hides the live game's score.
        assertTrue(shown.containsAll(listOf("NYK", "BOS")) && shown.any { it.endsWith("hidden") } && "83" !in shown)
        owner.viewModelStore.clear()
    }

    @Test
    fun f1ShowsTheStandingsAndTheLiveSessionsTiming() {
        fun result(id: String, team: String, position: Int) =
            StubResult(id, id.take(3).uppercase(), id, id, position.toString(), "X", team, team, grid = position, position = position)
        val jolpica = JolpicaStubServer(listOf(
            StubRace(2026, 1, "Opening GP", "c1", "Circuit 1", "Town", "Land", "2026-03-01", "14:00:00Z",
                results = listOf(result("alpha", "red", 1), result("beta", "blue", 2))),
        )).also { servers += it }
        jolpica.start()
        System.setProperty(JolpicaConfig.BASE_URL_PROPERTY, jolpica.baseUrl())
        val start = Instant.now().minus(30, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS)
        val openF1 = OpenF1StubServer(OpenF1Data.parse("""{
            "sessions": [{"session_key": 9100, "session_name": "Race", "country_name": "Land", "year": 2026,
                          "date_start": "$start", "date_end": "${start.plus(2, ChronoUnit.HOURS)}"}],
            "drivers": [{"session_key": 9100, "driver_number": 1, "full_name": "Al Pha", "name_acronym": "ALP", "team_name": "Red"},
                        {"session_key": 9100, "driver_number": 2, "full_name": "Be Ta", "name_acronym": "BET", "team_name": "Blue"}],
            "position": [{"session_key": 9100, "driver_number": 2, "position": 1, "date": "$start"},
                         {"session_key": 9100, "driver_number": 1, "position": 2, "date": "$start"}]
        }""")).also { servers += it }
        openF1.start()
        System.setProperty(Openf1Config.BASE_URL_PROPERTY, openF1.baseUrl())
        val viewModel = viewModel()
        idleUntil { viewModel.active }

        viewModel.selectTab(F1Tab.instance)
        idleUntil { viewModel.f1UiState.value.driverStandings.isNotEmpty() && viewModel.timing.value != null }
        assertEquals(listOf("alpha", "beta"), viewModel.f1UiState.value.driverStandings.map { it.driverId })
        val timing = viewModel.timing.value!!
        assertTrue(timing.session.isLive)
        assertEquals(listOf("BET", "ALP"), timing.entries.map { it.acronym })
        // The standings row of the leader of the race so far finds its live entry.
        assertEquals(1, SportsViewModel.liveEntryFor(viewModel.f1UiState.value.driverStandings[1], timing)?.position)
        // The F1 tab shows the session's timing, then the standings with each driver's place in the session.
        val shown = waitForTexts(showScreen { F1View(viewModel.f1UiState.value, timing, null, {}, {}, {}, {}, {}) }) { "Driver standings" in it }
        assertTrue(shown.indexOf("BET") in 0 until shown.indexOf("ALP"))
        assertEquals(listOf("25 pts  (P2 now)", "18 pts  (P1 now)"), shown.filter { it.contains(" pts") })
    }

    @Test
    fun rankingsTableListsThePoll() {
        val week = Instant.now().minus(7, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString()
        val espn = EspnStubServer(EspnStubData(mapOf("football/college-football" to listOf(
            StubGame("801", week, team("10", "UGA", "Georgia"), team("11", "BAMA", "Alabama"),
                homePeriods = listOf(14, 10), awayPeriods = listOf(7, 3), state = "post"),
            StubGame("802", week, team("12", "OSU", "Ohio State"), team("13", "MICH", "Michigan"),
                homePeriods = listOf(3), awayPeriods = listOf(10), state = "post"),
        )))).also { servers += AutoCloseable { it.stop() } }
        espn.start("127.0.0.1", 0)
        System.setProperty(EspnConfig.BASE_URL_PROPERTY, espn.baseUrl())
        val viewModel = viewModel()

        viewModel.selectTab(RankingsTab.instance)
        idleUntil { viewModel.rankingUiState.value.ranking != null }
        val ranking = viewModel.rankingUiState.value.ranking!!
        assertEquals("Stand-in Poll", ranking.name)
        assertEquals(listOf("UGA", "MICH"), ranking.teams.take(2).map { it.abbreviation })
        assertEquals("1-0", ranking.teams[0].record)
        // The rankings table lists the poll's teams in order.
        val shown = waitForTexts(showScreen { RankingsView(viewModel.rankingUiState.value, viewModel::loadRanking, {}) }) { "Stand-in Poll" in it }
        assertTrue(shown.indexOf("Georgia") in 0 until shown.indexOf("Michigan"))
    }
}
