package com.bririro.app.ui.screens.sports

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.home.HomeFromTheStart
import app.livepreview.LivePreviewPlayer
import app.runUntil
import app.settings.SettingsKeys
import app.settings.dataStore
import app.windowRoots
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.remote.espn.EspnConfig
import com.bririro.data.remote.jolpica.JolpicaConfig
import com.bririro.data.remote.openf1.Openf1Config
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import stubs.servers.espn.EspnStubData
import stubs.servers.espn.EspnStubServer
import stubs.servers.espn.StubGame
import stubs.servers.espn.StubTeam

/**
 * The sports screen's tests from the program's start (MainActivity, the home's Dashboard, its Sports section) on a TV,
 * against the panel and ESPN stand-ins (two live NFL games), one case a class: the app's process-wide settings (the ESPN
 * address, its DataStores) are read once a process.
 */
abstract class SportsFromTheStart : HomeFromTheStart() {
    protected val now: Instant = Instant.now().truncatedTo(ChronoUnit.SECONDS)
    private val espn = EspnStubServer(EspnStubData(mapOf("football/nfl" to listOf(
        StubGame("901", now.toString(), StubTeam("1", "KC", "Kansas City Chiefs"), StubTeam("2", "BUF", "Buffalo Bills"),
            homePeriods = listOf(7, 3), awayPeriods = listOf(0, 6), state = "in", clock = "8:12"),
        StubGame("902", now.toString(), StubTeam("3", "DAL", "Dallas Cowboys"), StubTeam("4", "PHI", "Philadelphia Eagles"),
            homePeriods = listOf(7, 7, 7, 3), awayPeriods = listOf(7, 7, 7, 3), state = "in", clock = "1:30"),
    ))))
    protected val servers = ArrayList<AutoCloseable>()

    /**
     * Frames come only as the waits move the clock (a frame each 16 ms): the screen's live pulse and spinners animate
     * without end, and a vsync that moves the clock itself would keep the looper busy for ever.
     */
    @Before
    fun holdFrames() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    @After
    fun stopStandIns() {
        activity.finish()
        espn.stop()
        servers.forEach { it.close() }
        listOf(EspnConfig.BASE_URL_PROPERTY, EspnConfig.WEB_BASE_URL_PROPERTY, JolpicaConfig.BASE_URL_PROPERTY, Openf1Config.BASE_URL_PROPERTY, FANTASY_URL_PROPERTY)
            .forEach { System.clearProperty(it) }
    }

    /**
     * The app started with the sports feature on ([hideScores]: the spoiler shield too) and [channel] in the lineup,
     * the home's preview on Demo World, then the home's Dashboard and its Sports section.
     */
    protected fun openSports(hideScores: Boolean = false, channel: String? = null) {
        espn.start("127.0.0.1", 0)
        System.setProperty(EspnConfig.BASE_URL_PROPERTY, espn.baseUrl())
        System.setProperty(EspnConfig.WEB_BASE_URL_PROPERTY, espn.baseUrl())
        start { providerId ->
            RuntimeEnvironment.getApplication().dataStore.edit {
                it[SettingsKeys.sportsBetaEnabled as Preferences.Key<Boolean>] = true
                if (hideScores) it[SettingsKeys.hideLiveScores as Preferences.Key<Boolean>] = true
            }
            if (channel != null) database.channelDao().insertAll(listOf(ChannelEntity(streamId = 1003, name = channel,
                providerId = providerId, categoryId = 42L, streamUrl = "http://127.0.0.1:1/live/demo/demo/1003.ts")))
        }
        waitFor { focus("Demo World") }
        waitFor { preview().channelState.value?.name == "Demo World" }
        waitFor { click("Dashboard") }
        // The dashboard, once the home has left.
        waitFor { texts().any { it.endsWith(" movies · 0 series") } && "All Channels" !in texts() }
        until { press("Sports") }
        until { "Stats provided by ESPN" in windowTexts() }
    }

    /**
     * The semantics nodes of every window (a dialog's too), unmerged, after a layout pass: a lazy list's items come
     * into being only as it is measured, and the held frames don't measure each change.
     */
    protected fun windowNodes(): List<SemanticsNode> = windowRoots().flatMap { root ->
        root.measureAndLayoutForTest()
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    }

    protected fun preview() = graph.livePreviewPlayerProvider.get() as LivePreviewPlayer

    /** Clicks the clickable node around the first node of any window (a dialog's too) that shows exactly [label]. */
    protected fun press(label: String): Boolean {
        val node = windowNodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        val target = node?.let { generateSequence(it) { n -> n.parent }.firstOrNull { n -> SemanticsActions.OnClick in n.config } }
        return target?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    protected fun windowTexts() = windowNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Fails unless [what] comes to hold within 60 s, the clock moving 50 ms a round. */
    protected fun until(what: () -> Boolean) = assertTrue("shown: ${windowTexts()}", runUntil(60_000L, 50L) { what() })

    protected companion object {
        /** YahooFantasyModule's setting for the fantasy proxy's address. */
        const val FANTASY_URL_PROPERTY = "bririro.fantasy.baseUrl"
    }
}
