package com.bririro.app.ui.screens.sports

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.livepreview.LivePreviewPlayer
import app.livepreview.WatchLiveSession
import app.sports.ui.FantasyTab
import app.sports.ui.LeagueTab
import app.sports.ui.SportsScreen
import app.sports.ui.SpoilerShieldStore
import app.sports.ui.TrackedGamesStore
import com.bririro.app.di.JolpicaModule
import com.bririro.app.di.OpenF1Module
import com.bririro.app.fantasy.yahoo.officeLeague
import com.bririro.domain.model.sports.LeagueRef
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.servers.espn.EspnStubData
import stubs.servers.espn.StubGame
import stubs.servers.espn.StubTeam

/** Fantasy on the sports screen: after pairing with the proxy stand-in, the fantasy tab shows the linked team, its score and its players with their NFL games; a popped-out NFL game shows the fantasy strip. */
@RunWith(RobolectricTestRunner::class)
class SportsFantasyTabTest {
    private val standIns = SportsStandIns(EspnStubData(mapOf("football/nfl" to listOf(
        StubGame("901", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(), StubTeam("1", "KC", "Kansas City"), StubTeam("2", "BUF", "Buffalo"),
            homePeriods = listOf(7, 3), awayPeriods = listOf(0, 6), state = "in", clock = "8:12"),
    ))), officeLeague(runnerStarts = false))

    @After
    fun tearDown() = standIns.close()

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television") // a TV's screen
    fun showsTheLinkedTeamAndTheFantasyStrip() {
        val graph = standIns.start()
        shadowOf(graph.context.packageManager).setSystemFeature("android.software.leanback", true)
        val fantasy = graph.fantasy()
        val viewModel = standIns.open(SportsViewModel(
            graph.sports,
            JolpicaModule.provideF1Repository(JolpicaModule.provideJolpicaApiService(graph.okHttp, graph.json)),
            OpenF1Module.provideF1LiveRepository(OpenF1Module.provideOpenF1DataSource(graph.okHttp, graph.json)),
            empty(), empty(), empty(),
            LivePreviewPlayer(untouched()), WatchLiveSession(),
            TrackedGamesStore(), graph.settings,
        ))
        // The user pairs: the code from the proxy, approved on its web side.
        standIns.pair(fantasy)
        idleUntil { fantasy.state.value.payload != null && fantasy.nflGames.value.isNotEmpty() }

        // The screen's view models, where its hiltViewModel() calls find them (the store of the screen's owner).
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        listOf(
            SpoilerShieldViewModel(SpoilerShieldStore(graph.settings)),
            SportsLivePreviewViewModel(LivePreviewPlayer(untouched()), empty()),
            fantasy,
        ).forEach { owner.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + it.javaClass.canonicalName, it) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { SportsScreen({}, "sports", {}, viewModel) }
        }
        waitForTexts(activity) { "\ud83c\udfc8 Fantasy" in it }
        clickOn(activity, "\ud83c\udfc8 Fantasy")
        idleUntil { viewModel.sportsUiState.value.selectedTab is FantasyTab }
        // The screen as it opens on the fantasy tab (its state reaches the semantics as frames come).
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { SportsScreen({}, "sports", {}, viewModel) }
        }
        val header = waitForTexts(activity) { "Matchup" in it }
        assertTrue(header.toString(), header.containsAll(listOf("Blue Team", "LIVE", "Red Team")))
        // Down the list to the roster, as the remote's down key does: the starter with his points and NFL game; the bench stays folded.
        scrollTo(activity, 4)
        app.runUntil(advanceMs = 100) { "Ann Passer" in shownTexts(activity) }
        val shown = shownTexts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Ann Passer", "Bench (1)")))
        assertTrue(shown.toString(), shown.any { it.startsWith("KC · ") && "vs BUF" in it } && "Bo Runner" !in shown)

        // The NFL game popped out: while its summary loads (overlayLoading, the overlay's fifth argument) the fantasy strip
        // shows under the video, my matchup and my player in this game; the loaded summary takes it away.
        viewModel.selectTab(LeagueTab(LeagueRef.NFL))
        idleUntil { viewModel.sportsUiState.value.games.isNotEmpty() }
        viewModel.popOut(viewModel.sportsUiState.value.games[0])
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { SportsScreen({}, "sports", {}, viewModel) }
        }
        idleUntil { viewModel.overlayVisible.value && !viewModel.overlayLoading.value && viewModel.popOutDetail.value != null }
        val overlay = waitForTexts(activity) { "BUF" in it && "IN THIS GAME" !in it }
        assertTrue(overlay.toString(), "ME" !in overlay)
        owner.viewModelStore.clear()
        graph.database.close()
    }

    /** Scrolls the screen's vertical list to item [index]. */
    private fun scrollTo(activity: ComponentActivity, index: Int) {
        fun root(view: android.view.View): RootForTest? = view as? RootForTest
            ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun list(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsProperties.VerticalScrollAxisRange in it.config } ?: node.children.firstNotNullOfOrNull { list(it) }
        list(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
    }
}
