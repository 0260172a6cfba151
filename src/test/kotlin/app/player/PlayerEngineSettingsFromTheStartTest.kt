package app.player

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.runUntil
import app.settings.SettingsKeys
import app.settings.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.servers.xtream.XtreamPanelServer

/** From the program's start: the startup buffer and the subtitle style chosen in the settings reach the player's engine. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class PlayerEngineSettingsFromTheStartTest {
    private val server = XtreamPanelServer(PlayerTestSupport.panelData(false)).start()

    @After
    fun tearDown() = server.close()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theSettingsStartupBufferAndSubtitleStyleApplyToTheEngine() {
        val yellow = 0xFFFFFF00.toInt()
        runBlocking {
            RuntimeEnvironment.getApplication().dataStore.edit {
                it[SettingsKeys.playerStartupBufferSeconds as Preferences.Key<Int>] = 4
                it[SettingsKeys.playerSubtitleTextScale as Preferences.Key<String>] = "1.5"
                it[SettingsKeys.playerSubtitleTextColor as Preferences.Key<Int>] = yellow
            }
        }
        val (_, engine) = PlayerTestSupport.playMovieFromTheStart(server.baseUrl)
        assertTrue(runUntil(20_000L, 50L) { engine.bufferSeconds == 3 })
        assertTrue(runUntil(20_000L, 50L) { engine.subtitleController.style.textScale == 1.5f && engine.subtitleController.style.foregroundColorArgb == yellow })
        engine.release()
    }
}
