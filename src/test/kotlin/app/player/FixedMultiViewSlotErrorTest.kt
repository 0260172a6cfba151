package app.player

import androidx.lifecycle.ViewModelProvider
import com.bririro.app.ui.screens.multiview.MultiViewViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.servers.xtream.XtreamPanelServer

/**
 * A fixed multiview slot whose stream fails is marked through the given SlotUpdateCollector (its engine's error event):
 * no longer loading, with the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class FixedMultiViewSlotErrorTest {
    private val driver = FixedMultiViewDriver(XtreamPanelServer(PlayerTestSupport.panelData(true)).start())

    @After
    fun tearDown() = driver.server.close()

    @Test
    fun aSlotWhoseStreamFailsShowsItsError() {
        // A stream the panel doesn't serve (404).
        driver.start(listOf(9999L to "Gone"))
        driver.click("Slot 1 · Empty")
        driver.click("Open multiview")
        val nav = driver.nav
        assertTrue(app.runUntil(10_000, 50) { nav.currentDestination?.route == "multi_view_fixed" })
        val viewModel = ViewModelProvider(nav.currentBackStackEntry!!)[MultiViewViewModel::class.java]
        assertTrue(app.runUntil(30_000, 50) {
            viewModel.uiState.value.slots.singleOrNull()?.let { it.hasError && !it.isLoading && it.errorMessage != null } == true
        })
        viewModel.players.values.forEach { it.release() }
    }
}
