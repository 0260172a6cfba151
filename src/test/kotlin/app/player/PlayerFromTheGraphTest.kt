package app.player

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

import app.playback.Media3PlayerEngine
import app.runUntil
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.ProgramEntity
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Live TV from the program's start: BririRoApp's graph, MainActivity's NavHost, the provider's channels and guide in
 * the app's database as the sync stores them. Choosing a channel on the live TV screen opens the player route, whose
 * PlayerViewModel (the graph's key 17) plays it on the main engine with the banner's now/next from the guide; the
 * remote zaps and tunes by number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerFromTheGraphTest {
    private val server = XtreamPanelServer(PlayerTestSupport.panelData(true)).start()

    @After
    fun tearDown() = server.close()

    private fun root(activity: MainActivity): ViewRootForTest? {
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        return find(activity.window.decorView)
    }

    /**
     * The screen's semantics nodes after a layout pass: Compose lays out changes below its root view in the draw pass,
     * which Robolectric does not run, so the screen arriving through the NavHost is laid out here first.
     */
    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return root(activity)?.let { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
    }

    /** Clicks the clickable node whose label ends with [text] (the live TV list shows "number  name"). */
    private fun click(activity: MainActivity, text: String): Boolean {
        val label = nodes(activity).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.endsWith(text) } }
        val target = label?.let { generateSequence(it) { node -> node.parent }.firstOrNull { node -> SemanticsActions.OnClick in node.config } }
        return target?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    private fun texts(activity: MainActivity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun press(activity: MainActivity, keyCode: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    @Test
    fun choosingAChannelPlaysItWithNowNextAndTheRemoteZaps() {
        MediaCodecStandIn.installAacDecoder()
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L
        runBlocking {
            val providerId = PlayerTestSupport.savePanelProvider(database, server.baseUrl)
            database.categoryDao().insertAll(listOf(CategoryEntity(categoryId = 1, name = "News", type = ContentType.LIVE, providerId = providerId)))
            database.channelDao().insertAll(listOf(Triple(1001L, "Demo News", "demo.news"), Triple(1002L, "Demo World", "demo.world"), Triple(1003L, "Demo Weather", null))
                .mapIndexed { i, (stream, name, epg) ->
                    ChannelEntity(streamId = stream, name = name, providerId = providerId, categoryId = 1, categoryName = "News", number = i + 1,
                        epgChannelId = epg, streamUrl = "${server.baseUrl}/live/demo/demo/$stream.ts")
                })
            database.programDao().insertAll(listOf("News at Noon", "Business Hour").mapIndexed { i, title ->
                ProgramEntity(providerId = providerId, channelId = "demo.news", title = title, startTime = hour + i * 3_600_000L, endTime = hour + (i + 1) * 3_600_000L)
            })
        }
        val engine = graph.mainPlayerEngineProvider.get() as Media3PlayerEngine
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The welcome screen goes on to live TV (a provider is saved); choosing a channel opens the player route.
        assertTrue("live TV: ${texts(activity)}", runUntil(20_000, 50) { click(activity, "Demo News") })
        runUntil(500L, 50L) { false }
        assertTrue(click(activity, "Demo News"))
        assertTrue("player: ${texts(activity)}", runUntil(20_000, 50) {
            engine.isPlaying.value && "Now: News at Noon  ·  Next: Business Hour" in texts(activity)
        })
        assertEquals("${server.baseUrl}/live/demo/demo/1001.ts", engine.currentStream?.url)

        press(activity, KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(runUntil(20_000, 50) { engine.currentStream?.url?.endsWith("/1002.ts") == true && "Demo World" in texts(activity) })
        press(activity, KeyEvent.KEYCODE_3)
        assertTrue(runUntil(20_000, 50) { engine.currentStream?.url?.endsWith("/1003.ts") == true && engine.isPlaying.value })
        engine.release()
    }
}
