package app.home

import app.playback.Media3PlayerEngine
import app.runUntil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home screen from the program's start (MainActivity, the graph's HomeViewModel on the live_tv
 * route): numbered channels, moving to another category, and a channel of a category locked by the
 * parental control, which asks for the PIN: a wrong PIN is refused, the right one plays it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class HomeParentalPinTest {
    private val home = LockedCategoryHome()

    @After
    fun tearDown() = home.close()

    @Test
    fun aLockedChannelAsksForThePin() = with(home) {
        val engine = graph.playerCallbacksProvider.get() as Media3PlayerEngine
        start(listOf(Triple(1001L, "Demo News", 1L), Triple(1002L, "Demo World", 1L), Triple(2001L, "Demo Sports 1", 2L)))
        // The welcome screen hands on to live TV: the first category's channels, numbered.
        waitFor { "1. Demo News" in texts() && "2. Demo World" in texts() }
        click("Sports")
        waitFor { "1. Demo Sports 1" in texts() }

        // Sports is locked: its channel asks for the PIN, and a wrong one is refused.
        open("1. Demo Sports 1")
        waitFor { "Enter your PIN" in texts() }
        typePin("0000")
        waitFor { "Incorrect PIN" in texts() }
        // The locked channel does not play, and the preview (the first channel, restored at the start) stops while
        // the PIN is asked for.
        assertTrue(engine.currentMediaId?.endsWith("/2001.ts") != true)
        val preview = (graph.livePreviewPlayerProvider.get() as app.livepreview.LivePreviewPlayer).sharedEngine as Media3PlayerEngine
        waitFor { preview.idle }

        // The right PIN plays it.
        repeat(4) { click("⌫"); runUntil(200L) { false } }
        typePin("1234")
        waitFor { engine.currentMediaId?.endsWith("/2001.ts") == true }
        assertTrue("Enter your PIN" !in texts())
    }
}
