package app.player

import app.playback.volumeStateFlow
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.navigation.AppNavHost
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.app.ui.screens.multiview.MultiViewViewModel
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.domain.model.Channel
import com.bririro.domain.repository.ChannelRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import multiview.MultiViewPlannerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.servers.mediacodecs.MediaCodecStandIn
import stubs.servers.xtream.XtreamPanelServer

/**
 * The fixed multiview as the program builds it (MainActivity's Hilt graph, key 14, the app's repositories): the planner
 * puts channels in the shared slots within the subscription's two connections, "Open multiview" goes to the route
 * "multi_view_fixed", whose screen plays them on two engines; the audio follows the D-pad focus.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class FixedMultiViewTest {
    private val server = XtreamPanelServer(PlayerTestSupport.panelData(true)).start()
    private lateinit var activity: MainActivity

    @After
    fun tearDown() = server.close()

    private fun nodes(): List<SemanticsNode> {
        fun find(view: View): RootForTest? = view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .mapNotNull(::find).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun click(text: String) {
        assertTrue(text, app.runUntil(20_000, 50) { text in texts() })
        nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .let { generateSequence(it) { n -> n.parent }.first { n -> SemanticsActions.OnClick in n.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun plannedChannelsPlayOnTheFixedMultiviewAndTheAudioFollowsTheFocus() {
        MediaCodecStandIn.installAacDecoder()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val graph = (activity.application as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        runBlocking {
            val providerId = PlayerTestSupport.savePanelProvider(database, server.baseUrl)
            database.channelDao().insertAll(listOf(1001L to "Demo News", 2001L to "Demo Sports 1", 1002L to "Demo World").map { (stream, name) ->
                ChannelEntity(streamId = stream, name = name, providerId = providerId, streamUrl = "${server.baseUrl}/live/demo/demo/$stream.ts")
            })
        }
        val channels = runBlocking { (graph.channelRepositoryProvider.get() as ChannelRepository).getChannelsByIds(listOf(1L, 2L, 3L)).first() }
            .associateBy { it.name }

        lateinit var nav: NavHostController
        var planning by mutableStateOf<Channel?>(channels.getValue("Demo News"))
        activity.setContent {
            nav = rememberNavController().also { AppNavHost(it) }
            planning?.let { MultiViewPlannerDialog(it, {}, { planning = null; nav.navigate("multi_view_fixed") }) }
        }

        click("Slot 1 · Empty")
        planning = channels.getValue("Demo Sports 1")
        click("Slot 2 · Empty")
        // A third channel is more than the subscription's two connections: refused, with the reason.
        planning = channels.getValue("Demo World")
        click("Slot 3 · Empty")
        val limit = "Please update your account for more streams. Your current limit is 2."
        assertTrue(app.runUntil(10_000, 50) { limit in texts() })
        assertTrue("Slot 3 · Empty" in texts())
        // The message goes after a while.
        assertTrue(app.runUntil(10_000, 50) { limit !in texts() })

        click("Open multiview")
        assertTrue(app.runUntil(10_000, 50) { nav.currentDestination?.route == "multi_view_fixed" })
        val viewModel = ViewModelProvider(nav.currentBackStackEntry!!)[MultiViewViewModel::class.java]
        fun muted() = (0..1).map { viewModel.players.getValue(it).volumeStateFlow.value }
        assertTrue(app.runUntil(30_000, 50) { viewModel.players.size == 2 && viewModel.players.values.all { it.isPlaying.value } })
        assertTrue(app.runUntil(10_000, 50) { "Demo News" in texts() && "Demo Sports 1" in texts() })
        assertEquals(listOf(false, true), muted())
        fun slot(index: Int) = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "multiview_slot_$index" }
        // The first slot has the D-pad focus.
        assertTrue(app.runUntil(10_000, 50) { slot(0).config.getOrNull(SemanticsProperties.Focused) == true })

        slot(1).config[SemanticsActions.RequestFocus].action!!.invoke()
        assertTrue(app.runUntil(10_000, 50) { muted() == listOf(true, false) })
        viewModel.players.values.forEach { it.release() }
    }
}
