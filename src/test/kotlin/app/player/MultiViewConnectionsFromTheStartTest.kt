package app.player

import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.navigation.AppNavHost
import app.sync.SyncManager
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import com.bririro.data.local.BririRoDatabase
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/** MainActivity with the app's NavHost, at the multiview: its view model. */
private fun openMultiView(): DynamicMultiViewViewModel {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    lateinit var nav: NavHostController
    activity.setContent { nav = rememberNavController().also { AppNavHost(it) } }
    assertTrue(app.runUntil(20_000, 50) { runCatching { nav.graph }.isSuccess })
    nav.navigate("multi_view")
    assertTrue(app.runUntil(20_000, 50) { nav.currentBackStackEntry?.destination?.route == "multi_view" })
    return ViewModelProvider(nav.currentBackStackEntry!!)[DynamicMultiViewViewModel::class.java]
}

/**
 * From the program's start: the connections the Xtream account has open, as the provider's sign-in answers them
 * (`active_cons`), reach the multiview's view model (the given observeConnections).
 */
@RunWith(RobolectricTestRunner::class)
class MultiViewConnectionsFromTheStartTest {
    private val server = XtreamPanelServer(PanelData.parse(
        """{"accounts":[{"username":"demo","password":"demo","max_connections":"2","active_cons":"1","status":"Active"}],
        "live":{"categories":[{"id":"1","name":"News"}],"streams":[{"id":1001,"name":"Demo News","category":"1"}]},
        "vod":{"categories":[],"streams":[]},"series":{"categories":[],"items":[]},"guide":[]}"""
    )).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun theAccountsOpenConnectionsReachTheMultiview() {
        // The provider saved and synced: its sign-in to the panel answers one connection open.
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        runBlocking {
            val providerId = PlayerTestSupport.savePanelProvider(database, server.baseUrl)
            assertTrue((graph.syncManagerProvider.get() as SyncManager).syncProvider(providerId, force = true) is Result.Success)
        }
        val viewModel = openMultiView()
        assertTrue(app.runUntil(20_000, 50) { viewModel.state.value.settings?.maxTiles == 2 })

        assertTrue(app.runUntil(30_000, 50) { viewModel.xtreamActiveConnections == 1 })
    }
}

/** From the program's start: a multiview tile's title is the programme on air on its channel, and follows the guide. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class MultiViewTileTitleFromTheStartTest {
    private val server = XtreamPanelServer(PlayerTestSupport.panelData(false)).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun aTilesTitleFollowsTheGuide() {
        stubs.servers.mediacodecs.MediaCodecStandIn.installAacDecoder()
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val providerId = runBlocking {
            PlayerTestSupport.savePanelProvider(database, server.baseUrl).also { providerId ->
                database.channelDao().insertAll(listOf(com.bririro.data.local.entity.ChannelEntity(streamId = 1001, name = "Demo News",
                    providerId = providerId, number = 1, categoryId = 1, categoryName = "News",
                    streamUrl = "${server.baseUrl}/live/demo/demo/1001.ts", epgChannelId = "demo.news")))
            }
        }
        val viewModel = openMultiView()
        assertTrue(app.runUntil(20_000, 50) { viewModel.state.value.settings != null })

        val channels = graph.channelRepositoryProvider.get() as com.bririro.domain.repository.ChannelRepository
        val news = runBlocking { channels.getChannels(providerId).first { it.isNotEmpty() }.single() }
        viewModel.addTile(news)
        // The guide gets the programme on air after the tile shows: the tile's title follows it.
        runBlocking {
            database.programDao().insertAll(listOf(com.bririro.data.local.entity.ProgramEntity(providerId = providerId, channelId = "demo.news",
                title = "Harbour Quiz", startTime = System.currentTimeMillis() - 600_000L, endTime = System.currentTimeMillis() + 3_600_000L)))
        }
        assertTrue(app.runUntil(20_000, 50) { viewModel.state.value.tiles.singleOrNull()?.nowPlayingTitle == "Harbour Quiz" })
        viewModel.state.value.tiles.forEach { viewModel.getEngine(it.id)?.release() }
    }
}
