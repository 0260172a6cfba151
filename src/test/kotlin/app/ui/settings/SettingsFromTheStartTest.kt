package app.ui.settings

import app.runUntil
import com.bririro.data.local.entity.ProgramEntity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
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
    private val screen = SettingsScreenDriver()

    @After
    fun tearDown() {
        speedTest.close()
        System.clearProperty("bririro.speedtest.url")
    }

    @Test
    fun sectionsOpenAndAChangedSettingIsKeptAcrossARestart() {
        System.setProperty("bririro.speedtest.url", speedTest.downloadUrl())
        val database = screen.database
        val now = System.currentTimeMillis()
        val providerId = screen.m3uProvider("Panel")
        runBlocking {
            database.programDao().insertAll(listOf(
                ProgramEntity(providerId = providerId, channelId = "demo.news", title = "Ended two days ago", startTime = now - 50 * HOUR, endTime = now - 49 * HOUR),
                ProgramEntity(providerId = providerId, channelId = "demo.news", title = "On now", startTime = now - HOUR, endTime = now + HOUR),
            ))
        }
        screen.openSettings()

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
            "Sports" to "Start on boot",
        ).forEach { (section, row) ->
            screen.click(section)
            screen.scrollSectionUntil(row)
        }

        // An XMLTV source added in the EPG Sources section, then deleted from its row (Delete, then Confirm).
        screen.click("EPG Sources")
        screen.waitFor { "Add Source" in it }
        screen.click("Add Source")
        screen.waitFor { screen.dialogShown() }
        screen.type("http://127.0.0.1:9/guide.xml", "Test guide")
        screen.click("Add")
        screen.waitFor { "Test guide" in it && "http://127.0.0.1:9/guide.xml" in it }
        screen.click("Delete")
        screen.waitFor { "Confirm" in it }
        screen.click("Confirm")
        screen.waitFor { "Test guide" !in it }

        // The default playback speed, chosen in its dialog.
        screen.click("Section playback")
        screen.waitFor { "Speed default" in it }
        screen.click("Speed default")
        screen.waitFor { "1.5x" in it }
        screen.click("1.5x")
        screen.waitFor { "1.5x" in it && !screen.dialogShown() }

        // The speed test against its stand-in.
        screen.click("Section video")
        screen.waitFor { "Test connection speed" in it }
        screen.click("Test connection speed")
        screen.waitFor { texts -> texts.any { it.startsWith("Connection speed measured") } }

        // Clear the watch history, confirmed in its dialog.
        screen.click("Section guide")
        screen.waitFor { "Clear watch history" in it }
        screen.click("Clear watch history")
        screen.waitFor { screen.dialogShown() }
        screen.click("Clear watch history")
        screen.waitFor { "Watch history cleared" in it }

        // Database maintenance drops the programmes that ended more than a day ago.
        screen.scrollSectionToEnd()
        screen.waitFor { "Database maintenance" in it }
        screen.click("Database maintenance")
        screen.waitFor { "Database maintenance done" in it }
        assertEquals(listOf("On now"), runBlocking { database.programDao().getByProvider(providerId) }.map { it.title })

        // Restart: a new activity, navigation and view model over the same settings file.
        screen.controller.pause().saveInstanceState(android.os.Bundle()).stop().destroy()
        val stored = File(RuntimeEnvironment.getApplication().filesDir, "datastore/user_preferences.preferences_pb")
        assertTrue(runUntil(10_000L, 50L) { stored.exists() && String(stored.readBytes(), Charsets.ISO_8859_1).contains("player_playback_speed") })
        screen.openSettings()
        screen.waitFor { "1.5x" in it }
    }
}
