package app.sync

import app.ScreenDriver
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/**
 * An Xtream provider synced by the graph's SyncManager from the panel stand-in, then, from the program's start,
 * the guide and the movies screen: their category buttons carry the categories' names, and choosing the second
 * movie category shows its own movie only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class CategoryNamesFromTheStartTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun categoryButtonsAreNamedAndShowTheirOwnItems() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val syncManager = graph.syncManagerProvider.get() as SyncManager
        runBlocking {
            val providerId = database.providerDao().insert(ProviderEntity(
                name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = server.baseUrl, username = "demo", password = "demo",
                epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
            ))
            assertTrue(syncManager.syncProvider(providerId, force = true) is Result.Success)
        }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenDriver(activity)
        screen.waitFor { "Guide" in screen.texts() }
        screen.click("Guide", last = true)
        screen.waitFor { "Sports" in screen.texts() && "Movies 24/7" in screen.texts() }

        activity.onBackPressedDispatcher.onBackPressed()
        screen.waitFor { "Movies" in screen.texts() }
        screen.click("Movies", last = true)
        screen.waitFor { "Drama" in screen.texts() && "Comedy" in screen.texts() && "The Long Road (2019)" in screen.texts() }
        screen.click("Comedy", last = true)
        screen.waitFor { "Laugh Track (2021)" in screen.texts() && "The Long Road (2019)" !in screen.texts() }
    }
}
