package app.player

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
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.navigation.AppNavHost
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.domain.model.Channel
import com.bririro.domain.repository.ChannelRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import multiview.MultiViewPlannerDialog
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import stubs.servers.mediacodecs.MediaCodecStandIn
import stubs.servers.xtream.XtreamPanelServer

/**
 * The fixed multiview tests' set-up (FixedMultiViewTest, FixedMultiViewSlotErrorTest): the program's MainActivity with
 * the panel provider saved, its channels, the NavHost and the multiview planner over it; and the screen's texts and
 * clicks through the semantics of the window and the dialogs shown.
 */
class FixedMultiViewDriver(val server: XtreamPanelServer) {
    lateinit var activity: MainActivity
    lateinit var nav: NavHostController

    /** The channel the planner is open for; null closes it (Open multiview does, and goes to "multi_view_fixed"). */
    var planning by mutableStateOf<Channel?>(null)

    /**
     * Starts MainActivity, saves the panel provider with [streams] (stream id to name, their URLs on [server]) as its
     * channels and shows the NavHost with the planner open for the first; returns the channels by name.
     */
    fun start(streams: List<Pair<Long, String>>): Map<String, Channel> {
        MediaCodecStandIn.installAacDecoder()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val graph = (activity.application as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        runBlocking {
            val providerId = PlayerTestSupport.savePanelProvider(database, server.baseUrl)
            database.channelDao().insertAll(streams.map { (stream, name) ->
                ChannelEntity(streamId = stream, name = name, providerId = providerId, streamUrl = "${server.baseUrl}/live/demo/demo/$stream.ts")
            })
        }
        val channels = runBlocking {
            (graph.channelRepositoryProvider.get() as ChannelRepository).getChannelsByIds((1L..streams.size.toLong()).toList()).first()
        }.associateBy { it.name }
        planning = channels.getValue(streams.first().second)
        activity.setContent {
            nav = rememberNavController().also { AppNavHost(it) }
            planning?.let { MultiViewPlannerDialog(it, {}, { planning = null; nav.navigate("multi_view_fixed") }) }
        }
        return channels
    }

    fun nodes(): List<SemanticsNode> {
        fun find(view: View): RootForTest? = view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .mapNotNull(::find).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    fun click(text: String) {
        assertTrue(text, app.runUntil(20_000, 50) { text in texts() })
        nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .let { generateSequence(it) { n -> n.parent }.first { n -> SemanticsActions.OnClick in n.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
