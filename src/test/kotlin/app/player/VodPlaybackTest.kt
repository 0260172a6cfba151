package app.player

import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A movie from the panel: it offers to resume from the history's position, plays on from there and saves its progress. */
@RunWith(RobolectricTestRunner::class)
class VodPlaybackTest {
    private val t = PlayerTestSupport()

    @After
    fun tearDown() = t.close()

    @Test
    fun movieResumesFromItsSavedPositionAndSavesItsProgress() = runBlocking {
        val movie: Movie = (t.client.getVodStreams(PlayerTestSupport.PROVIDER_ID, null) as Result.Success).data.single()
        t.history.recordPlayback(
            PlaybackHistory(contentId = movie.id, contentType = ContentType.MOVIE, providerId = movie.providerId, title = movie.name,
                streamUrl = movie.streamUrl, resumePositionMs = 120_000L, totalDurationMs = 300_000L)
        )

        t.viewModel.openContent(ContentType.MOVIE, movie.id, movie.providerId, movie.streamUrl, movie.name)

        assertTrue(t.runUntil { t.viewModel.resumePrompt.value.show })
        assertEquals(120_000L, t.viewModel.resumePrompt.value.positionMs)
        assertEquals("${t.server.baseUrl}/movie/demo/demo/5001.mkv", t.engine.currentStream?.url)
        t.viewModel.resumeFromSavedPosition()
        assertTrue(t.runUntil { t.engine.isPlaying.value && t.engine.positionMs.value > 125_000L })

        t.viewModel.togglePlayPause()
        assertTrue(t.runUntil { runBlocking { t.history.getPlaybackHistory(movie.id, movie.providerId, ContentType.MOVIE) }!!.resumePositionMs > 125_000L })
        assertEquals(300_000L, t.history.getPlaybackHistory(movie.id, movie.providerId, ContentType.MOVIE)!!.totalDurationMs)
    }
}
