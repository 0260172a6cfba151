package app.player

import app.livepreview.LivePreviewPlayer
import app.playback.Media3PlayerEngine
import com.bririro.app.ui.components.LiveVideoBackgroundViewModel
import com.bririro.domain.model.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live preview behind the home and sports screens plays the focused channel on the auxiliary engine. */
@RunWith(RobolectricTestRunner::class)
class LivePreviewTest {
    private val t = PlayerTestSupport()
    private val auxiliary = Media3PlayerEngine(t.context, t.http)
    private val preview = LivePreviewPlayer(auxiliary)
    private val background = LiveVideoBackgroundViewModel(preview, t.channelRepository)

    @After
    fun tearDown() {
        auxiliary.release()
        t.close()
    }

    private fun focus(name: String) {
        val channel = t.channel(name)
        val stream = runBlocking { (t.channelRepository.resolveStream(channel) as Result.Success).data }
        background.livePreviewSession.startPlayback(channel, stream)
    }

    @Test
    fun thePreviewFollowsTheFocusedChannel() {
        focus("Demo News")
        assertTrue(t.runUntil { auxiliary.isPlaying.value })
        assertEquals("Demo News", background.bannerState.value?.name)
        assertSame(auxiliary, background.playbackState.value)

        focus("Demo Sports 1")
        assertTrue(t.runUntil { auxiliary.currentStream?.url?.endsWith("/live/demo/demo/2001.ts") == true && auxiliary.isPlaying.value })
        assertEquals("Demo Sports 1", background.bannerState.value?.name)
        // The main player's engine is not touched by the preview.
        assertEquals(null, t.engine.currentStream)
    }
}
