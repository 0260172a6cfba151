package app.player

import app.runUntil
import app.settings.SettingsKeys
import app.settings.dataStore
import com.bririro.app.click
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.servers.xtream.XtreamPanelServer

/**
 * From the program's start: a movie playing, the overlay's Speed opens the speed dialog, and 1.5x plays faster and is
 * kept (the given PlayerViewModelFunction's speed step).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerSpeedFromTheStartTest {
    private val server = XtreamPanelServer(PlayerTestSupport.panelData(false)).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun theOverlaysSpeedButtonChangesThePlaybackSpeed() {
        val (activity, engine) = PlayerTestSupport.playMovieFromTheStart(server.baseUrl)
        val texts = { PlayerTestSupport.shownTextsOf(activity) }

        PlayerTestSupport.pressMenu(activity)
        assertTrue("overlay: ${texts()}", runUntil(20_000L, 50L) { "Speed" in texts() })
        click(activity, "Speed")
        assertTrue("dialog: ${texts()}", runUntil(20_000L, 50L) { "1.5x" in texts() })
        click(activity, "1.5x")
        assertTrue(runUntil(20_000L, 50L) { engine.playbackSpeed.value == 1.5f })
        val stored = { runBlocking { RuntimeEnvironment.getApplication().dataStore.data.first()[SettingsKeys.PLAYBACK_SPEED] } }
        assertTrue("stored: ${stored()}", runUntil(20_000L, 50L) { stored() == 1.5f })
        engine.release()
    }
}
