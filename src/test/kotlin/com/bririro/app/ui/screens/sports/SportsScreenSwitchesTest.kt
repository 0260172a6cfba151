package com.bririro.app.ui.screens.sports

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.livepreview.LivePreviewPlayer
import app.livepreview.WatchLiveSession
import app.runUntil
import app.sports.ui.FantasyTab
import app.sports.ui.LeagueTab
import app.sports.ui.SportsScreen
import app.sports.ui.SpoilerShieldStore
import app.sports.ui.TrackedGamesStore
import app.sports.ui.volumeSettings
import com.bririro.app.di.JolpicaModule
import com.bririro.app.di.OpenF1Module
import com.bririro.app.fantasy.yahoo.officeLeague
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.servers.espn.EspnStubData
import stubs.servers.espn.StubGame
import stubs.servers.espn.StubTeam

/**
 * The sports screen's switches on a TV, against the ESPN and fantasy-proxy stand-ins: the fantasy tab gets past its
 * spinner to the pairing, the "Spoiler shield" label switches the shield, the NFL cards keep scores and teams on one line.
 * The screens animate without end (spinners, live pulses), so the clock moves in bounded steps (runUntil's advanceMs).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class SportsScreenSwitchesTest {
    private val standIns = SportsStandIns(EspnStubData(mapOf("football/nfl" to listOf(
        StubGame("901", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(), StubTeam("1", "HOU", "Houston Texans"),
            StubTeam("2", "WSH", "Washington Commanders"), homePeriods = listOf(7, 17), awayPeriods = listOf(10, 14), state = "in", clock = "8:12"),
    ))), officeLeague())
    private val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }

    @After
    fun tearDown() {
        owner.viewModelStore.clear()
        standIns.close()
    }

    /** The sports screen as the route shows it, with its view models where its hiltViewModel() calls find them. */
    private fun openSports(graph: SportsTestGraph, tab: String, opened: (SportsViewModel) -> Boolean): ComponentActivity {
        shadowOf(graph.context.packageManager).setSystemFeature("android.software.leanback", true)
        val viewModel = standIns.open(SportsViewModel(
            graph.sports,
            JolpicaModule.provideF1Repository(JolpicaModule.provideJolpicaApiService(graph.okHttp, graph.json)),
            OpenF1Module.provideF1LiveRepository(OpenF1Module.provideOpenF1DataSource(graph.okHttp, graph.json)),
            empty(), empty(), empty(),
            LivePreviewPlayer(untouched()), WatchLiveSession(),
            TrackedGamesStore(), graph.settings,
        ))
        listOf(
            SpoilerShieldViewModel(SpoilerShieldStore(graph.settings)),
            SportsLivePreviewViewModel(LivePreviewPlayer(untouched()), empty()),
            graph.fantasy(),
        ).forEach { owner.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + it.javaClass.canonicalName, it) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { SportsScreen({}, "sports", {}, viewModel) } }
        shows(activity) { tab in it }
        clickOn(activity, tab)
        assertTrue(runUntil(advanceMs = 100) { opened(viewModel) })
        // The screen as it opens on that tab (its state reaches the semantics as frames come).
        activity.setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { SportsScreen({}, "sports", {}, viewModel) } }
        return activity
    }

    private fun shows(activity: ComponentActivity, done: (List<String>) -> Boolean) =
        assertTrue(shownTexts(activity).toString(), runUntil(advanceMs = 100) { done(shownTexts(activity)) })

    @Test
    fun fantasyTabLeavesItsSpinnerForThePairing() {
        val graph = standIns.start()
        val activity = openSports(graph, "\ud83c\udfc8 Fantasy") { it.sportsUiState.value.selectedTab is FantasyTab }
        // Not paired yet: after the link state's short wait the tab offers the pairing, and OK on it shows the code.
        shows(activity) { "Connect Yahoo Fantasy" in it }
        clickOn(activity, "Connect Yahoo Fantasy")
        shows(activity) { "Enter this code on your phone" in it }
        graph.database.close()
    }

    @Test
    fun spoilerShieldLabelSwitchesTheShield() {
        val graph = standIns.start()
        val activity = openSports(graph, "NFL") { it.sportsUiState.value.games.isNotEmpty() }
        shows(activity) { "24" in it && "Spoiler shield" in it }

        clickOn(activity, "Spoiler shield")
        assertTrue(runUntil(advanceMs = 100) { runBlocking { graph.settings.volumeSettings.first() } })
        shows(activity) { "24" !in it && it.any { text -> text.endsWith("hidden") } }
        clickOn(activity, "Spoiler shield")
        shows(activity) { "24" in it }
        graph.database.close()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun nflCardsKeepScoresAndTeamsOnOneLine() {
        val graph = standIns.start()
        val activity = openSports(graph, "NFL") { it.sportsUiState.value.games.isNotEmpty() }
        shows(activity) { it.containsAll(listOf("HOU", "WSH", "24")) }
        for (text in listOf("HOU", "WSH", "24")) layoutsOf(activity, text).forEach { layout ->
            // The team's badge, its abbreviation and its score: each whole on one line.
            assertEquals(text, 1, layout.lineCount)
            assertTrue(text, layout.getLineEnd(0, visibleEnd = true) == text.length && !layout.isLineEllipsized(0))
        }
        graph.database.close()
    }

    /** The text layouts of the text elements showing exactly [text]. */
    private fun layoutsOf(activity: ComponentActivity, text: String): List<TextLayoutResult> {
        fun root(view: android.view.View): RootForTest? = view as? RootForTest
            ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun find(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(text) }) +
                node.children.flatMap { find(it) }
        val results = ArrayList<TextLayoutResult>()
        find(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).forEach { node ->
            node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        }
        return results.also { assertTrue(text, it.isNotEmpty()) }
    }
}
