package com.bririro.app.ui.screens.sports

import app.livepreview.LivePreviewPlayer
import app.sports.redzone.RedZoneScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.servers.espn.EspnStubData

/** Red Zone's first load when ESPN can't give the NFL scoreboard: the screen says so instead of an empty list. */
@RunWith(RobolectricTestRunner::class)
class RedZoneLoadFailureTest {
    private val standIns = SportsStandIns(EspnStubData(emptyMap()))

    @After
    fun tearDown() = standIns.close()

    @Test
    fun aScoreboardThatCannotBeReadShowsItsMessage() {
        val graph = standIns.start()
        val viewModel = standIns.open(graph.redZone())

        idleUntil { !viewModel.uiState.value.isLoading }

        val state = viewModel.uiState.value
        assertEquals("Couldn't load NFL scores.", state.errorMessage)
        assertTrue(state.games.isEmpty())

        shadowOf(graph.context.packageManager).setSystemFeature("android.software.leanback", true)
        val fantasy = standIns.open(graph.fantasy())
        val preview = standIns.open(SportsLivePreviewViewModel(LivePreviewPlayer(untouched()), empty()))
        val activity = showScreen { RedZoneScreen({}, model = viewModel, fantasyModel = fantasy, previewModel = preview) }
        waitForTexts(activity) { "Couldn't load NFL scores." in it }
        graph.database.close()
    }
}
