package com.bririro.app.fantasy.yahoo

import app.fantasy.ui2.FantasyConnectScreen
import app.livepreview.LivePreviewPlayer
import app.settings.ContentSettingsRepository
import app.sports.redzone.RedZoneScreen
import com.bririro.app.di.FantasyProviderModule
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.SportsModule
import com.bririro.app.ui.screens.sports.OpenScreens
import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel
import com.bririro.app.ui.screens.sports.empty
import com.bririro.app.ui.screens.sports.idleUntil
import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel
import com.bririro.app.ui.screens.sports.untouched
import com.bririro.app.ui.screens.sports.showScreen
import com.bririro.app.ui.screens.sports.waitForTexts
import com.bririro.data.remote.espn.EspnConfig
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.espn.EspnStubData
import stubs.servers.espn.EspnStubServer
import stubs.servers.fantasyproxy.FantasyProxyStubServer
import stubs.servers.fantasyproxy.FantasyProxyStubServer.League
import stubs.servers.fantasyproxy.FantasyProxyStubServer.Player
import stubs.servers.fantasyproxy.FantasyProxyStubServer.Team

/** Fantasy: the user pairs the app with the proxy stand-in through YahooFantasyViewModel, then sees the team and its players; the TV's connect card shows the code, and the Red Zone shows the team's matchup. */
@RunWith(RobolectricTestRunner::class)
class FantasyTeamTest {
    private val proxy = FantasyProxyStubServer(
        League(
            name = "Office League", season = 2026, week = 3,
            me = Team("t.1", "Blue Team", listOf(
                Player("p.1", "Ann Passer", "KC", "QB", weeklyPoints = mapOf(3 to 21.5), projected = 18.0),
                Player("p.2", "Bo Runner", "SF", "RB", weeklyPoints = mapOf(3 to 9.0), projected = 11.0),
            )),
            opponent = Team("t.2", "Red Team", listOf(Player("p.3", "Cy Kicker", "BUF", "K", weeklyPoints = mapOf(3 to 6.0), projected = 8.0))),
        )
    )
    private val espn = EspnStubServer(EspnStubData(emptyMap()))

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
    fun pairsAndShowsTheTeam() {
        proxy.start()
        espn.start("127.0.0.1", 0)
        System.setProperty("bririro.fantasy.baseUrl", proxy.baseUrl())
        System.setProperty(EspnConfig.BASE_URL_PROPERTY, espn.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        val database = DatabaseModule.provideDatabase(context)
        val okHttp = OkHttpClient()
        val sessionStore = YahooSessionStore(context)
        val client = YahooClient(YahooFantasyModule.provideYahooFantasyApi(YahooFantasyModule.provideYahooOkHttpClient(okHttp)), sessionStore, LenientGson.gson)
        val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
        val sports = SportsModule.provideSportsRepository(SportsModule.provideEspnApiService(okHttp, Json { ignoreUnknownKeys = true }))
        val viewModel = screens.open(YahooFantasyViewModel(client, sessionStore, settings, sports, context))

        viewModel.beginPairing()
        idleUntil { viewModel.state.value.connect is AwaitingUser }
        val code = (viewModel.state.value.connect as AwaitingUser).pairing.userCode
        val awaiting = viewModel.state.value
        // The user enters the code on the web side.
        val approve = Request.Builder().url("${proxy.baseUrl()}v1/pair/approve")
            .post("""{"user_code": "$code"}""".toRequestBody("application/json".toMediaType())).build()
        okHttp.newCall(approve).execute().close()

        idleUntil { viewModel.state.value.payload != null }
        val state = viewModel.state.value
        assertTrue(state.isConnected)
        assertEquals(SyncState.Idle, state.connect)
        assertEquals("Blue Team", state.payload?.team?.name)
        assertEquals(listOf("Ann Passer", "Bo Runner"), state.payload?.rosterOrEmpty?.map { it.getDisplayName() })
        assertEquals(30.5, state.payload?.matchup?.me?.points!!, 1e-9)
        assertTrue(state.hasActiveMatchup)

        // While pairing, the TV's connect card showed the code to enter on the phone.
        shadowOf(context.packageManager).setSystemFeature("android.software.leanback", true)
        val activity = showScreen { FantasyConnectScreen(awaiting, {}, {}, {}, {}) }
        assertTrue("Enter this code on your phone" in waitForTexts(activity) { code in it })

        // On the sports screen's Red Zone (no NFL game live), the linked team's matchup: my points against the opponent's.
        val redZone = screens.open(RedZoneViewModel(sports, untouched(), untouched(), settings,
            FantasyProviderModule.provideFantasyProvider(YahooFantasyProvider(client, sessionStore))))
        val preview = screens.open(SportsLivePreviewViewModel(LivePreviewPlayer(untouched()), empty()))
        val strip = waitForTexts(showScreen { RedZoneScreen({}, model = redZone, fantasyModel = viewModel, previewModel = preview) }) { "MY MATCHUP" in it }
        assertTrue(strip.containsAll(listOf("Blue Team", "ME", "30.5", "OPPONENT", "6.0", "No NFL games are live right now.")))
        database.close()
    }
}
