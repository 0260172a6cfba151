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
 * A fixed multiview slot whose stream fails is marked through the given SlotUpdateCollector (its engine's error event):
 * no longer loading, with the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class FixedMultiViewSlotErrorTest {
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
    fun aSlotWhoseStreamFailsShowsItsError() {
        MediaCodecStandIn.installAacDecoder()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val graph = (activity.application as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        runBlocking {
            val providerId = PlayerTestSupport.savePanelProvider(database, server.baseUrl)
            // A stream the panel doesn't serve (404).
            database.channelDao().insertAll(listOf(ChannelEntity(streamId = 9999, name = "Gone", providerId = providerId,
                streamUrl = "${server.baseUrl}/live/demo/demo/9999.ts")))
        }
        val channel = runBlocking { (graph.channelRepositoryProvider.get() as ChannelRepository).getChannelsByIds(listOf(1L)).first() }.single()

        lateinit var nav: NavHostController
        var planning by mutableStateOf<Channel?>(channel)
        activity.setContent {
            nav = rememberNavController().also { AppNavHost(it) }
            planning?.let { MultiViewPlannerDialog(it, {}, { planning = null; nav.navigate("multi_view_fixed") }) }
        }
        click("Slot 1 · Empty")
        click("Open multiview")
        assertTrue(app.runUntil(10_000, 50) { nav.currentDestination?.route == "multi_view_fixed" })
        val viewModel = ViewModelProvider(nav.currentBackStackEntry!!)[MultiViewViewModel::class.java]
        assertTrue(app.runUntil(30_000, 50) {
            viewModel.uiState.value.slots.singleOrNull()?.let { it.hasError && !it.isLoading && it.errorMessage != null } == true
        })
        viewModel.players.values.forEach { it.release() }
    }
}
