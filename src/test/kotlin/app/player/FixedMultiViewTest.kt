package app.player

import app.playback.volumeStateFlow
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.bririro.app.ui.screens.multiview.MultiViewViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.servers.xtream.XtreamPanelServer

/**
 * The fixed multiview as the program builds it (MainActivity's Hilt graph, key 14, the app's repositories): the planner
 * puts channels in the shared slots within the subscription's two connections, "Open multiview" goes to the route
 * "multi_view_fixed", whose screen plays them on two engines; the audio follows the D-pad focus.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class FixedMultiViewTest {
    private val driver = FixedMultiViewDriver(XtreamPanelServer(PlayerTestSupport.panelData(true)).start())

    @After
    fun tearDown() = driver.server.close()

    private fun nodes() = driver.nodes()

    private fun texts() = driver.texts()

    private fun click(text: String) = driver.click(text)

    @Test
    fun plannedChannelsPlayOnTheFixedMultiviewAndTheAudioFollowsTheFocus() {
        val channels = driver.start(listOf(1001L to "Demo News", 2001L to "Demo Sports 1", 1002L to "Demo World"))

        click("Slot 1 · Empty")
        driver.planning = channels.getValue("Demo Sports 1")
        click("Slot 2 · Empty")
        // A third channel is more than the subscription's two connections: refused, with the reason.
        driver.planning = channels.getValue("Demo World")
        click("Slot 3 · Empty")
        val limit = "Please update your account for more streams. Your current limit is 2."
        assertTrue(app.runUntil(10_000, 50) { limit in texts() })
        assertTrue("Slot 3 · Empty" in texts())
        // The message goes after a while.
        assertTrue(app.runUntil(10_000, 50) { limit !in texts() })

        click("Open multiview")
        val nav = driver.nav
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
