package com.bririro.app.fantasy.yahoo

import app.fantasy.ui2.FantasyConnectScreen
import app.livepreview.LivePreviewPlayer
import app.sports.redzone.RedZoneScreen
import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel
import com.bririro.app.ui.screens.sports.SportsStandIns
import com.bririro.app.ui.screens.sports.empty
import com.bririro.app.ui.screens.sports.idleUntil
import com.bririro.app.ui.screens.sports.untouched
import com.bririro.app.ui.screens.sports.showScreen
import com.bririro.app.ui.screens.sports.waitForTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.servers.espn.EspnStubData

/** Fantasy: the user pairs the app with the proxy stand-in through YahooFantasyViewModel, then sees the team and its players; the TV's connect card shows the code, and the Red Zone shows the team's matchup. */
@RunWith(RobolectricTestRunner::class)
class FantasyTeamTest {
    private val standIns = SportsStandIns(EspnStubData(mapOf("football/nfl" to emptyList())), officeLeague())

    @After
    fun tearDown() = standIns.close()

    @Test
    fun pairsAndShowsTheTeam() {
        val graph = standIns.start()
        val viewModel = standIns.open(graph.fantasy())

        // The user enters the code on the web side.
        val awaiting = standIns.pair(viewModel)
        val code = (awaiting.connect as AwaitingUser).pairing.userCode

        idleUntil { viewModel.state.value.payload != null }
        val state = viewModel.state.value
        assertTrue(state.isConnected)
        assertEquals(SyncState.Idle, state.connect)
        assertEquals("Blue Team", state.payload?.team?.name)
        assertEquals(listOf("Ann Passer", "Bo Runner"), state.payload?.rosterOrEmpty?.map { it.getDisplayName() })
        assertEquals(30.5, state.payload?.matchup?.me?.points!!, 1e-9)
        assertTrue(state.hasActiveMatchup)

        // While pairing, the TV's connect card showed the code to enter on the phone.
        shadowOf(graph.context.packageManager).setSystemFeature("android.software.leanback", true)
        val activity = showScreen { FantasyConnectScreen(awaiting, {}, {}, {}, {}) }
        assertTrue("Enter this code on your phone" in waitForTexts(activity) { code in it })

        // On the sports screen's Red Zone (no NFL game live), the linked team's matchup: my points against the opponent's.
        val redZone = standIns.open(graph.redZone())
        val preview = standIns.open(SportsLivePreviewViewModel(LivePreviewPlayer(untouched()), empty()))
        val strip = waitForTexts(showScreen { RedZoneScreen({}, model = redZone, fantasyModel = viewModel, previewModel = preview) }) { "MY MATCHUP" in it }
        assertTrue(strip.containsAll(listOf("Blue Team", "ME", "30.5", "OPPONENT", "6.0", "No NFL games are live right now.")))
        graph.database.close()
    }
}
