package app.favorites

import app.library.browse.EpgRepositoryImpl
import app.xmltv.XmltvParser
import app.runUntil as runUntilOnMainLooper

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.browse.filter.DashboardScreen
import com.bririro.domain.model.Channel
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import app.command.GetContinueWatching
import app.m3u.M3uParser
import app.recording.DirectStreamRecorder
import app.recording.HlsRecorder
import app.recording.RecordingManager
import app.recording.RecordingSourceResolver
import app.recording.RecordingStorageManager
import app.security.CredentialCryptoImpl
import app.settings.ContentSettingsRepository
import app.sync.SyncManager
import app.update.AppUpdater
import app.update.GitHubReleaseChecker
import app.library.browse.CategoryRepositoryImpl
import app.library.browse.ChannelRepositoryImpl
import app.library.browse.FavoritesRepositoryImpl
import app.library.browse.LiveSourceRepositoryImpl
import app.library.browse.MovieRepositoryImpl
import app.library.browse.PlaybackHistoryRepositoryImpl
import app.library.browse.ProviderRepositoryImpl
import app.library.browse.SeriesRepositoryImpl
import app.library.browse.SyncMetadataRepository
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.NetworkModule
import com.bririro.app.managers.ChannelStateStore
import com.bririro.app.ui.screens.dashboard.ContinueWatchingItem
import com.bririro.app.ui.screens.dashboard.DashboardViewModel
import com.bririro.app.ui.screens.favorites.FavoritesViewModel
import com.bririro.data.local.DatabaseTransactionRunner
import com.bririro.data.remote.xtream.PlaybackUrlResolver
import com.bririro.data.remote.xtream.RedirectResolver
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
import com.bririro.domain.model.SyncState
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/**
 * The dashboard (ViewModelFactoryProvider key 3) and the favourites screen (key 7) over the
 * repositories as ProviderFactory builds them, for an Xtream provider synced from the panel
 * stand-in: favourite channels (also in a group) added and removed, a film left half-way in
 * continue-watching.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class DashboardFavoritesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val panel = XtreamPanelServer(PanelData.load(File("stubs/servers/xtream-panel/provider-data.json"))).start()
    private val database = DatabaseModule.provideDatabase(app)
    private val http = OkHttpClient()
    private val json = NetworkModule.provideXtreamJson()
    private val crypto = CredentialCryptoImpl(app)
    private val settings = ContentSettingsRepository(app, database.channelPreferenceDao(), database.searchHistoryDao())
    private val transactions = DatabaseTransactionRunner(database)
    private val metadata = SyncMetadataRepository(DatabaseModule.provideSyncMetadataDao(database))
    private val stalker = NetworkModule.provideStalkerApiService(http, json)
    private val xtream = NetworkModule.provideXtreamApiService(http, json)
    private val urls = PlaybackUrlResolver(database.providerDao(), crypto, stalker, settings, RedirectResolver(http))

    private val syncManager = SyncManager(
        app, database.providerDao(), database.channelDao(), database.movieDao(), database.seriesDao(), database.programDao(),
        database.categoryDao(), DatabaseModule.provideCatalogSyncDao(database), DatabaseModule.provideTmdbIdentityDao(database),
        stalker, json, M3uParser(), 
        EpgRepositoryImpl(
            database.programDao(), DatabaseModule.provideProgramStageDao(database), database.channelDao(), XmltvParser(), OkHttpClient(),
            transactions, object : com.bririro.domain.repository.EpgSourceRepository {}, settings, kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO),
        ),
        object : com.bririro.domain.repository.EpgSourceRepository {}, http, crypto, metadata, transactions, settings,
    )
    private val providers = ProviderRepositoryImpl(
        database.providerDao(), database.channelDao(), database.programDao(), stalker, xtream, crypto, settings, syncManager, metadata, transactions,
    )
    private val favorites = FavoritesRepositoryImpl(DatabaseModule.provideFavoriteDao(database), DatabaseModule.provideVirtualGroupDao(database), transactions)
    private val channels = ChannelRepositoryImpl(database.channelDao(), database.categoryDao(), DatabaseModule.provideFavoriteDao(database), settings, ChannelStateStore(settings), urls)
    private val movies = MovieRepositoryImpl(
        database.movieDao(), database.categoryDao(), database.providerDao(), stalker, xtream, crypto, settings, DatabaseModule.provideFavoriteDao(database),
        DatabaseModule.providePlaybackHistoryDao(database), urls, DatabaseModule.provideMovieCategoryHydrationDao(database), metadata, transactions,
    )
    private val series = SeriesRepositoryImpl(
        database.seriesDao(), DatabaseModule.provideEpisodeDao(database), database.categoryDao(), DatabaseModule.provideFavoriteDao(database),
        DatabaseModule.providePlaybackHistoryDao(database), database.providerDao(), stalker, xtream, crypto, settings, urls,
        DatabaseModule.provideSeriesCategoryHydrationDao(database),
    )
    private val history = PlaybackHistoryRepositoryImpl(
        DatabaseModule.providePlaybackHistoryDao(database), settings, database.movieDao(), DatabaseModule.provideEpisodeDao(database), transactions,
    )
    private val categories = CategoryRepositoryImpl(database.categoryDao(), database.channelDao(), database.movieDao(), database.seriesDao(), transactions)
    private val liveSources = LiveSourceRepositoryImpl(
        DatabaseModule.provideCombinedM3uProfileDao(database), DatabaseModule.provideCombinedM3uProfileMemberDao(database), database.providerDao(), channels, settings,
    )
    private val recordings = RecordingManager(
        app, NetworkModule.provideGson(), database.providerDao(), DatabaseModule.provideRecordingScheduleDao(database),
        DatabaseModule.provideRecordingRunDao(database), DatabaseModule.provideRecordingStorageDao(database),
        RecordingSourceResolver(http, database.providerDao(), urls), HlsRecorder(http), DirectStreamRecorder(http), RecordingStorageManager(app), settings,
    )

    @After
    fun stop() {
        val deadline = System.currentTimeMillis() + 20_000
        while (syncManager.syncJobs.values.any { it.isLocked } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        panel.close()
        database.close()
    }

    private fun runUntil(condition: () -> Boolean) = runUntilOnMainLooper(timeoutMs = 20_000L, advanceMs = 100L, condition = condition)

    private fun composeRoot(view: android.view.View): ViewRootForTest? = when {
        view is ViewRootForTest -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** The screen's node whose text holds [text]. */
    private fun node(activity: ComponentActivity, text: String): SemanticsNode? =
        composeRoot(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false)?.firstOrNull { node ->
            SemanticsProperties.Text in node.config && node.config[SemanticsProperties.Text].any { it.text.contains(text) }
        }

    private fun clickOf(node: SemanticsNode): SemanticsNode? = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }

    /** The Remove button in the row of [label]. */
    private fun removeButtonBeside(label: SemanticsNode): SemanticsNode =
        label.parent!!.children.let { row -> row.drop(row.indexOfFirst { it.id == label.id } + 1).first { SemanticsActions.OnClick in it.config } }

    @Test
    fun favouriteChannelsAndGroupsAddedAndRemovedAndContinueWatching() {
        val provider = runBlocking {
            (providers.addProvider(Provider(name = "Demo panel", type = ProviderType.XTREAM_CODES, serverUrl = panel.baseUrl, username = "demo", password = "demo"))
                as Result.Success).data
        }
        val dashboard = DashboardViewModel(
            app, providers, liveSources, favorites, channels, history, movies, series, settings,
            GetContinueWatching(app, history), categories, syncManager, AppUpdater(app, GitHubReleaseChecker(http)), recordings,
        )
        val saved = FavoritesViewModel(app, favorites, channels, movies, series, history, providers, settings, GetContinueWatching(app, history))

        // The synced library on the dashboard.
        assertTrue(runUntil { syncManager.syncStates.value[provider.id] is SyncState.Success })
        assertTrue(runUntil { dashboard.dashboardState.value.stats.liveChannelCount == 4 && dashboard.dashboardState.value.recentMovies.size == 2 })
        assertEquals("Demo panel", dashboard.dashboardState.value.provider?.name)
        val news = runBlocking { channels.searchChannels("Demo News", provider.id).first().single() }

        // Added: on the dashboard's favourite row and the favourites screen; then also in a group of its own.
        runBlocking { favorites.addToFavorites(provider.id, news.id, ContentType.LIVE) }
        assertTrue(runUntil { dashboard.dashboardState.value.favoriteChannels.map { it.name } == listOf("Demo News") })
        assertTrue(runUntil { !saved.uiState.value.isLoading && saved.uiState.value.liveChannels.map { it.name } == listOf("Demo News") })
        runBlocking {
            val sport = (favorites.createGroup(provider.id, "Sport", ContentType.LIVE) as Result.Success).data
            favorites.addFavorite(provider.id, news.id, ContentType.LIVE, sport.id)
        }
        assertTrue(runUntil { saved.uiState.value.favorites.map { it.group?.name to it.favorite.contentId } == listOf(null to news.id, "Sport" to news.id) })

        // A film left half-way is on the continue-watching row.
        val film = runBlocking { movies.getMoviesByProvider(provider.id).first().first() }
        runBlocking {
            history.recordPlayback(PlaybackHistory(contentId = film.id, contentType = ContentType.MOVIE, providerId = provider.id, title = film.name,
                resumePositionMs = 30 * 60_000L, totalDurationMs = 60 * 60_000L))
        }
        assertTrue(runUntil { dashboard.dashboardState.value.continueWatching.isNotEmpty() })
        val resume = dashboard.dashboardState.value.continueWatching.single() as ContinueWatchingItem
        assertEquals(film.name to 50, resume.title to resume.progress)

        // On the dashboard screen the favourite channel plays; on the favourites screen both entries are removed.
        var played: Channel? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            DashboardScreen(onNavigate = {}, onAddProvider = {}, onPlayChannel = { channel, _ -> played = channel }, onResume = { _, _ -> },
                onOpenMovie = {}, onOpenSeries = {}, onOpenLiveCategory = {}, currentRoute = "dashboard", viewModel = dashboard)
        }
        assertTrue(runUntil { node(activity, "Demo News") != null })
        clickOf(node(activity, "Demo News")!!)!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(news.id, played?.id)

        activity.setContent { FavoritesScreen(onPlayChannel = { _, _ -> }, onOpenMovie = {}, onOpenSeries = {}, onBack = {}, viewModel = saved) }
        assertTrue(runUntil { node(activity, "Favorites: Demo News") != null })
        removeButtonBeside(node(activity, "Favorites: Demo News")!!).config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(runUntil { saved.uiState.value.favorites.map { it.group?.name } == listOf("Sport") })
        removeButtonBeside(node(activity, "Sport: Demo News")!!).config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(runUntil { node(activity, "No favorites yet.") != null && saved.uiState.value.liveChannels.isEmpty() })
        assertTrue(runUntil { dashboard.dashboardState.value.favoriteChannels.isEmpty() })
    }
}
