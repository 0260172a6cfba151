package com.bririro.app.ui.screens.sports

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelStore
import androidx.media3.ui.PlayerView
import app.settings.ContentSettingsRepository
import com.bririro.app.fantasy.yahoo.AwaitingUser
import com.bririro.app.fantasy.yahoo.YahooClient
import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel
import com.bririro.app.fantasy.yahoo.YahooSessionStore
import com.bririro.app.fantasy.yahoo.officeLeague
import com.bririro.domain.repository.SportsRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.servers.fantasyproxy.FantasyProxyStubServer

/**
 * Red Zone on a 1080p TV with a linked fantasy team, from the start against the fantasy proxy stand-in: the preview's
 * stage (its player view, white while no picture shows) stays in its place beside the other games, under the
 * "MY MATCHUP" row, not drawn up over it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class RedZoneMatchupRowTest : SportsFromTheStart() {
    @Test
    fun theRedZoneStageStaysUnderTheMatchupRow() {
        val proxy = FantasyProxyStubServer(officeLeague()).also { servers += it }
        proxy.start()
        System.setProperty(FANTASY_URL_PROPERTY, proxy.baseUrl())
        openSports()
        // The user pairs as on the fantasy tab: the proxy's code, approved on its web side.
        val screens = ViewModelStore()
        val fantasy = YahooFantasyViewModel(graph.yahooFantasyRepositoryProvider.get() as YahooClient, graph.yahooTokenStoreProvider.get() as YahooSessionStore,
            graph.preferencesRepositoryProvider.get() as ContentSettingsRepository, graph.sportsRepositoryProvider.get() as SportsRepository,
            RuntimeEnvironment.getApplication()).also { screens.put("pairing", it) }
        fantasy.beginPairing()
        until { fantasy.state.value.connect is AwaitingUser }
        val code = (fantasy.state.value.connect as AwaitingUser).pairing.userCode
        OkHttpClient().newCall(Request.Builder().url("${proxy.baseUrl()}v1/pair/approve")
            .post("""{"user_code": "$code"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        until { fantasy.state.value.isConnected }
        screens.clear()

        until { press("NFL") }
        until { press("NFL RedZone") }
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }).orEmpty()
        until { "MY MATCHUP" in windowTexts() && "BUF @ KC" in windowTexts() && views(activity.window.decorView).any { it is PlayerView && it.isAttachedToWindow } }
        val stage = views(activity.window.decorView).first { it is PlayerView }.let { view -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
        val nodes = windowNodes()
        val matchup = nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "MY MATCHUP" } }.boundsInWindow
        // The other live games' list starts where the stage's row starts (its top, under the matchup row).
        val games = nodes.first { SemanticsProperties.VerticalScrollAxisRange in it.config && "BUF @ KC" in texts(it) }.boundsInWindow
        assertTrue("stage at $stage, matchup $matchup, games $games", matchup.bottom < games.top && stage >= games.top - 1)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
