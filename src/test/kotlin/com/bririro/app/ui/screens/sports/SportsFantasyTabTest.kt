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
import app.settings.ContentSettingsRepository
import app.sports.ui.FantasyTab
import app.sports.ui.LeagueTab
import app.sports.ui.SportsScreen
import app.sports.ui.SpoilerShieldStore
import app.sports.ui.TrackedGamesStore
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.JolpicaModule
import com.bririro.app.di.OpenF1Module
import com.bririro.app.di.SportsModule
import com.bririro.app.fantasy.yahoo.AwaitingUser
import com.bririro.app.fantasy.yahoo.LenientGson
import com.bririro.app.fantasy.yahoo.YahooClient
import com.bririro.app.fantasy.yahoo.YahooFantasyModule
import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel
import com.bririro.app.fantasy.yahoo.YahooSessionStore
import com.bririro.data.remote.espn.EspnConfig
import com.bririro.domain.model.sports.LeagueRef
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.servers.espn.EspnStubData
import stubs.servers.espn.EspnStubServer
import stubs.servers.espn.StubGame
import stubs.servers.espn.StubTeam
import stubs.servers.fantasyproxy.FantasyProxyStubServer
import stubs.servers.fantasyproxy.FantasyProxyStubServer.League
import stubs.servers.fantasyproxy.FantasyProxyStubServer.Player
import stubs.servers.fantasyproxy.FantasyProxyStubServer.Team

/** Fantasy on the sports screen: after pairing with the proxy stand-in, the fantasy tab shows the linked team, its score and its players with their NFL games; a popped-out NFL game shows the fantasy strip. */
@RunWith(RobolectricTestRunner::class)
class SportsFantasyTabTest {
    private val proxy = FantasyProxyStubServer(
        League(
            name = "Office League", season = 2026, week = 3,
            me = Team("t.1", "Blue Team", listOf(
                Player("p.1", "Ann Passer", "KC", "QB", weeklyPoints = mapOf(3 to 21.5), projected = 18.0),
                Player("p.2", "Bo Runner", "SF", "RB", starter = false, weeklyPoints = mapOf(3 to 9.0), projected = 11.0),
            )),
            opponent = Team("t.2", "Red Team", listOf(Player("p.3", "Cy Kicker", "BUF", "K", weeklyPoints = mapOf(3 to 6.0), projected = 8.0))),
        )
    )
    private val espn = EspnStubServer(EspnStubData(mapOf("football/nfl" to listOf(
        StubGame("901", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(), StubTeam("1", "KC", "Kansas City"), StubTeam("2", "BUF", "Buffalo"),
            homePeriods = listOf(7, 3), awayPeriods = listOf(0, 6), state = "in", clock = "8:12"),
    ))))
    private val screens = OpenScreens()

    @After
    fun tearDown() {
        screens.close()
        proxy.close()
        espn.stop()
        System.clearProperty("bririro.fantasy.baseUrl")
        System.clearProperty(EspnConfig.BASE_URL_PROPERTY)
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television") // a TV's screen
    fun showsTheLinkedTeamAndTheFantasyStrip() {
        proxy.start()
        espn.start("127.0.0.1", 0)
        System.setProperty("bririro.fantasy.baseUrl", proxy.baseUrl())
        System.setProperty(EspnConfig.BASE_URL_PROPERTY, espn.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).setSystemFeature("android.software.leanback", true)
        val database = DatabaseModule.provideDatabase(context)
        val okHttp = OkHttpClient()
        val json = Json { ignoreUnknownKeys = true }
        val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
        val sports = SportsModule.provideSportsRepository(SportsModule.provideEspnApiService(okHttp, json))
        val sessionStore = YahooSessionStore(context)
        val client = YahooClient(YahooFantasyModule.provideYahooFantasyApi(YahooFantasyModule.provideYahooOkHttpClient(okHttp)), sessionStore, LenientGson.gson)
        val fantasy = YahooFantasyViewModel(client, sessionStore, settings, sports, context)
        val viewModel = screens.open(SportsViewModel(
            sports,
            JolpicaModule.provideF1Repository(JolpicaModule.provideJolpicaApiService(okHttp, json)),
            OpenF1Module.provideF1LiveRepository(OpenF1Module.provideOpenF1DataSource(okHttp, json)),
            empty(), empty(), empty(),
            LivePreviewPlayer(untouched()), WatchLiveSession(),
            TrackedGamesStore(), settings,
        ))
        // The user pairs: the code from the proxy, approved on its web side.
        fantasy.beginPairing()
        idleUntil { fantasy.state.value.connect is AwaitingUser }
        val code = (fantasy.state.value.connect as AwaitingUser).pairing.userCode
        okHttp.newCall(Request.Builder().url("${proxy.baseUrl()}v1/pair/approve")
            .post("""{"user_code": "$code"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        idleUntil { fantasy.state.value.payload != null && fantasy.nflGames.value.isNotEmpty() }

        // The screen's view models, where its hiltViewModel() calls find them (the store of the screen's owner).
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        listOf(
            SpoilerShieldViewModel(SpoilerShieldStore(settings)),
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

        // The NFL game popped out: the fantasy strip under the video, my matchup and my player in this game.
        viewModel.selectTab(LeagueTab(LeagueRef.NFL))
        idleUntil { viewModel.sportsUiState.value.games.isNotEmpty() }
        viewModel.popOut(viewModel.sportsUiState.value.games[0])
        idleUntil { viewModel.overlayVisible.value }
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { SportsScreen({}, "sports", {}, viewModel) }
        }
        val strip = waitForTexts(activity) { "IN THIS GAME" in it }
        assertTrue(strip.toString(), strip.containsAll(listOf("ME", "RED TEAM", "A. Passer")))
        owner.viewModelStore.clear()
        database.close()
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
