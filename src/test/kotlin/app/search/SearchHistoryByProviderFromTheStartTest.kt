package app.search

import app.ScreenDriver
import app.guide.storeNewsChannel
import app.settings.ContentSettingsRepository
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.domain.model.SearchHistoryScope
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/**
 * The search from the program's start keeps its history per provider: the search's provider id follows the active
 * provider through the given ProviderIdSyncCoroutine, so the search offers the active provider's earlier searches,
 * not those kept with no provider.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SearchHistoryByProviderFromTheStartTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun theSearchOffersTheActiveProvidersEarlierSearches() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val providerId = storeNewsChannel(graph.databaseProvider.get() as BririRoDatabase, server)
        val settings = graph.contentSettingsRepositoryProvider.get() as ContentSettingsRepository
        runBlocking {
            settings.recordSearch("weather", SearchHistoryScope.GLOBAL, null, 1_000L)
            settings.recordSearch("sports", SearchHistoryScope.GLOBAL, providerId, 2_000L)
        }
        val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.waitFor { "Search" in screen.texts() }
        screen.click("Search")
        screen.waitFor { "Search channels, movies and series" in screen.texts() }
        screen.waitFor { "sports" in screen.texts() && "weather" !in screen.texts() }
    }
}
