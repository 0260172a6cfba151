package app.player

import android.view.KeyEvent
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

/** From the program's start: a movie playing, the overlay's Speed opens the speed dialog, and 1.5x plays faster. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class PlayerSpeedFromTheStartTest {
    private val server = XtreamPanelServer(PlayerTestSupport.panelData(false)).start()

    @After
    fun tearDown() = server.close()

    private fun texts(activity: MainActivity): List<String> {
        windowRoots().forEach { it.measureAndLayoutForTest() }
        return shownTexts(activity)
    }

    @Test
    fun theOverlaysSpeedButtonChangesThePlaybackSpeed() {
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
        assertTrue(runUntil(60_000L, 50L) { "The Long Road (2019)" in texts(activity) })
        click(activity, "The Long Road (2019)")
        assertTrue(runUntil(60_000L, 50L) { "Play" in texts(activity) })
        click(activity, "Play")
        assertTrue(runUntil(60_000L, 50L) { engine.duration.value > 0L })

        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU))
        assertTrue("overlay: ${texts(activity)}", runUntil(20_000L, 50L) { "Speed" in texts(activity) })
        click(activity, "Speed")
        assertTrue("dialog: ${texts(activity)}", runUntil(20_000L, 50L) { "1.5x" in texts(activity) })
        click(activity, "1.5x")
        assertTrue(runUntil(20_000L, 50L) { engine.playbackSpeed.value == 1.5f })
        engine.release()
    }
}
