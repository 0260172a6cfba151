package app.player

import app.playback.volumeStateFlow
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.navigation.AppNavHost
import org.robolectric.shadows.ShadowDialog
import androidx.lifecycle.ViewModelProvider
import app.livepreview.LivePreviewPlayer
import app.multiview.state.PlaybackState
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ChannelEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.servers.mediacodecs.MediaCodecStandIn
import stubs.servers.xtream.XtreamPanelServer

/**
 * The dynamic multiview as the program builds it: the app's NavHost route "multi_view" shows the screen over the
 * DynamicMultiViewViewModel that BririRoApp's Hilt graph builds (key 5: the app's repositories and the auxiliary engine
 * binding); the provider's channels in the app's database, picked from the screen, play from the Xtream stand-in, two
 * tiles on two engines.
 */
@RunWith(RobolectricTestRunner::class)
class MultiViewFromTheGraphTest {
    private val server = XtreamPanelServer(PlayerTestSupport.panelData(true)).start()

    @After
    fun tearDown() = server.close()

    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        fun find(view: View): RootForTest? = view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .mapNotNull(::find).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun click(activity: MainActivity, tag: String) {
        val node = { nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        assertTrue(tag, app.runUntil(20_000, 50) { node() != null })
        node()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theGraphsMultiviewPlaysTheProvidersChannels() {
        MediaCodecStandIn.installAacDecoder()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val graph = (activity.application as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        runBlocking {
            val providerId = PlayerTestSupport.savePanelProvider(database, server.baseUrl)
            database.channelDao().insertAll(listOf(1001L to "Demo News", 2001L to "Demo Sports 1").map { (stream, name) ->
                ChannelEntity(streamId = stream, name = name, providerId = providerId, streamUrl = "${server.baseUrl}/live/demo/demo/$stream.ts")
            })
        }

        // The route "multi_view" in the app's NavHost: the screen and its view model from the graph (key 5).
        lateinit var nav: NavHostController
        activity.setContent { nav = rememberNavController().also { AppNavHost(it) } }
        assertTrue(app.runUntil(20_000, 50) { runCatching { nav.graph }.isSuccess })
        nav.navigate("multi_view")
        assertTrue(app.runUntil(20_000, 50) { nodes(activity).any { it.config.getOrNull(SemanticsProperties.TestTag) == "multiview_add" } })
        val viewModel = ViewModelProvider(nav.currentBackStackEntry!!)[DynamicMultiViewViewModel::class.java]
        assertSame(graph.livePreviewPlayerProvider.get() as LivePreviewPlayer, viewModel.livePreviewSession)
        assertTrue(app.runUntil(20_000, 50) { viewModel.state.value.settings?.maxTiles == 2 })

        // The add tile opens the picker with the provider's channels; each pick joins as a tile.
        listOf(1L, 2L).forEach { id ->
            click(activity, "multiview_add")
            click(activity, "multiview_pick_$id")
        }
        assertTrue(app.runUntil(20_000, 50) {
            viewModel.state.value.tiles.size == 2 && viewModel.state.value.tiles.all { it.playbackState == PlaybackState.Playing } &&
                viewModel.engines.value.values.count { it.isPlaying.value } == 2
        })
        assertEquals(listOf("Demo News", "Demo Sports 1"), viewModel.state.value.tiles.map { it.channel!!.name })
        assertEquals(listOf(false, true), viewModel.state.value.tiles.map { viewModel.getEngine(it.id)!!.volumeStateFlow.value })
        viewModel.engines.value.values.forEach { it.release() }
    }
}
