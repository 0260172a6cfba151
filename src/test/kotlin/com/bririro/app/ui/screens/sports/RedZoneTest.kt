package com.bririro.app.ui.screens.sports

import app.livepreview.LivePreviewPlayer
import app.sports.redzone.RedZoneScreen
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.servers.espn.EspnStubData
import stubs.servers.espn.StubGame
import stubs.servers.espn.StubTeam

/** Red Zone: the live NFL games of the day from the ESPN stand-in, each with its summary, most exciting first, on the Red Zone screen with a tile's game-stats sheet. */
@RunWith(RobolectricTestRunner::class)
class RedZoneTest {
    private val now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
    private fun team(id: String, abbr: String, name: String) = StubTeam(id, abbr, name)
    private val standIns = SportsStandIns(EspnStubData(mapOf("football/nfl" to listOf(
        StubGame("501", now, team("1", "KC", "Kansas City Chiefs"), team("2", "BUF", "Buffalo Bills"),
            homePeriods = listOf(7, 14, 3), awayPeriods = listOf(0, 7, 3), state = "in", clock = "8:00"),
        StubGame("502", now, team("3", "DAL", "Dallas Cowboys"), team("4", "PHI", "Philadelphia Eagles"),
            homePeriods = listOf(7, 7, 7, 3), awayPeriods = listOf(7, 7, 7, 3), state = "in", clock = "1:30"),
        StubGame("503", now, team("5", "NE", "New England Patriots"), team("6", "NYJ", "New York Jets")),
    ))))

    @After
    fun tearDown() = standIns.close()

    @Test
    fun showsTheLiveGamesWithTheirSummaries() {
        val graph = standIns.start()
        val viewModel = standIns.open(graph.redZone())

        idleUntil { !viewModel.uiState.value.isLoading }

        val state = viewModel.uiState.value
        // The tied game in the fourth quarter with 1:30 left ranks first; the game not yet started is not shown.
        assertEquals(listOf("nfl-502", "nfl-501"), state.games.map { it.gameKey })
        assertEquals(listOf("TIED", "2-MIN DRILL"), state.games[0].excitement.reasons)
        assertEquals("nfl-502", state.featuredGame?.gameKey)
        // Each tile's game-stats sheet reads the game's summary: its line score by period.
        val sheet = state.games[1].summary!!
        assertEquals(listOf("7", "14", "3"), sheet.home?.lineScores)
        assertEquals("24", sheet.home?.score)

        // The Red Zone screen on the TV: the featured game over the preview's stage, the other live game as a tile;
        // a tile opens its game-stats sheet with the score by period and each team's total.
        shadowOf(graph.context.packageManager).setSystemFeature("android.software.leanback", true)
        val fantasy = standIns.open(graph.fantasy())
        val preview = standIns.open(SportsLivePreviewViewModel(LivePreviewPlayer(untouched()), empty()))
        val activity = showScreen { RedZoneScreen({}, model = viewModel, fantasyModel = fantasy, previewModel = preview) }
        val tiles = waitForTexts(activity) { "BUF @ KC" in it }
        assertTrue(tiles.indexOf("PHI @ DAL") in 0 until tiles.indexOf("BUF @ KC"))
        assertTrue(tiles.containsAll(listOf("2 live", "TIED · 2-MIN DRILL", "Nothing is playing yet — pick a game's Watch Live to fill this screen.")))
        // Entering the screen starts its channel load (RedZoneLoadEffect): with no provider saved it says so.
        waitForTexts(activity) { "Add an IPTV provider in Settings to watch games live." in it }
        clickOn(activity, "BUF @ KC")
        val shown = waitForTexts(activity) { "SCORE BY PERIOD" in it }
        assertTrue(shown.containsAll(listOf("KC", "24", "BUF", "10")))
        // Its header, the list's first item (drawn through ThreeArgComposableRouter, kind 8): the game's league and Close.
        assertTrue(shown.any { it.startsWith("NFL") } && "Close" in shown)
        graph.database.close()
    }
}
