package app.player

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.livepreview.LivePreviewPlayer
import app.multiview.enterMultiView
import app.multiview.state.PlaybackState
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.servers.mediacodecs.MediaCodecStandIn
import stubs.servers.xtream.XtreamPanelServer

/**
 * The dynamic multiview as the program builds it: BririRoApp's Hilt graph gives MainActivity's view model factory,
 * which builds DynamicMultiViewViewModel (key 5) over the app's repositories and the auxiliary engine binding; the
 * provider's channels in the app's database play from the Xtream stand-in, two tiles on two engines.
 */
@RunWith(RobolectricTestRunner::class)
class MultiViewFromTheGraphTest {
    private val server = XtreamPanelServer(PlayerTestSupport.panelData(true)).start()

    @After
    fun tearDown() = server.close()

    private fun runUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return condition()
    }

    @Test
    fun theGraphsMultiviewPlaysTheProvidersChannels() {
        MediaCodecStandIn.installAacDecoder()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val graph = (activity.application as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        runBlocking {
            val providerId = database.providerDao().insert(ProviderEntity(
                name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = server.baseUrl, username = "demo", password = "demo",
                maxConnections = 2, epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
            ))
            database.channelDao().insertAll(listOf(1001L to "Demo News", 2001L to "Demo Sports 1").map { (stream, name) ->
                ChannelEntity(streamId = stream, name = name, providerId = providerId, streamUrl = "${server.baseUrl}/live/demo/demo/$stream.ts")
            })
        }

        val viewModel = ViewModelProvider(activity)[DynamicMultiViewViewModel::class.java]
        assertSame(graph.livePreviewPlayerProvider.get() as LivePreviewPlayer, viewModel.livePreviewSession)
        runBlocking { viewModel.enterMultiView() }
        assertEquals(2, viewModel.state.value.settings!!.maxTiles)

        val channels = runBlocking { viewModel.channelRepository.getChannelsByIds(listOf(1L, 2L)).first() }
        channels.forEach { channel ->
            viewModel.setFocusedIndex(null)
            viewModel.addTile(channel)
        }
        assertTrue(runUntil {
            viewModel.state.value.tiles.size == 2 && viewModel.state.value.tiles.all { it.playbackState == PlaybackState.Playing } &&
                viewModel.engines.value.values.count { it.isPlaying.value } == 2
        })
        assertEquals(listOf("Demo News", "Demo Sports 1"), viewModel.state.value.tiles.map { it.channel!!.name })
        assertEquals(listOf(false, true), viewModel.state.value.tiles.map { viewModel.getEngine(it.id)!!.volumeStateFlow.value })
        viewModel.engines.value.values.forEach { it.release() }
    }
}
