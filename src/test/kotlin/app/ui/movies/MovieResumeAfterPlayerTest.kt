package app.ui.movies

import app.player.PlayerTestSupport
import app.runUntil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.servers.xtream.XtreamPanelServer

/**
 * From the program's start: a movie's detail, Play, the player saves where it stopped, and Back on the detail
 * offers resuming from there (MovieDetailViewModel follows the playback history).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class MovieResumeAfterPlayerTest {
    private val server = XtreamPanelServer(PlayerTestSupport.panelData(false)).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun backFromThePlayerTheDetailOffersResuming() {
        val (activity, engine) = PlayerTestSupport.playMovieFromTheStart(server.baseUrl)
        // Paused first: the stand-in's stream plays faster than the test's clock, so a playing position would run on.
        engine.pause()
        engine.seekTo(150_000L)
        assertTrue(runUntil(60_000L, 50L) { engine.positionMs.value >= 150_000L })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("detail: ${PlayerTestSupport.shownTextsOf(activity)}", runUntil(60_000L, 50L) { "Resume from 2 min" in PlayerTestSupport.shownTextsOf(activity) })
        engine.release()
    }
}
