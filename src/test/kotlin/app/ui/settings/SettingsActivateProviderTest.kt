package app.ui.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.ScreenDriver
import app.home.HomeFromTheStart
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.ChannelEntity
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
 * The home moved to an M3U playlist by its switcher (which then offers only M3U and combined sources); Settings > EPG
 * Sources' "Activate Panel" (the given ProviderActionHandler) makes the Xtream panel the live source again, and the home
 * and the guide show its channels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SettingsActivateProviderTest : HomeFromTheStart() {
    @Test
    fun activatingThePanelInSettingsBringsItsChannelsBack() {
        start()
        waitFor { texts().any { it.endsWith("Demo News") } }
        runBlocking {
            val playlist = database.providerDao().insert(ProviderEntity(name = "Second List", type = ProviderType.M3U, serverUrl = "http://127.0.0.1:9/second.m3u",
                isActive = false, epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE))
            database.categoryDao().insertAll(listOf(CategoryEntity(categoryId = 7, name = "Kids", type = ContentType.LIVE, providerId = playlist)))
            database.channelDao().insertAll(listOf(ChannelEntity(streamId = 1L, name = "Playlist Cartoons", categoryId = 7L, categoryName = "Kids",
                providerId = playlist, streamUrl = "http://127.0.0.1:9/cartoons.ts")))
        }
        waitFor { click("Panel") }
        waitFor { "Second List" in texts() }
        click("Second List")
        waitFor { texts().any { it.endsWith("Playlist Cartoons") } && texts().none { it.endsWith("Demo News") } }
        click("Settings")
        waitFor { click("EPG Sources") }
        // The section pane scrolled to its end: the provider list stands above the backup rows.
        waitFor { "Playlist Management" in texts() }
        ScreenDriver(activity).nodes().last { SemanticsProperties.VerticalScrollAxisRange in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 100_000f)
        waitFor { "Activate Panel" in texts() }
        click("Activate Panel")
        click("H") // the menu's Home
        waitFor { texts().any { it.endsWith("Demo News") } && texts().none { it.endsWith("Playlist Cartoons") } }
        click("Guide")
        waitFor { "◀ 30 min" in texts() && "Guide" !in texts() }
        waitFor { click("News") }
        waitFor { texts().any { it.endsWith("Demo News") } && texts().none { it.endsWith("Playlist Cartoons") } }
    }
}
