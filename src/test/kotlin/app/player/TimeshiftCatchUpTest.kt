package app.player

import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Program
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Pausing a live channel, restarting the programme on air from the archive, a past programme, back to live. */
@RunWith(RobolectricTestRunner::class)
class TimeshiftCatchUpTest {
    private val t = PlayerTestSupport()

    @After
    fun tearDown() = t.close()

    @Test
    fun pauseRestartFromArchiveAndPlayAPastProgramme() {
        val news = t.channel("Demo News")
        t.viewModel.openContent(ContentType.LIVE, news.id, news.providerId, news.streamUrl, news.name)
        assertTrue(t.runUntil { t.engine.isPlaying.value && t.viewModel.channelOverlay.value.currentProgram != null })

        // Pause holds the live stream where it is; play goes on from there.
        t.viewModel.togglePlayPause()
        assertTrue(t.runUntil { !t.engine.isPlaying.value })
        t.viewModel.togglePlayPause()
        assertTrue(t.runUntil { t.engine.isPlaying.value })

        // The programme on air from its start: the panel's archive address for it.
        val onAir = t.viewModel.channelOverlay.value.currentProgram!!
        t.viewModel.restartCurrentProgram()
        assertTrue(t.runUntil { t.playedStreams.any { "/timeshift/" in it } })
        assertTrue(t.engine.currentStream!!.url.endsWith("/timeshift/demo/demo/60/${archiveStart(onAir)}/1001.ts"))
        assertTrue(t.viewModel.isCatchUpActive.value)

        // A past programme, then back to live.
        val earlier = Program(channelId = "demo.news", title = "Early News", startTime = onAir.startTime - 3_600_000, endTime = onAir.startTime)
        t.viewModel.playCatchUp(earlier)
        assertTrue(t.runUntil { t.playedStreams.any { "/${archiveStart(earlier)}/" in it } })
        t.viewModel.seekToLiveEdge()
        assertTrue(t.runUntil { t.engine.currentStream?.url?.endsWith("/live/demo/demo/1001.ts") == true && t.engine.isPlaying.value })
        assertFalse(t.viewModel.isCatchUpActive.value)
    }

    @Test
    fun aChannelWithoutArchiveSaysReplayIsUnavailable() {
        val weather = t.channel("Demo Weather")
        t.viewModel.openContent(ContentType.LIVE, weather.id, weather.providerId, weather.streamUrl, weather.name)
        assertTrue(t.runUntil { t.engine.isPlaying.value })

        t.viewModel.playCatchUp(Program(title = "Forecast", startTime = System.currentTimeMillis() - 7_200_000, endTime = System.currentTimeMillis() - 3_600_000))

        assertEquals("Replay is not available for Demo Weather.", t.viewModel.playerNotice.value?.message)
        assertTrue(t.engine.currentStream!!.url.endsWith("/live/demo/demo/1003.ts"))
    }

    private fun archiveStart(program: Program) = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm")
        .withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.ofEpochMilli(program.startTime))
}
