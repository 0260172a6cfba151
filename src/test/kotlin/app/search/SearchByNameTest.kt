package app.search

import app.runUntil as runUntilOnMainLooper

import android.app.Application
import android.os.Looper
import app.library.browse.SeriesRepository
import app.recording.DirectStreamRecorder
import app.recording.HlsRecorder
import app.recording.RecordingManager
import app.recording.RecordingSourceResolver
import app.recording.RecordingStorageManager
import app.settings.ContentSettingsRepository
import app.sync.ContentStore
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.NetworkModule
import com.bririro.app.managers.ChannelStateStore
import com.bririro.app.ui.screens.search.SearchViewModel
import com.bririro.data.remote.xtream.PlaybackUrlResolver
import com.bririro.data.remote.xtream.RedirectResolver
import com.bririro.data.remote.xtream.XtreamApiClient
import app.security.CredentialCryptoImpl
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
import com.bririro.domain.model.Series
import com.bririro.domain.repository.CategoryRepository
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.MovieRepository
import com.bririro.domain.repository.ProviderRepository
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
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
 * Search as SearchViewModel (key 20) runs it over ContentStore's repositories for a provider whose
 * library comes from the Xtream panel stand-in: channels, movies and series found by name, per tab,
 * and a search history kept per tab (the app's settings repository).
 */
@RunWith(RobolectricTestRunner::class)
class SearchByNameTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()
    private val http = OkHttpClient()
    private val client = XtreamApiClient(http, NetworkModule.provideXtreamJson(), server.baseUrl, "demo", "demo", PROVIDER_ID)
    private val database = DatabaseModule.provideDatabase(app)
    private val settings = ContentSettingsRepository(app, database.channelPreferenceDao(), database.searchHistoryDao())
    private val channels: List<Channel> = runBlocking { (client.getLiveStreams(PROVIDER_ID, null) as Result.Success).data }
    private val movies: List<Movie> = runBlocking { (client.getVodStreams(PROVIDER_ID, null) as Result.Success).data }
    private val series: List<Series> = runBlocking { (client.getSeries(PROVIDER_ID, null) as Result.Success).data }
    private val provider = Provider(id = PROVIDER_ID, name = "Demo panel", type = ProviderType.XTREAM_CODES)

    private val store = ContentStore(
        object : ChannelRepository by unused() {
            override fun searchChannels(query: String, providerId: Long): Flow<List<Channel>> = flowOf(channels.filter { it.name.contains(query, ignoreCase = true) })
        },
        object : MovieRepository by unused() {
            override fun searchMovies(query: String, providerId: Long): Flow<List<Movie>> = flowOf(movies.filter { it.name.contains(query, ignoreCase = true) })
        },
        object : SeriesRepository by unused() {
            override fun searchSeries(query: String, providerId: Long): Flow<List<Series>> = flowOf(series.filter { it.name.contains(query, ignoreCase = true) })
        },
    )

    private val recordings = run {
        val providerDao = DatabaseModule.provideProviderDao(database)
        val crypto = CredentialCryptoImpl(app)
        val stalker = NetworkModule.provideStalkerApiService(http, NetworkModule.provideXtreamJson())
        val urls = PlaybackUrlResolver(providerDao, crypto, stalker, settings, RedirectResolver(http))
        RecordingManager(
            app, NetworkModule.provideGson(), providerDao,
            DatabaseModule.provideRecordingScheduleDao(database), DatabaseModule.provideRecordingRunDao(database),
            DatabaseModule.provideRecordingStorageDao(database), RecordingSourceResolver(http, providerDao, urls),
            HlsRecorder(http), DirectStreamRecorder(http), RecordingStorageManager(app), settings,
        )
    }

    private val viewModel = SearchViewModel(
        object : ProviderRepository by unused() {
            override fun observeActiveProvider(): Flow<Provider?> = flowOf(provider)
        },
        store,
        settings,
        ChannelStateStore(settings),
        object : FavoriteRepository by unused() {
            override fun observeFavoriteIds(providerId: Long): Flow<Set<Long>> = flowOf(emptySet())
        },
        object : CategoryRepository by unused() {
            override fun observeCategoryNames(): Flow<List<String>> = flowOf(emptyList())
        },
        recordings,
    )

    @After
    fun stop() {
        server.close()
        database.close()
    }

    private fun runUntil(condition: () -> Boolean) = runUntilOnMainLooper(advanceMs = 100L, condition = condition)

    @Test
    fun channelsMoviesAndSeriesByNameWithHistoryPerTab() {
        // combinedResults runs while someone watches it, as the screen does.
        val watcher: Job = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch { viewModel.combinedResults.collect {} }
        viewModel.setProvider(PROVIDER_ID)

        viewModel.setQuery("demo")
        assertTrue(runUntil { viewModel.combinedResults.value.hasSearched })
        assertEquals(listOf("Demo News", "Demo World", "Demo Sports 1"), viewModel.combinedResults.value.channels.map { it.name })

        viewModel.setQuery("laugh")
        assertTrue(runUntil { viewModel.combinedResults.value.movies.map { it.name } == listOf("Laugh Track (2021)") })
        assertTrue(viewModel.combinedResults.value.channels.isEmpty())
        viewModel.search()

        viewModel.setFilter(ChannelFilter.SERIES)
        viewModel.setQuery("harbour")
        assertTrue(runUntil { viewModel.combinedResults.value.series.map { it.name } == listOf("Harbour Lights") && viewModel.combinedResults.value.movies.isEmpty() })
        viewModel.search()

        // Each tab keeps its own history.
        assertTrue(runUntil { viewModel.suggestions.value == listOf("harbour") })
        viewModel.setFilter(ChannelFilter.ALL)
        assertTrue(runUntil { viewModel.suggestions.value == listOf("laugh") })

        // Clearing the history (the screen's Clear history) takes only the shown tab's.
        // On the main dispatcher, as the screen's button runs it (the main thread is not blocked while it clears).
        val clearing = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch { SearchHistoryRefresher(viewModel)() }
        assertTrue(runUntil { clearing.isCompleted && viewModel.suggestions.value.isEmpty() })
        viewModel.setFilter(ChannelFilter.SERIES)
        assertTrue(runUntil { viewModel.suggestions.value == listOf("harbour") })
        watcher.cancel()
    }

    private companion object {
        const val PROVIDER_ID = 1L

        inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException("${T::class.java.simpleName}.${method.name} is not used by the search")
        } as T
    }
}
