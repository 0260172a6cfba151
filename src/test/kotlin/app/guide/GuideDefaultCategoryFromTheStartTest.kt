package app.guide

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import app.ScreenDriver
import app.settings.ContentSettingsRepository
import app.settings.dataStore
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.domain.model.ContentType
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/**
 * The guide from the program's start opens on the category chosen in Settings as the guide's default (the given
 * EpgInitLoader, run by the guide's init): its channels, not those of the other categories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class GuideDefaultCategoryFromTheStartTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun theGuideOpensOnTheDefaultCategory() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val providerId = storeNewsChannel(database, server)
        runBlocking {
            database.categoryDao().insertAll(listOf(CategoryEntity(categoryId = 2, name = "Sport", type = ContentType.LIVE, providerId = providerId)))
            database.channelDao().insertAll(listOf(ChannelEntity(streamId = 1002L, name = "Demo Sport", categoryId = 2L, providerId = providerId,
                epgChannelId = "demo.sport", streamUrl = "${server.baseUrl}/live/demo/demo/1002.ts")))
            (graph.contentSettingsRepositoryProvider.get() as ContentSettingsRepository).context.dataStore.edit {
                it[longPreferencesKey("guide_default_category_id")] = 2L
            }
        }

        val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.waitFor { "Guide" in screen.texts() }
        screen.click("Guide")
        screen.waitFor { "Demo Sport" in screen.texts() }
        assertFalse(screen.texts().toString(), "Demo News" in screen.texts())
    }
}
