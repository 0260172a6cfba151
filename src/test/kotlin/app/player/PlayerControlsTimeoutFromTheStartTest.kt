package app.player

import app.runUntil
import com.bririro.app.shownTexts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** On a live channel the controls the menu key shows hide by themselves a while after the last key. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerControlsTimeoutFromTheStartTest : PlayerFromTheStart() {
    @Test
    fun theControlsOfALiveChannelHideAfterTheTimeout() {
        val activity = playingNews().get()
        PlayerTestSupport.pressMenu(activity)
        assertTrue(runUntil(10_000, 50) { "Cast" in shownTexts(activity) })
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(9))
        assertTrue(runUntil(10_000, 50) { "Cast" !in shownTexts(activity) })
    }
}
