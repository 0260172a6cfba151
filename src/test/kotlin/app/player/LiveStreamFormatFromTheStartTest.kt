package app.player

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.media3.common.MimeTypes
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

/** From the program's start: the live stream format chosen in the settings is the format the engine opens a channel in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class LiveStreamFormatFromTheStartTest : PlayerFromTheStart() {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun theSettingsLiveFormatOpensTheChannel() {
        runBlocking {
            RuntimeEnvironment.getApplication().dataStore.edit {
                it[SettingsKeys.playerLiveStreamFormatMode as Preferences.Key<String>] = "MPEG_TS"
            }
        }
        playingNews()
        assertTrue(runUntil(20_000L, 50L) {
            engine.exoPlayer?.currentMediaItem?.localConfiguration?.mimeType == MimeTypes.VIDEO_MP2T
        })
    }
}
