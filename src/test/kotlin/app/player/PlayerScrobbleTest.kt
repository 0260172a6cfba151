package app.player

import androidx.lifecycle.ViewModelProvider
import app.auth.MediaSyncConfig
import app.playback.Media3PlayerEngine
import app.playback.PlayerState
import app.runUntil
import app.settings.ContentSettingsRepository
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.MovieEntity
import com.bririro.data.local.entity.ProgramEntity
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.servers.mediacodecs.MediaCodecStandIn
import stubs.servers.mediasync.MediaSyncStubServer
import stubs.servers.xtream.XtreamPanelServer

/**
 * Scrobbling from the player, from the program's start: with this TV paired to the media-sync account, a movie
 * watched to its end on the graph's PlayerViewModel reaches the account's history on the media-sync stand-in while
 * the sync switch is on; with the switch off nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerScrobbleTest {
    private val panel = XtreamPanelServer(PlayerTestSupport.panelData(true)).start()
    private val mediaSync = MediaSyncStubServer(emptyList()).also { it.start() }

    @After
    fun tearDown() {
        panel.close()
        mediaSync.close()
        System.clearProperty(MediaSyncConfig.BASE_URL_PROPERTY)
        System.clearProperty(MediaSyncConfig.NOW_PLAYING_BASE_URL_PROPERTY)
    }

    /** The program started (MainActivity's graph), this TV paired with the account "t1", the panel saved as its provider. */
    private inner class Started {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val graph = (activity.application as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val settings = graph.contentSettingsRepositoryProvider.get() as ContentSettingsRepository
        val engine = graph.mainPlayerEngineProvider.get() as Media3PlayerEngine
        val player = ViewModelProvider(activity)[PlayerViewModel::class.java]
        val providerId = runBlocking {
            System.setProperty(MediaSyncConfig.BASE_URL_PROPERTY, mediaSync.baseUrl())
            System.setProperty(MediaSyncConfig.NOW_PLAYING_BASE_URL_PROPERTY, mediaSync.baseUrl())
            settings.saveCredentials("t1", "ann", "Living room", 1L)
            PlayerTestSupport.savePanelProvider(database, panel.baseUrl)
        }
    }

    @Test
    fun aMovieWatchedToItsEndIsScrobbledOnlyWhileTheSyncIsOn() = with(Started()) {
        val url = "${panel.baseUrl}/movie/demo/demo/5001.mkv"
        val movieId = runBlocking {
            database.movieDao().insert(MovieEntity(streamId = 5001, name = "The Long Road", year = "2019", tmdbId = 4242, streamUrl = url, providerId = providerId))
        }
        // Each end as the view model sees it (the engine's state flow, counted as it changes).
        var ends = 0
        val endWatch = CoroutineScope(Dispatchers.Unconfined).launch { engine.playbackState.collect { if (it == PlayerState.ENDED) ends++ } }
        fun watchToTheEnd(end: Int) {
            player.openContent(ContentType.MOVIE, movieId, providerId, url, "The Long Road")
            engine.seekTo(298_000L)
            assertTrue(runUntil(30_000, 50) { ends == end })
        }

        runBlocking { settings.setSyncEnabled(false) }
        watchToTheEnd(1)
        runBlocking { settings.setSyncEnabled(true) }
        watchToTheEnd(2)

        // Only the second viewing reaches the account (the queue sends in order: an earlier scrobble would come first).
        assertTrue(runUntil(30_000, 50) { mediaSync.history("t1").isNotEmpty() })
        val scrobbles = mediaSync.history("t1")
        assertEquals(1, scrobbles.size)
        assertEquals(listOf("true", "4242", "movie", "The Long Road", "2019"),
            listOf("played", "tmdb_id", "media_type", "title", "year").map { scrobbles.single()[it]?.jsonPrimitive?.content })
        endWatch.cancel()
        engine.release()
    }

    @Test
    fun fastForwardAfterTheEndScrobblesNoMore() = with(Started()) {
        val url = "${panel.baseUrl}/movie/demo/demo/5001.mkv"
        val movieId = runBlocking {
            database.movieDao().insert(MovieEntity(streamId = 5001, name = "The Long Road", year = "2019", tmdbId = 4242, streamUrl = url, providerId = providerId))
        }
        runBlocking { settings.setSyncEnabled(true) }
        player.openContent(ContentType.MOVIE, movieId, providerId, url, "The Long Road")
        engine.seekTo(298_000L)
        assertTrue(runUntil(30_000, 50) { mediaSync.history("t1").isNotEmpty() })
        // The remote's fast-forward pressed at the end: the viewing stays one scrobble.
        repeat(5) { player.seekForward() }
        runUntil(3_000, 50) { mediaSync.history("t1").size > 1 }
        assertEquals(1, mediaSync.history("t1").size)
        engine.release()
    }

    @Test
    fun theLiveProgrammeOnAirIsTheAccountsNowPlaying() = with(Started()) {
        MediaCodecStandIn.installAacDecoder()
        val hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L
        val url = "${panel.baseUrl}/live/demo/demo/1001.ts"
        val channelId = runBlocking {
            database.programDao().insertAll(listOf(ProgramEntity(providerId = providerId, channelId = "demo.news", title = "News at Noon", startTime = hour, endTime = hour + 3_600_000L)))
            database.channelDao().insertAll(listOf(ChannelEntity(streamId = 1001, name = "Demo News", providerId = providerId, number = 1, epgChannelId = "demo.news", streamUrl = url)))
            database.channelDao().getChannelsByProvider(providerId).first().single().id
        }

        player.openContent(ContentType.LIVE, channelId, providerId, url, "Demo News")

        // This TV's session on the account shows the programme on air.
        val sessions = Request.Builder().url("${mediaSync.baseUrl()}/api/v1/now-playing").header("Authorization", "Bearer t1").build()
        assertTrue(runUntil(30_000, 50) {
            val shown = OkHttpClient().newCall(sessions).execute().use { it.body!!.string() }
            "\"device_name\":\"Living room\"" in shown && "\"title\":\"News at Noon\"" in shown
        })
        engine.release()
    }
}
