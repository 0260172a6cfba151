package app.ui.settings

import app.auth.MediaSyncStandIns
import app.runUntil
import app.settings.ContentSettingsRepository
import com.bririro.app.BririRoApp
import com.bririro.app.SingletonComponentImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The settings' media-sync card from the program's start: Connect DuckTrack shows the pairing stand-in's code, the
 * user approves it there and the card shows the account, asks how to join its library (Merge Both), its connection
 * test reaches the media-sync stand-in, and the library sync is turned off; after a restart the card reads both back,
 * and the switch turns it on again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class MediaSyncCardTest {
    private val standIns = MediaSyncStandIns()
    private val screen = SettingsScreenDriver()

    /**
     * Frames come only as the waits move the clock: the pairing code's spinner animates without end, and a vsync that
     * moves the clock itself would keep the looper busy for ever.
     */
    @Before
    fun holdFrames() {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        standIns.close()
    }

    @Test
    fun pairsAndTheSyncSwitchIsStoredAcrossARestart() {
        screen.m3uProvider("Panel")
        val settings = ((RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl)
            .contentSettingsRepositoryProvider.get() as ContentSettingsRepository
        screen.openMediaSyncCard("Connect DuckTrack")

        // Connect (the button under the card's text): the code to enter on the pairing site; the user approves it there.
        screen.clickAfter("Track what you finish watching to your own DuckTrack library — free, private, and owner-run. Off until connected; nothing is sent otherwise.", "Connect DuckTrack")
        screen.waitFor { "Waiting for approval…" in it }
        val code = screen.texts().let { it[it.indexOfFirst { t -> t.endsWith("enter this code:") } + 1] }
        standIns.approve(code)
        // The card polls the pairing service once a second: the clock moves a second a round.
        assertTrue(runUntil(60_000L, 1_000L) { screen.texts().let { "Connected as @ann ✓" in it && "Sync favourites & recents with this account?" in it } })
        screen.click("Merge Both")
        screen.waitFor { "Merge (add-only)" in it && "On" in it }
        // Test connection: a test scrobble reaches the media-sync stand-in with the account's token.
        screen.click("Test connection")
        screen.waitFor { "Connection OK (HTTP 201)" in it }

        // The library sync switched off: stored.
        screen.click("Sync favourites & recents")
        screen.waitFor { "Off" in it && it.any { t -> t.endsWith("Turn this on to start syncing.") } }
        assertTrue(runUntil(10_000L, 50L) { runBlocking { !settings.syncEnabled.first() } })

        // Restart: the card reads the pairing, the mode and the switch back; on again, stored.
        screen.controller.pause().stop().destroy()
        screen.openMediaSyncCard("Sync favourites & recents")
        screen.waitFor { "Connected as @ann ✓" in it && "Merge (add-only)" in it && "Off" in it }
        screen.click("Sync favourites & recents")
        screen.waitFor { "On" in it && it.any { t -> t.endsWith("Changes sync automatically.") } }
        assertTrue(runUntil(10_000L, 50L) { runBlocking { settings.syncEnabled.first() } })
        assertEquals("ann", settings.duckTrackPairing.value?.username)
    }
}
