package app.home

import androidx.lifecycle.ViewModelProvider
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.data.local.entity.PlaybackHistoryEntity
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.first
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * At the start the home loads its provider's recently watched channels (the given HomeDataLoadLambda into
 * HomeFlowCollector2's recent kind): the channel watched in an earlier run is the home's first recent channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class HomeRecentChannelsFromTheStartTest : HomeFromTheStart() {
    @Test
    fun theChannelWatchedLastIsRecent() {
        start { providerId ->
            val world = database.channelDao().getChannelsByProvider(providerId).first().first { it.name == "Demo World" }
            database.playbackHistoryDao().insert(PlaybackHistoryEntity(contentId = world.id, contentType = ContentType.LIVE, providerId = providerId, title = "Demo World"))
        }
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        waitFor { home.uiState.value.recentItems.firstOrNull()?.name == "Demo World" }
    }
}
