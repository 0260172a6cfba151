package app.player

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bririro.app.ui.screens.player.PlayerScreen
import com.bririro.data.local.entity.RecordingRunEntity
import com.bririro.domain.model.RecordingFailureCategory
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.RecordingSourceType
import com.bririro.domain.model.RecordingStatus
import kotlinx.coroutines.runBlocking
import stubs.servers.xtream.PanelStreams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The player route as the app opens it: a channel plays with its banner (now/next), zaps with the remote and tunes
 * by a typed number (shown while typed); a failing channel shows its reconnect notice until it plays again; a
 * finished recording plays its file.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    private val t = PlayerTestSupport()

    @After
    fun tearDown() = t.close()

    private fun shownTexts(activity: ComponentActivity): List<String> {
        fun find(view: View): List<RootForTest> = (view as? RootForTest)?.let { listOf(it) } ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { find(group.getChildAt(it)) }
        }.orEmpty()
        fun walk(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { walk(it) }
        return find(activity.window.decorView).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    @Test
    fun channelRoutePlaysShowsNowNextAndZapsWithTheRemote() {
        val news = t.channel("Demo News")
        var back = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PlayerScreen(news.id, null, null, null, null, null, onBack = { back = true }, viewModel = t.viewModel) }

        assertTrue(t.runUntil { t.engine.isPlaying.value && "Now: News at Noon  ·  Next: Business Hour" in shownTexts(activity) })
        assertEquals("${t.server.baseUrl}/live/demo/demo/1001.ts", t.engine.currentStream?.url)
        assertTrue("Demo News" in shownTexts(activity))

        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP))
        assertTrue(t.runUntil { t.engine.currentStream?.url?.endsWith("/1002.ts") == true && "Demo World" in shownTexts(activity) })

        // A digit shows the typed number with the channel it reaches, then tunes there.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_3))
        assertTrue(t.runUntil { shownTexts(activity).containsAll(listOf("3", "Demo Weather")) })
        assertTrue(t.runUntil { t.engine.currentStream?.url?.endsWith("/1003.ts") == true && "3" !in shownTexts(activity) })

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(back)
    }

    @Test
    fun aFailingChannelKeepsItsReconnectNoticeOnScreenUntilItPlaysAgain() {
        val world = t.channel("Demo World")
        t.server.streams.offline += "1002"
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PlayerScreen(world.id, null, null, null, null, null, onBack = {}, viewModel = t.viewModel) }
        fun reconnecting() = shownTexts(activity).any { it.startsWith("Stream interrupted. Reconnecting") }

        assertTrue(t.runUntil(30_000, stepMs = 1_000) { reconnecting() })
        // The reconnect asks for the stream again; the notice stays while it does.
        val requests = t.server.streams.requests.size
        assertTrue(t.runUntil(30_000, stepMs = 200) { t.server.streams.requests.size > requests })
        assertTrue(reconnecting())

        t.server.streams.offline.clear()
        assertTrue(t.runUntil(30_000, stepMs = 200) { t.engine.isPlaying.value && !reconnecting() })
    }

    @Test
    fun recordingRoutePlaysTheRecordedFile() {
        // A finished recording as the recording manager leaves it: a file in the app's storage.
        val file = java.io.File(t.context.filesDir, "recording.wav").apply { writeBytes(PanelStreams.tone(20, 440)) }
        val uri = android.net.Uri.fromFile(file).toString()
        val start = System.currentTimeMillis() - 3_600_000L
        runBlocking {
            t.database.recordingRunDao().insert(
                RecordingRunEntity(
                    id = "rec-1", scheduleId = 0L, providerId = PlayerTestSupport.PROVIDER_ID, channelId = 1001L, channelName = "Demo News",
                    streamUrl = "${t.server.baseUrl}/live/demo/demo/1001.ts", programTitle = "News at Noon", scheduledStartMs = start,
                    scheduledEndMs = start + 1_800_000L, recurrence = RecordingRecurrence.NONE, status = RecordingStatus.COMPLETED,
                    sourceType = RecordingSourceType.TS, failureCategory = RecordingFailureCategory.NONE, outputUri = uri,
                )
            )
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PlayerScreen(null, null, null, null, null, "rec-1", onBack = {}, viewModel = t.viewModel) }

        assertTrue(t.runUntil { uri in t.playedStreams })
    }
}
