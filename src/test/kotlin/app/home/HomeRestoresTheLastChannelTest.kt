package app.home

import androidx.lifecycle.ViewModelProvider
import app.playback.Media3PlayerEngine
import com.bririro.app.MainActivity
import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * After a restart the home's preview plays the live channel watched last (the given HomeFlowCollector3's restore,
 * restoreLastChannel), not the first channel of the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class HomeRestoresTheLastChannelTest : HomeFromTheStart() {
    @Test
    fun theLastChannelWatchedPlaysInThePreviewAfterARestart() {
        val providerId = start()
        waitFor { click("Demo World") }
        waitFor { runBlocking { database.playbackHistoryDao().observeByProvider(providerId).first() }.isNotEmpty() }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { texts().any { it.endsWith("Demo News") } }
        activity.finish()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        val engine = graph.mainPlayerEngineProvider.get() as Media3PlayerEngine
        waitFor { home.uiState.value.previewChannel?.name == "Demo World" && engine.currentMediaId?.endsWith("/1002.ts") == true }
    }
}
