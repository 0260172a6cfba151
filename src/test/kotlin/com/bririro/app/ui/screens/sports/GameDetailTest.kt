package com.bririro.app.ui.screens.sports

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.livepreview.LivePreviewPlayer
import app.livepreview.WatchLiveSession
import app.runUntil
import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import app.sports.ui.SpoilerShieldStore
import app.sports.ui.SportsScreen
import app.sports.ui.TrackedGamesStore
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.JolpicaModule
import com.bririro.app.di.OpenF1Module
import com.bririro.app.di.SportsModule
import com.bririro.data.remote.espn.EspnConfig
import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.LeagueRef
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.servers.espn.EspnStubData
import stubs.servers.espn.EspnStubServer
import stubs.servers.espn.StubGame
import stubs.servers.espn.StubTeam

/** Scores: a game's detail opened from its card on the sports screen, against the ESPN stand-in. */
@RunWith(RobolectricTestRunner::class)
class GameDetailTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = DatabaseModule.provideDatabase(context)
    private val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
    private val espn = EspnStubServer(EspnStubData(mapOf("basketball/nba" to listOf(
        StubGame("701", Instant.now().minus(3, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString(),
            StubTeam("1", "BOS", "Boston Celtics"), StubTeam("2", "NYK", "New York Knicks"),
            homePeriods = listOf(30, 28, 25, 20), awayPeriods = listOf(27, 31, 22, 19), state = "post",
            teamStats = listOf("Rebounds" to ("40" to "44"), "Assists" to ("21" to "25")), oddsDetails = "BOS -6.5", overUnder = 221.5),
    ))))

    @After
    fun tearDown() {
        espn.stop()
        database.close()
        System.clearProperty(EspnConfig.BASE_URL_PROPERTY)
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun aGamesCardOpensItsLineScoreTeamStatsAndOdds() {
        espn.start("127.0.0.1", 0)
        System.setProperty(EspnConfig.BASE_URL_PROPERTY, espn.baseUrl())
        runBlocking { context.dataStore.edit { it[SettingsKeys.sportsBetaEnabled as Preferences.Key<Boolean>] = true } }
        val okHttp = OkHttpClient()
        val json = Json { ignoreUnknownKeys = true }
        val model = SportsViewModel(
            SportsModule.provideSportsRepository(SportsModule.provideEspnApiService(okHttp, json)),
            JolpicaModule.provideF1Repository(JolpicaModule.provideJolpicaApiService(okHttp, json)),
            OpenF1Module.provideF1LiveRepository(OpenF1Module.provideOpenF1DataSource(okHttp, json)),
            empty(), empty(), empty(), LivePreviewPlayer(untouched()), WatchLiveSession(), TrackedGamesStore(), settings,
        )
        // The screen's view models, where its hiltViewModel() calls find them.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        listOf(model, SpoilerShieldViewModel(SpoilerShieldStore(settings)), SportsLivePreviewViewModel(LivePreviewPlayer(untouched()), empty()))
            .forEach { owner.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + it.javaClass.canonicalName, it) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { SportsScreen({}, "sports", {}, model) } }
        assertTrue(runUntil { "NBA" in shownTexts(activity) })
        clickOn(activity, "NBA")
        assertTrue(runUntil(advanceMs = 100) { model.sportsUiState.value.games.isNotEmpty() })
        // The screen as it opens on the league with its games loaded.
        activity.setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { SportsScreen({}, "sports", {}, model) } }
        assertTrue(runUntil { "BOS" in shownTexts(activity) })

        // OK on the game's card opens its detail in a dialog.
        clickOn(activity, "BOS")
        assertTrue(runUntil(advanceMs = 50) { "Team stats" in dialogTexts() })
        val shown = dialogTexts()
        // The line score: a column a quarter and the total, the away team's row first.
        val nyk = shown.indexOf("NYK")
        assertEquals(listOf("NYK", "27", "31", "22", "19", "99"), shown.subList(nyk, nyk + 6))
        assertTrue(shown.containsAll(listOf("BOS", "30", "28", "25", "20", "103")))
        // The box score's team stats, away value first, and the scoreboard's line.
        val rebounds = shown.indexOf("Rebounds")
        assertEquals(listOf("40", "Rebounds", "44"), shown.subList(rebounds - 1, rebounds + 2))
        assertTrue(shown.any { "BOS -6.5" in it } && "Total   O/U 221.5" in shown)
        // Leaving the screen clears its view models, so nothing of theirs runs on after the stand-in stops.
        owner.viewModelStore.clear()
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun aGamesSummaryIsFetchedOffTheMainThread() {
        espn.start("127.0.0.1", 0)
        System.setProperty(EspnConfig.BASE_URL_PROPERTY, espn.baseUrl())
        // For each summary request: whether it ran on the main thread.
        val summaryOnMain = CopyOnWriteArrayList<Boolean>()
        val okHttp = OkHttpClient.Builder().addInterceptor { chain ->
            if (chain.request().url.encodedPath.endsWith("/summary")) summaryOnMain += Looper.getMainLooper().isCurrentThread
            chain.proceed(chain.request())
        }.build()
        val json = Json { ignoreUnknownKeys = true }
        val sports = SportsModule.provideSportsRepository(SportsModule.provideEspnApiService(okHttp, json))
        val model = SportsViewModel(
            sports,
            JolpicaModule.provideF1Repository(JolpicaModule.provideJolpicaApiService(okHttp, json)),
            OpenF1Module.provideF1LiveRepository(OpenF1Module.provideOpenF1DataSource(okHttp, json)),
            empty(), empty(), empty(), LivePreviewPlayer(untouched()), WatchLiveSession(), TrackedGamesStore(), settings,
        )
        val store = ViewModelStore().apply { put("sports", model) }
        val game = (runBlocking { sports.getScoreboard(LeagueRef.NBA, true) } as Result.Success).data.single()
        // The game's detail opened from the main thread, as OK on its card does.
        model.openGameDetail(game)
        assertTrue(runUntil(advanceMs = 50) { model.gameDetail.value != null })
        assertEquals(listOf(false), summaryOnMain)
        store.clear()
    }

    /** The texts of the dialog shown last (a window of its own, beside the activity's). */
    private fun dialogTexts(): List<String> {
        fun root(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
        return root(dialog.window!!.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let { texts(it) }.orEmpty()
    }
}
