package app.home

import android.view.KeyEvent
import app.playback.Media3PlayerEngine
import app.runUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home's channels are the given ChannelCardRenderer's cards ("N. name"): OK on the focused card selects it and the
 * home stays; a second OK on the selected card confirms it, and the channel plays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class HomeChannelCardTest : HomeFromTheStart() {
    @Test
    fun okSelectsAChannelCardAndASecondOkPlaysIt() {
        start()
        val engine = graph.mainPlayerEngineProvider.get() as Media3PlayerEngine
        waitFor { "2. Demo World" in texts() }
        waitFor { focus("Demo World") }
        fun ok() {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        }
        ok()
        runUntil(2_000L, 50L) { false }
        assertTrue(engine.currentMediaId?.endsWith("/1002.ts") != true)
        assertTrue("2. Demo World" in texts())
        ok()
        waitFor { engine.currentMediaId?.endsWith("/1002.ts") == true }
    }
}
