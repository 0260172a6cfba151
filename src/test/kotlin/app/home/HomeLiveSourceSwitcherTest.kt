package app.home

import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.ProgramEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A second provider (an M3U playlist) saved while the home shows the first: the live source's name on the home opens
 * the given switcher, which lists the playlist; choosing it, the home and then the guide show its channels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class HomeLiveSourceSwitcherTest : HomeFromTheStart() {
    @Test
    fun theSwitcherMovesTheHomeAndTheGuideToASecondProvider() {
        start()
        waitFor { texts().any { it.endsWith("Demo News") } }
        runBlocking {
            val playlist = database.providerDao().insert(ProviderEntity(
                name = "Second Playlist", type = ProviderType.M3U, serverUrl = "http://127.0.0.1:9/second.m3u", isActive = false,
                epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
            ))
            database.categoryDao().insertAll(listOf(CategoryEntity(categoryId = 7, name = "Kids", type = ContentType.LIVE, providerId = playlist)))
            database.channelDao().insertAll(listOf(ChannelEntity(streamId = 1L, name = "Playlist Cartoons", categoryId = 7L, categoryName = "Kids",
                providerId = playlist, epgChannelId = "playlist.cartoons", streamUrl = "http://127.0.0.1:9/cartoons.ts")))
            val hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L
            database.programDao().insertAll(listOf(ProgramEntity(providerId = playlist, channelId = "playlist.cartoons", title = "Morning Cartoons",
                startTime = hour, endTime = hour + 3_600_000L)))
        }
        waitFor { click("Panel") }
        waitFor { "Second Playlist" in texts() }
        click("Second Playlist")
        waitFor { texts().any { it.endsWith("Playlist Cartoons") } && texts().none { it.endsWith("Demo News") } }
        click("Guide")
        // The home's own "Kids" category stays on screen until the move to the guide has ended: the guide's is clicked.
        waitFor { "◀ 30 min" in texts() && "Guide" !in texts() }
        waitFor { click("Kids") }
        waitFor { "Playlist Cartoons" in texts() && "Morning Cartoons" in texts() }
    }
}
