package app.library.browse

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import app.playback.Media3PlayerEngine
import app.runUntil
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.MovieEntity
import com.bririro.data.local.entity.PlaybackHistoryEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.data.local.entity.SeriesEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.servers.mediacodecs.MediaCodecStandIn
import stubs.servers.stalker.PortalData
import stubs.servers.stalker.StalkerPortalServer
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/**
 * An Xtream provider's films and series from the program's start (MainActivity, home, the library screens with the
 * graph's view models), the library stored as the panel's list answers give it: a series' episodes come from its
 * get_series_info answer, a film's plot from its get_vod_info answer, and a film left part-way is listed to continue.
 */
abstract class LibraryFromTheStart {
    protected val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()
    protected val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
    protected val database = graph.databaseProvider.get() as BririRoDatabase
    protected lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.close()
    }

    protected fun nodes(): List<SemanticsNode> {
        fun find(view: View): RootForTest? = view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        val root = find(activity.window.decorView) ?: return emptyList()
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    }

    protected fun texts() = nodes().flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    protected fun click(label: (String) -> Boolean): Boolean {
        val node = nodes().firstOrNull { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> label(t.text) } } ?: return false
        val target = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } ?: return false
        return target.config[SemanticsActions.OnClick].action!!.invoke()
    }

    protected fun waitFor(what: () -> Boolean) = assertTrue("shown: ${texts()}", runUntil(60_000L, 50L) { what() })

    /** The panel's account saved as the setup screen saves it, with [store]'s library rows as the sync stores them. */
    protected fun start(store: suspend (providerId: Long) -> Unit) {
        runBlocking {
            val providerId = database.providerDao().insert(ProviderEntity(
                name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = server.baseUrl, username = "demo", password = "demo",
                epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
            ))
            store(providerId)
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

}

/** A series' episodes come from its get_series_info answer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SeriesEpisodesFromTheStartTest : LibraryFromTheStart() {
    @Test
    fun aSeriesShowsTheEpisodesOfItsSeriesInfo() {
        start { providerId ->
            database.categoryDao().insertAll(listOf(CategoryEntity(categoryId = 20, name = "Crime", type = ContentType.SERIES, providerId = providerId)))
            database.seriesDao().insertAll(listOf(SeriesEntity(seriesId = 7001, name = "Harbour Lights", categoryId = 20, categoryName = "Crime", providerId = providerId)))
        }
        waitFor { click { it == "Series" } }
        waitFor { click { it.contains("Harbour Lights") } }
        waitFor { texts().any { it.contains("Tides") } }
    }

}

/** A provider without series: the series grid (the given MoviesGridContentBuilder) shows its empty cell, not a bare grid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class EmptySeriesFromTheStartTest : LibraryFromTheStart() {
    @Test
    fun anEmptyLibraryShowsItsMessage() {
        start { }
        waitFor { click { it == "Series" } }
        waitFor { "No series" in texts() }
    }
}

/** A film's plot comes from its get_vod_info answer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class MoviePlotFromTheStartTest : LibraryFromTheStart() {
    @Test
    fun aMovieShowsThePlotOfItsVodInfo() {
        start { providerId ->
            database.categoryDao().insertAll(listOf(CategoryEntity(categoryId = 10, name = "Drama", type = ContentType.MOVIE, providerId = providerId)))
            database.movieDao().insertAll(listOf(MovieEntity(streamId = 5001, name = "The Long Road (2019)", categoryId = 10, categoryName = "Drama",
                containerExtension = "mkv", streamUrl = "${server.baseUrl}/movie/demo/demo/5001.mkv", providerId = providerId)))
        }
        waitFor { click { it == "Movies" } }
        waitFor { click { it.contains("The Long Road") } }
        waitFor { "A journey." in texts() }
    }

}

/** A film left part-way is listed in Favorites' Continue watching. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class ContinueWatchingFromTheStartTest : LibraryFromTheStart() {
    @Test
    fun aMovieLeftPartWayIsListedToContinue() {
        start { providerId ->
            val id = database.movieDao().insert(MovieEntity(streamId = 5002, name = "Laugh Track (2021)", containerExtension = "mp4",
                streamUrl = "${server.baseUrl}/movie/demo/demo/5002.mp4", providerId = providerId))
            database.playbackHistoryDao().insert(PlaybackHistoryEntity(contentId = id, contentType = ContentType.MOVIE, providerId = providerId,
                title = "Laugh Track (2021)", streamUrl = "${server.baseUrl}/movie/demo/demo/5002.mp4", resumePositionMs = 600_000L, totalDurationMs = 5_400_000L))
        }
        waitFor { click { it == "Favorites" } }
        waitFor { "Continue watching" in texts() && "Laugh Track (2021)" in texts() }
    }
}

/** A playlist whose address answers 401 is refused at setup with the reason, and nothing is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class RefusedPlaylistFromTheStartTest : LibraryFromTheStart() {
    private fun type(label: String, value: String) {
        val field = nodes().filter { label in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } }
            .firstNotNullOf { node -> generateSequence(node) { it.parent }.firstNotNullOfOrNull { up -> up.children.firstOrNull { SemanticsActions.SetText in it.config } } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    @Test
    fun aPlaylistAnswering401IsRefusedWithAMessage() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The welcome screen's Add provider opens the setup.
        waitFor { click { it == "Add provider" } }
        waitFor { click { it.endsWith("M3U playlist") } && "Playlist URL" in texts() }
        type("Playlist URL", "${server.baseUrl}/get.php?username=demo&password=wrong&type=m3u")
        waitFor { click { it == "Connect" } }
        waitFor { texts().any { it.startsWith("The playlist refused access (HTTP 401)") } }
        assertTrue(runBlocking { database.providerDao().getAll() }.isEmpty())
    }
}

/** A Stalker portal's live channel plays from the address the portal's create_link hands out for its cmd. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class StalkerLiveFromTheStartTest : LibraryFromTheStart() {
    private val portal = StalkerPortalServer(PortalData.load(File("stubs/servers/stalker-portal/portal-data.json"))).start()

    @After
    fun closePortal() = portal.close()

    @Test
    fun aPortalChannelPlaysFromItsCreatedLink() {
        MediaCodecStandIn.installAacDecoder()
        runBlocking {
            val providerId = database.providerDao().insert(ProviderEntity(
                name = "Portal", type = ProviderType.STALKER_PORTAL, serverUrl = portal.portalUrl.trimEnd('/'), stalkerMacAddress = "00:1A:79:00:00:01",
                stalkerDeviceProfile = "MAG250", stalkerDeviceTimezone = "UTC", stalkerDeviceLocale = "en",
                epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
            ))
            database.categoryDao().insertAll(listOf(CategoryEntity(categoryId = 1, name = "News", type = ContentType.LIVE, providerId = providerId)))
            database.channelDao().insertAll(listOf(ChannelEntity(streamId = 101L, name = "Portal News", categoryId = 1L, categoryName = "News", number = 1,
                providerId = providerId, epgChannelId = "portal.news", streamUrl = "http://localhost/ch/101")))
        }
        val engine = graph.mainPlayerEngineProvider.get() as Media3PlayerEngine
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The home's channel card: the first OK selects it, the second confirms it.
        waitFor { click { it.endsWith("Portal News") } }
        runUntil(500L, 50L) { false }
        click { it.endsWith("Portal News") }
        waitFor { engine.isPlaying.value }
        assertEquals("${portal.baseUrl}/play/live/101.ts?mac=001A79000001", engine.currentStream?.url)
        engine.release()
    }
}

/**
 * The series detail follows the playback history: an episode played to its end while the detail is open (as the player
 * records it) counts as watched when the detail shows again, without reopening it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SeriesUnwatchedAfterAnEpisodeTest : LibraryFromTheStart() {
    @Test
    fun anEpisodeWatchedToItsEndLeavesOneUnwatched() {
        var panel = 0L
        start { providerId ->
            panel = providerId
            database.categoryDao().insertAll(listOf(CategoryEntity(categoryId = 20, name = "Crime", type = ContentType.SERIES, providerId = providerId)))
            database.seriesDao().insertAll(listOf(SeriesEntity(seriesId = 7001, name = "Harbour Lights", categoryId = 20, categoryName = "Crime", providerId = providerId)))
        }
        waitFor { click { it == "Series" } }
        waitFor { click { it.contains("Harbour Lights") } }
        waitFor { "2 unwatched" in texts() }
        runBlocking {
            val pilot = database.episodeDao().getByProvider(panel).first { it.title == "Pilot" }
            val history = graph.playbackHistoryRepositoryProvider.get() as com.bririro.domain.repository.PlaybackHistoryRepository
            history.recordPlayback(com.bririro.domain.model.PlaybackHistory(contentId = pilot.id, contentType = ContentType.SERIES_EPISODE, providerId = panel,
                title = "Pilot", resumePositionMs = 60_000L, totalDurationMs = 60_000L, seriesId = pilot.seriesId, seasonNumber = 1, episodeNumber = 1))
        }
        waitFor { "1 unwatched" in texts() }
    }
}
