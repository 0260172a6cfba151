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
import app.playback.Media3PlayerEngine
import app.runUntil
import app.sports.ui.setVolumePreferences
import app.windowNodes
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Result
import com.bririro.domain.model.StreamInfo
import com.bririro.domain.repository.ChannelRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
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
    private fun openSports(
        graph: SportsTestGraph,
        tab: String,
        preview: SportsLivePreviewViewModel = SportsLivePreviewViewModel(LivePreviewPlayer(untouched()), empty()),
        opened: (SportsViewModel) -> Boolean,
    ): ComponentActivity {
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
            preview,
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

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun aGamePlaysInThePreviewFromItsDetail() {
        val graph = standIns.start()
        shadowOf(graph.context.packageManager).setSystemFeature("android.software.leanback", true)
        // The provider's lineup: the channel the preview holds and the one that carries the game.
        val lineup = listOf(Channel(11, name = "Demo Sports 1", providerId = 7), Channel(12, name = "NFL: Washington Commanders at Houston Texans", providerId = 7))
        val channels = Proxy.newProxyInstance(ChannelRepository::class.java.classLoader, arrayOf(ChannelRepository::class.java)) { _, method, args ->
            when (method.name) {
                "searchChannels" -> flowOf(lineup.filter { it.name.contains(args!![0] as String, ignoreCase = true) })
                "getStreamInfo" -> Result.Success(StreamInfo("http://127.0.0.1:9/live/${(args!![0] as Channel).id}.ts"))
                else -> null
            }
        } as ChannelRepository
        val engine = Media3PlayerEngine(graph.context, graph.okHttp)
        val session = LivePreviewPlayer(engine)
        session.start(lineup[0], StreamInfo("http://127.0.0.1:9/live/11.ts"))
        val viewModel = standIns.open(SportsViewModel(
            graph.sports,
            JolpicaModule.provideF1Repository(JolpicaModule.provideJolpicaApiService(graph.okHttp, graph.json)),
            OpenF1Module.provideF1LiveRepository(OpenF1Module.provideOpenF1DataSource(graph.okHttp, graph.json)),
            empty(), empty(), empty(), session, WatchLiveSession(), TrackedGamesStore(), graph.settings,
        ))
        listOf(SpoilerShieldViewModel(SpoilerShieldStore(graph.settings)), SportsLivePreviewViewModel(session, channels), graph.fantasy())
            .forEach { owner.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + it.javaClass.canonicalName, it) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { SportsScreen({}, "sports", {}, viewModel) } }
        // The preview's picture keeps the screen drawing frames, so the waits here only run what is due (the clock stays).
        waitForTexts(activity) { "NFL" in it }
        clickOn(activity, "NFL")
        waitForTexts(activity) { viewModel.sportsUiState.value.games.isNotEmpty() }
        activity.setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { SportsScreen({}, "sports", {}, viewModel) } }
        waitForTexts(activity) { "HOU" in it }
        clickOn(activity, "HOU")
        // The NFL game's detail: its button closes the detail and plays the game's channel in the screen's preview.
        waitForTexts(activity) { "\ud83c\udfc8  Fantasy" in windowTexts() }
        pressInWindows("\ud83c\udfc8  Fantasy")
        waitForTexts(activity) { session.channelState.value?.id == 12L && "\ud83c\udfc8  Fantasy" !in windowTexts() }
        owner.viewModelStore.clear()
        engine.release()
        graph.database.close()
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun theSpoilerChipShowsAPoppedOutGamesScore() {
        val graph = standIns.start()
        runBlocking { graph.settings.setVolumePreferences(true) }
        val activity = openSports(graph, "NFL") { it.sportsUiState.value.games.isNotEmpty() }
        shows(activity) { "HOU" in it && "24" !in it }
        clickOn(activity, "HOU")
        // Get notified pops the game out; the shield hides its score behind the chip, and the chip shows it.
        assertTrue(runUntil(advanceMs = 100) { "Get notified" in windowTexts() })
        pressInWindows("Get notified")
        shows(activity) { "stats" in it }
        clickOn(activity, "stats")
        shows(activity) { "24" in it && "stats" !in it }
        graph.database.close()
    }

    /** The texts of every window the app shows (the detail's dialog has its own). */
    private fun windowTexts() = windowNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the clickable node around the first node of any window that shows exactly [label]. */
    private fun pressInWindows(label: String) {
        val node = windowNodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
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
