package app.player

import androidx.datastore.preferences.core.edit
import app.playback.rewind.RewindStatus
import app.runUntil
import app.settings.SettingsKeys
import app.settings.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Local live rewind from the program's start: with live rewind on in the settings, a live HLS channel of the panel
 * is captured while it plays, and the overlay's Rewind plays the captured segments from the cache.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class LiveRewindFromTheStartTest : PlayerFromTheStart() {
    @Test
    fun rewindOnALiveChannelPlaysWhatTheLocalRewindCaptured() {
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it[SettingsKeys.TIMESHIFT_ENABLED] = true } }
        val activity = playingNews("1001.m3u8").get()
        assertTrue(runUntil(20_000, 50) { engine.timeshiftState.value.status == RewindStatus.LIVE })
        PlayerTestSupport.pressMenu(activity)
        assertTrue(runUntil(10_000, 50) { click(activity, "Rewind") })
        assertTrue(runUntil(20_000, 50) {
            engine.localRewindActive && engine.currentStream?.url.orEmpty().let { it.startsWith("file:") && it.endsWith("rewind.m3u8") } &&
                engine.isPlaying.value
        })
    }
}
