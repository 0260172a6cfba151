package app.player

import app.playback.PlayerState
import app.player.coroutines.RecoveryType
import app.settings.setLiveTvChannelNumberingMode
import com.bririro.domain.model.ChannelNumberingMode
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Live TV through PlayerViewModel and the Media3 engine, against the Xtream panel stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveTvPlaybackTest {
    private val t = PlayerTestSupport()

    @After
    fun tearDown() = t.close()

    @Test
    fun channelOpensWithThePanelAddressAndPlays() {
        val news = t.channel("Demo News")
        t.viewModel.openContent(ContentType.LIVE, news.id, news.providerId, news.streamUrl, news.name)

        assertTrue(t.runUntil { t.engine.isPlaying.value })
        assertEquals("${t.server.baseUrl}/live/demo/demo/1001.ts", t.engine.currentStream?.url)
        assertEquals(listOf("/live/demo/demo/1001.ts"), t.server.streams.requests.distinct())
        assertEquals(PlayerState.READY, t.engine.playbackState.value)
    }

    @Test
    fun channelUpDownAndNumberEntryZap() {
        val news = t.channel("Demo News")
        t.viewModel.openContent(ContentType.LIVE, news.id, news.providerId, news.streamUrl, news.name)
        assertTrue(t.runUntil { t.engine.isPlaying.value })

        t.viewModel.channelUp()
        assertTrue(t.runUntil { t.engine.currentStream?.url?.endsWith("/1002.ts") == true && t.engine.isPlaying.value })
        t.viewModel.channelDown()
        t.viewModel.channelDown()
        // Down from the first channel wraps to the last of the category.
        assertTrue(t.runUntil { t.engine.currentStream?.url?.endsWith("/1003.ts") == true })
        assertEquals("Demo Weather", t.viewModel.currentChannel.value?.name)

        t.viewModel.onNumberKey(2)
        assertTrue(t.runUntil { t.engine.currentStream?.url?.endsWith("/1002.ts") == true && t.engine.isPlaying.value })
    }

    @Test
    fun theZapListFollowsTheChannelNumberingSetting() {
        val news = t.channel("Demo News")
        t.viewModel.openContent(ContentType.LIVE, news.id, news.providerId, news.streamUrl, news.name)
        assertTrue(t.runUntil { t.engine.isPlaying.value && t.viewModel.liveChannels.map { it.number } == listOf(1, 2, 3) })

        // Hidden numbers while the channel plays: the list, the playing channel and its overlay show none.
        CoroutineScope(Dispatchers.IO).launch { t.settings.setLiveTvChannelNumberingMode(ChannelNumberingMode.HIDDEN) }
        try {
            assertTrue(t.runUntil { t.viewModel.liveChannels.isNotEmpty() && t.viewModel.liveChannels.all { it.number == 0 } })
            assertEquals(0, t.viewModel.currentChannelNumber.value)
            assertEquals(0, t.viewModel.channelOverlay.value.channelNumber)
            assertEquals("Demo News", t.viewModel.currentChannel.value?.name)
        } finally {
            // The setting is the process's: the provider's numbers again for the tests after this one.
            CoroutineScope(Dispatchers.IO).launch { t.settings.setLiveTvChannelNumberingMode(ChannelNumberingMode.PROVIDER) }
            t.runUntil { t.viewModel.liveChannels.map { it.number } == listOf(1, 2, 3) }
        }
    }

    @Test
    fun overlayShowsTheChannelAndNowNextFromTheGuide() {
        val news = t.channel("Demo News")
        t.viewModel.openContent(ContentType.LIVE, news.id, news.providerId, news.streamUrl, news.name)

        assertTrue(t.runUntil { t.viewModel.channelOverlay.value.nextProgram != null })
        val overlay = t.viewModel.channelOverlay.value
        assertEquals("Demo News", overlay.channel?.name)
        assertEquals(1, overlay.channelNumber)
        assertEquals("News at Noon", overlay.currentProgram?.title)
        assertEquals("Business Hour", overlay.nextProgram?.title)
        assertTrue(overlay.visible)
    }

    @Test
    fun aFailingStreamGoesThroughRecoveryAndReportsTheError() {
        val world = t.channel("Demo World")
        t.server.streams.offline += "1002"
        t.viewModel.openContent(ContentType.LIVE, world.id, world.providerId, world.streamUrl, world.name)

        // The engine retries, then reports the failure; the player counts it and schedules a reconnect.
        assertTrue(t.runUntil(30_000, stepMs = 1_000) { t.viewModel.playerNotice.value?.isRetryNotice == true })
        assertTrue(t.engine.error.value!!.message!!.contains("503"))
        assertEquals(t.engine.error.value!!.message, t.viewModel.playbackStatus.value)
        assertEquals(RecoveryType.NETWORK, t.viewModel.playerNotice.value?.recoveryType)
        assertEquals(1, t.channelErrors[world.id])
        assertTrue(t.server.streams.requests.count { it.endsWith("/1002.ts") } > 1)

        // Back online: the reconnect plays the channel again and the notice goes.
        t.server.streams.offline.clear()
        assertTrue(t.runUntil(30_000, stepMs = 200) { t.engine.isPlaying.value })
        assertEquals(null, t.viewModel.playerNotice.value)
        assertEquals(0, t.viewModel.liveReconnectAttempts)
    }
}
