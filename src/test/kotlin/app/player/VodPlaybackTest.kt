package app.player

import androidx.datastore.preferences.core.edit
import app.settings.SettingsKeys
import app.settings.dataStore
import com.bririro.data.local.entity.EpisodeEntity
import com.bririro.data.local.entity.SeriesEntity
import com.bririro.data.remote.xtream.XtreamStreamKind
import com.bririro.data.remote.xtream.XtreamUrlBuilder
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On-demand content from the panel: a movie resumes from its saved position and saves its progress; the next episode follows. */
@RunWith(RobolectricTestRunner::class)
class VodPlaybackTest {
    private val t = PlayerTestSupport()

    /** The settings DataStore outlives a case (one JVM for the class): the setting a case turns off is put back. */
    @After
    fun tearDown() {
        runBlocking { t.context.dataStore.edit { it.remove(SettingsKeys.AUTO_PLAY_NEXT_EPISODE) } }
        t.close()
    }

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
        t.playedStreams.clear()
        t.viewModel.resumeFromSavedPosition()
        assertTrue(t.runUntil { movie.streamUrl in t.playedStreams })
        assertTrue(t.runUntil { t.engine.positionMs.value > 125_000L })

        t.viewModel.togglePlayPause()
        assertTrue(t.runUntil { runBlocking { t.history.getPlaybackHistory(movie.id, movie.providerId, ContentType.MOVIE) }!!.resumePositionMs > 125_000L })
        assertEquals(300_000L, t.history.getPlaybackHistory(movie.id, movie.providerId, ContentType.MOVIE)!!.totalDurationMs)
    }

    @Test
    fun theNextEpisodeFollowsWhenAnEpisodeEnds() = runBlocking {
        // The series as the provider sync stores it, its episode addresses as the app builds them.
        val seriesId = t.database.seriesDao().insert(SeriesEntity(seriesId = 7001, name = "Harbour Lights", providerId = PlayerTestSupport.PROVIDER_ID))
        val episodes = listOf(70011L to "Pilot", 70012L to "Tides").mapIndexed { i, (id, title) ->
            val url = XtreamUrlBuilder.buildStreamUrl(t.server.baseUrl, "demo", "demo", XtreamStreamKind.SERIES, id, "mkv")
            val rowId = t.database.episodeDao().insert(
                EpisodeEntity(episodeId = id, title = title, episodeNumber = i + 1, seasonNumber = 1, streamUrl = url, seriesId = seriesId, providerId = PlayerTestSupport.PROVIDER_ID)
            )
            Triple(rowId, title, url)
        }
        val (pilotId, pilotTitle, pilotUrl) = episodes[0]
        t.viewModel.openContent(ContentType.SERIES_EPISODE, pilotId, PlayerTestSupport.PROVIDER_ID, pilotUrl, pilotTitle, seriesId = seriesId, seasonNumber = 1, episodeNumber = 1)
        assertTrue(t.runUntil { t.viewModel.nextEpisode.value != null })
        assertTrue(t.runUntil { pilotUrl in t.playedStreams })
        assertEquals("Tides", t.viewModel.nextEpisode.value?.title)

        t.engine.seekTo(298_000L)
        assertTrue(t.runUntil { t.viewModel.autoPlayCountdown.value != null })
        assertEquals("Tides", t.viewModel.autoPlayCountdown.value?.episode?.title)
        assertTrue(t.runUntil(stepMs = 500) { episodes[1].third in t.playedStreams })
        assertEquals("Tides", t.viewModel.currentTitle)
        // The ended episode is saved as watched.
        assertEquals("WATCHED", t.history.getPlaybackHistory(pilotId, PlayerTestSupport.PROVIDER_ID, ContentType.SERIES_EPISODE)!!.watchedStatus)
    }

    @Test
    fun noNextEpisodePlaysWhenAnEpisodeEndsWithAutoPlayTurnedOff() = runBlocking {
        t.context.dataStore.edit { it[SettingsKeys.AUTO_PLAY_NEXT_EPISODE] = false }
        val seriesId = t.database.seriesDao().insert(SeriesEntity(seriesId = 7001, name = "Harbour Lights", providerId = PlayerTestSupport.PROVIDER_ID))
        val (pilot, tides) = listOf(70011L to "Pilot", 70012L to "Tides").mapIndexed { i, (id, title) ->
            val url = XtreamUrlBuilder.buildStreamUrl(t.server.baseUrl, "demo", "demo", XtreamStreamKind.SERIES, id, "mkv")
            t.database.episodeDao().insert(
                EpisodeEntity(episodeId = id, title = title, episodeNumber = i + 1, seasonNumber = 1, streamUrl = url, seriesId = seriesId, providerId = PlayerTestSupport.PROVIDER_ID)
            ) to url
        }
        t.viewModel.openContent(ContentType.SERIES_EPISODE, pilot.first, PlayerTestSupport.PROVIDER_ID, pilot.second, "Pilot", seriesId = seriesId, seasonNumber = 1, episodeNumber = 1)
        assertTrue(t.runUntil { t.viewModel.nextEpisode.value != null })
        assertTrue(t.runUntil { pilot.second in t.playedStreams })

        t.engine.seekTo(298_000L)
        // The pilot reached its end (saved as watched); no countdown starts and "Tides" is not played.
        assertTrue(t.runUntil { runBlocking { t.history.getPlaybackHistory(pilot.first, PlayerTestSupport.PROVIDER_ID, ContentType.SERIES_EPISODE) }?.watchedStatus == "WATCHED" })
        val autoPlayed = t.runUntil(timeoutMs = 3_000L, stepMs = 500) { t.viewModel.autoPlayCountdown.value != null || tides.second in t.playedStreams }
        assertFalse("with auto-play off: countdown ${t.viewModel.autoPlayCountdown.value}, played ${t.playedStreams}", autoPlayed)
        assertNull(t.viewModel.autoPlayCountdown.value)
        assertEquals("Pilot", t.viewModel.currentTitle)
    }
}
