package app.ui.movies

import app.player.PlayerTestSupport
import app.playback.Media3PlayerEngine
import app.runUntil
import app.windowRoots
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.app.click
import com.bririro.app.shownTexts
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.MovieEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.servers.mediacodecs.MediaCodecStandIn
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

    private fun texts(activity: MainActivity): List<String> {
        windowRoots().forEach { it.measureAndLayoutForTest() }
        return shownTexts(activity)
    }

    @Test
    fun backFromThePlayerTheDetailOffersResuming() {
        MediaCodecStandIn.installAacDecoder()
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        runBlocking {
            val providerId = PlayerTestSupport.savePanelProvider(database, server.baseUrl)
            database.movieDao().insertAll(listOf(MovieEntity(streamId = 5001L, name = "The Long Road (2019)", categoryId = 10L, categoryName = "Drama",
                streamUrl = "${server.baseUrl}/movie/demo/demo/5001.mkv", containerExtension = "mkv", durationSeconds = 300, providerId = providerId)))
        }
        val engine = graph.mainPlayerEngineProvider.get() as Media3PlayerEngine
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(runUntil(60_000L, 50L) { "Movies" in texts(activity) })
        click(activity, "Movies")
        assertTrue("movies: ${texts(activity)}", runUntil(60_000L, 50L) { "The Long Road (2019)" in texts(activity) })
        click(activity, "The Long Road (2019)")
        assertTrue("detail: ${texts(activity)}", runUntil(60_000L, 50L) { "Play" in texts(activity) })
        click(activity, "Play")

        // The stream is open once its duration is known (isPlaying can be over before a sample sees it).
        assertTrue("player: ${texts(activity)}", runUntil(60_000L, 50L) { engine.duration.value > 0L })
        // Paused first: the stand-in's stream plays faster than the test's clock, so a playing position would run on.
        engine.pause()
        engine.seekTo(150_000L)
        assertTrue(runUntil(60_000L, 50L) { engine.positionMs.value >= 150_000L })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("detail: ${texts(activity)}", runUntil(60_000L, 50L) { "Resume from 2 min" in texts(activity) })
        engine.release()
    }
}
