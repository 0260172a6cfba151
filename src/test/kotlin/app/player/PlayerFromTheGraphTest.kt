package app.player

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.playback.Media3PlayerEngine
import app.runUntil
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.app.ui.screens.player.PlayerScreen
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.ProgramEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.mediacodecs.MediaCodecStandIn
import stubs.servers.xtream.XtreamPanelServer

/**
 * Live TV as the program builds it: BririRoApp's graph gives MainActivity's view-model factory, which builds the
 * player route's PlayerViewModel (key 17) over the app's repositories and the main engine; the provider's channels
 * and guide are in the app's database as the sync stores them. The player screen plays the channel with the
 * banner's now/next from the guide; the remote zaps and tunes by number.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerFromTheGraphTest {
    private val server = XtreamPanelServer(PlayerTestSupport.panelData(true)).start()

    @After
    fun tearDown() = server.close()

    private fun root(activity: MainActivity): RootForTest? {
        fun find(view: View): RootForTest? = view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        return find(activity.window.decorView)
    }

    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return root(activity)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
    }

    private fun texts(activity: MainActivity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun press(activity: MainActivity, keyCode: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    @Test
    fun theGraphsPlayerPlaysAChannelWithNowNextAndTheRemoteZaps() {
        MediaCodecStandIn.installAacDecoder()
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L
        runBlocking {
            val providerId = database.providerDao().insert(ProviderEntity(
                name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = server.baseUrl, username = "demo", password = "demo",
                maxConnections = 2, epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
            ))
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
        // The player route's screen with the view model the graph's factory builds for it (key 17).
        val viewModel = ViewModelProvider(activity)[PlayerViewModel::class.java]
        assertSame(engine, viewModel.playerEngine)
        activity.setContent { PlayerScreen(1L, null, null, null, null, null, onBack = {}, viewModel = viewModel) }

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
