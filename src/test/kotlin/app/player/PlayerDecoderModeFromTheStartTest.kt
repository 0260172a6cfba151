package app.player

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.playback.DecoderPolicy
import app.playback.SurfaceType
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

/** From the program's start: the decoder and surface modes chosen in the settings reach the player's engine. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerDecoderModeFromTheStartTest {
    private val server = XtreamPanelServer(PlayerTestSupport.panelData(false)).start()

    @After
    fun tearDown() = server.close()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theSettingsDecoderAndSurfaceModesApplyToTheEngine() {
        runBlocking {
            RuntimeEnvironment.getApplication().dataStore.edit {
                it[SettingsKeys.playerDecoderMode as Preferences.Key<String>] = "SOFTWARE"
                it[SettingsKeys.playerSurfaceMode as Preferences.Key<String>] = "TEXTURE_VIEW"
            }
        }
        val (_, engine) = PlayerTestSupport.playMovieFromTheStart(server.baseUrl)
        assertTrue(runUntil(20_000L, 50L) { engine.decoderPolicyOverride == DecoderPolicy.SOFTWARE_PREFERRED })
        assertTrue(runUntil(20_000L, 50L) { engine.surfaceViewState.value == SurfaceType.TEXTURE_VIEW })
        engine.release()
    }
}
