package app.ui.settings

import app.auth.MediaSyncStandIns
import app.settings.ContentSettingsRepository
import com.bririro.app.BririRoApp
import com.bririro.app.SingletonComponentImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The media-sync card's Disconnect from the program's start: on a paired device the stored tokens go (the given
 * SyncSettings: the token edit applied, then the pairing held in memory dropped) and the card offers Connect again,
 * also after a restart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class MediaSyncDisconnectTest {
    private val standIns = MediaSyncStandIns()
    private val screen = SettingsScreenDriver()

    @Before
    fun holdFrames() {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        standIns.close()
    }

    @Test
    fun disconnectForgetsThePairing() {
        screen.m3uProvider("Panel")
        val settings = ((RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl)
            .contentSettingsRepositoryProvider.get() as ContentSettingsRepository
        runBlocking { settings.saveCredentials("token-1", "ann", "TV", 7L) }
        screen.openMediaSyncCard("Disconnect")
        screen.waitFor { "Connected as @ann ✓" in it }
        screen.click("Disconnect")
        screen.waitFor { "Connect DuckTrack" in it && "Connected as @ann ✓" !in it }
        assertEquals(null, settings.duckTrackPrefs.getString("access_token", null))
        screen.controller.pause().stop().destroy()
        screen.openMediaSyncCard("Connect DuckTrack")
    }
}
