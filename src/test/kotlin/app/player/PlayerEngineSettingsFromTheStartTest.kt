package app.player

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import app.runUntil
import com.bririro.app.ui.screens.player.PlayerViewModel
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

/**
 * From the program's start: the startup buffer, the subtitle style and the default speed chosen in the settings reach
 * the player's engine, and the channel banner stays as long as the settings say.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerEngineSettingsFromTheStartTest {
    private val server = XtreamPanelServer(PlayerTestSupport.panelData(false)).start()

    @After
    fun tearDown() = server.close()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theStoredPlayerSettingsApplyToThePlayer() {
        val yellow = 0xFFFFFF00.toInt()
        runBlocking {
            RuntimeEnvironment.getApplication().dataStore.edit {
                it[SettingsKeys.playerStartupBufferSeconds as Preferences.Key<Int>] = 4
                it[SettingsKeys.playerSubtitleTextScale as Preferences.Key<String>] = "1.5"
                it[SettingsKeys.playerSubtitleTextColor as Preferences.Key<Int>] = yellow
                it[SettingsKeys.playerPlaybackSpeed as Preferences.Key<String>] = "1.25"
                it[SettingsKeys.playerLiveOverlayTimeoutSeconds as Preferences.Key<Int>] = 9
            }
        }
        val (activity, engine) = PlayerTestSupport.playMovieFromTheStart(server.baseUrl)
        val player = ViewModelProvider(activity)[PlayerViewModel::class.java]
        assertTrue(runUntil(20_000L, 50L) { engine.bufferSeconds == 3 })
        assertTrue(runUntil(20_000L, 50L) { engine.subtitleController.style.textScale == 1.5f && engine.subtitleController.style.foregroundColorArgb == yellow })
        assertTrue(runUntil(20_000L, 50L) { engine.playbackSpeed.value == 1.25f && player.playerTimeoutMs == 9_000L })
        engine.release()
    }
}
