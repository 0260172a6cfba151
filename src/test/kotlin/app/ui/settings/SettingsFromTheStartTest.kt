package app.ui.settings

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.runUntil
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ProgramEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.servers.speedtest.SpeedTestStubServer

/**
 * The settings screen from the program's start (MainActivity, home's Settings, the settings route with the graph's
 * SettingsViewModel): each section opens, a setting changed in its dialog is stored and shown again after a restart,
 * the speed test measures against its stand-in, the watch history is cleared and the database maintenance drops the
 * guide programmes that ended more than a day ago.
 */
private const val HOUR = 3_600_000L

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsFromTheStartTest {
    private val speedTest = SpeedTestStubServer(size = 1024 * 1024).apply { start() }
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun tearDown() {
        speedTest.close()
        System.clearProperty("bririro.speedtest.url")
    }

    // Dialogs first: their texts repeat the rows' under them.
    private fun nodes(): List<SemanticsNode> {
        fun find(view: View): RootForTest? = view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        val windows = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } + controller.get().window.decorView
        return windows.mapNotNull(::find).flatMap { root ->
            root.measureAndLayoutForTest()
            walk(root.semanticsOwner.unmergedRootSemanticsNode)
        }
    }

    private fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(label: String) {
        val node = nodes().first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Scrolls the section pane (the screen's last list) to its end. */
    private fun scrollSectionToEnd() {
        val list = nodes().last { SemanticsActions.ScrollToIndex in it.config }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(list.config[SemanticsProperties.CollectionInfo].rowCount - 1)
    }

    private fun waitFor(what: (List<String>) -> Boolean) = assertTrue("shown: ${texts()}", runUntil(60_000L, 50L) { what(texts()) })

    private fun openSettings() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { "Settings" in it }
        click("Settings")
        waitFor { "Speed default" in it }
    }

    @Test
    fun sectionsOpenAndAChangedSettingIsKeptAcrossARestart() {
        System.setProperty("bririro.speedtest.url", speedTest.downloadUrl())
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val now = System.currentTimeMillis()
        val providerId = runBlocking {
            database.providerDao().insert(ProviderEntity(name = "Panel", type = ProviderType.M3U, serverUrl = "http://127.0.0.1:9/list.m3u", epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE))
        }
        runBlocking {
            database.programDao().insertAll(listOf(
                ProgramEntity(providerId = providerId, channelId = "demo.news", title = "Ended two days ago", startTime = now - 50 * HOUR, endTime = now - 49 * HOUR),
                ProgramEntity(providerId = providerId, channelId = "demo.news", title = "On now", startTime = now - HOUR, endTime = now + HOUR),
            ))
        }
        openSettings()

        // Each section shows its own rows.
        listOf(
            "Section audio" to "Audio language",
            "Section video" to "Test connection speed",
            "Section subtitles" to "Subtitle size",
            "Section guide" to "Clear watch history",
            "Section recording" to "Pattern",
            "EPG Sources" to "Panel",
            "Section parental" to "Parental level",
            "VPN" to "Not connected",
            "Sports" to "Installed from",
        ).forEach { (section, row) ->
            click(section)
            waitFor { row in it }
        }

        // An XMLTV source added in the EPG Sources section, then removed.
        click("EPG Sources")
        waitFor { "Add Source" in it }
        click("Add Source")
        waitFor { ShadowDialog.getShownDialogs().any { d -> d.isShowing } }
        val (url, name) = nodes().filter { SemanticsActions.SetText in it.config }
        url.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("http://127.0.0.1:9/guide.xml"))
        name.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Test guide"))
        runUntil(2_000L, 50L) { false }
        click("Add")
        waitFor { "Test guide" in it && "http://127.0.0.1:9/guide.xml" in it }
        click("Remove")
        waitFor { "Test guide" !in it && "EPG source removed: Test guide" in it }

        // The default playback speed, chosen in its dialog.
        click("Section playback")
        waitFor { "Speed default" in it }
        click("Speed default")
        waitFor { "1.5x" in it }
        click("1.5x")
        waitFor { "1.5x" in it && ShadowDialog.getShownDialogs().none { d -> d.isShowing } }

        // The speed test against its stand-in.
        click("Section video")
        waitFor { "Test connection speed" in it }
        click("Test connection speed")
        waitFor { texts -> texts.any { it.startsWith("Connection speed measured") } }

        // Clear the watch history, confirmed in its dialog.
        click("Section guide")
        waitFor { "Clear watch history" in it }
        click("Clear watch history")
        waitFor { ShadowDialog.getShownDialogs().any { d -> d.isShowing } }
        click("Clear watch history")
        waitFor { "Watch history cleared" in it }

        // Database maintenance drops the programmes that ended more than a day ago.
        scrollSectionToEnd()
        waitFor { "Database maintenance" in it }
        click("Database maintenance")
        waitFor { "Database maintenance done" in it }
        assertEquals(listOf("On now"), runBlocking { database.programDao().getByProvider(providerId) }.map { it.title })

        // Restart: a new activity, navigation and view model over the same settings file.
        controller.pause().saveInstanceState(android.os.Bundle()).stop().destroy()
        val stored = File(RuntimeEnvironment.getApplication().filesDir, "datastore/user_preferences.preferences_pb")
        assertTrue(runUntil(10_000L, 50L) { stored.exists() && String(stored.readBytes(), Charsets.ISO_8859_1).contains("player_playback_speed") })
        openSettings()
        waitFor { "1.5x" in it }
    }
}
