package app.home

import androidx.lifecycle.ViewModelProvider
import app.playback.Media3PlayerEngine
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.data.local.entity.PlaybackHistoryEntity
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.first
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * At the app's start the home's preview plays the live channel watched last in an earlier run (its history), not the
 * first channel of the list (the given HomeFlowCollector3's restore, restoreLastChannel).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class HomeRestoresTheLastChannelTest : HomeFromTheStart() {
    @Test
    fun theLastChannelWatchedPlaysInThePreviewAtTheStart() {
        start { providerId ->
            val world = database.channelDao().getChannelsByProvider(providerId).first().first { it.name == "Demo World" }
            database.playbackHistoryDao().insert(PlaybackHistoryEntity(contentId = world.id, contentType = ContentType.LIVE, providerId = providerId, title = "Demo World"))
        }
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        val engine = (graph.livePreviewPlayerProvider.get() as app.livepreview.LivePreviewPlayer).sharedEngine as Media3PlayerEngine
        waitFor { home.uiState.value.previewChannel?.name == "Demo World" && engine.currentMediaId?.endsWith("/1002.ts") == true }
    }
}
