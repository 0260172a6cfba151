package app.ui.series

import app.clickableNode
import app.runUntil
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.SavedStateHandle
import app.library.browse.SeriesRepository
import app.ui.PanelLibraryFixture
import com.bririro.app.BririRoApp
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.app.di.NetworkModule
import com.bririro.app.ui.screens.series.SeriesDetailViewModel
import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.data.remote.dto.XtreamSeriesInfoResponse
import com.bririro.data.remote.xtream.XtreamApiClient
import com.bririro.domain.model.Category
import com.bririro.domain.model.Episode
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
import com.bririro.domain.model.Season
import com.bririro.domain.model.Series
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.domain.repository.ProviderRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Series as SeriesViewModel (key 22) and SeriesDetailViewModel (key 21) show them for a provider
 * whose library comes from the Xtream panel stand-in (get_series_info read with the app's DTO):
 * categories, filter, a series' seasons and episodes.
 */
@RunWith(RobolectricTestRunner::class)
class SeriesBrowseTest : PanelLibraryFixture() {
    private val http = OkHttpClient()
    private val json = NetworkModule.provideXtreamJson()
    private val client = XtreamApiClient(http, json, server.baseUrl, "demo", "demo", PROVIDER_ID)
    private val categories: List<Category> = runBlocking { (client.getSeriesCategories() as Result.Success).data }
    private val series: List<Series> = runBlocking { (client.getSeries(PROVIDER_ID, null) as Result.Success).data }
    private val provider = Provider(id = PROVIDER_ID, name = "Demo panel", type = ProviderType.XTREAM_CODES)
    // The graph's repositories (the given loadSeries casts the provider repository to ProviderRepositoryImpl; the given
    // SeriesRefreshTask reads the favourites and the history), the panel's account active.
    private val graph = (app as BririRoApp).generatedComponent() as SingletonComponentImpl
    private val providers: ProviderRepository = graph.providerRepositoryProvider.get() as ProviderRepository
    init {
        runBlocking {
            (graph.databaseProvider.get() as BririRoDatabase).providerDao().insert(ProviderEntity(
                id = PROVIDER_ID, name = provider.name, type = ProviderType.XTREAM_CODES, serverUrl = server.baseUrl, username = "demo", password = "demo",
                epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
            ))
        }
    }
    private val seriesRepository = object : SeriesRepository by unused() {
        override fun getSeriesByProvider(providerId: Long): Flow<List<Series>> = flowOf(series)
        override fun getCategories(providerId: Long): Flow<List<Category>> = flowOf(categories)
        override suspend fun getSeriesDetail(providerId: Long, seriesId: Long): Result<Series> {
            val item = series.first { it.id == seriesId }
            val info = http.newCall(Request.Builder().url("${server.baseUrl}/player_api.php?username=demo&password=demo&action=get_series_info&series_id=${item.seriesId}").build())
                .execute().use { json.decodeFromString(XtreamSeriesInfoResponse.serializer(), it.body!!.string()) }
            val seasons = info.episodes.map { (number, episodes) ->
                Season(seasonNumber = number.toInt(), episodes = episodes.map { e ->
                    Episode(id = e.id.toLong(), episodeId = e.id.toLong(), title = e.title ?: "", episodeNumber = e.episodeNum, seasonNumber = e.season, seriesId = item.id, providerId = providerId)
                })
            }
            return Result.Success(item.copy(seasons = seasons))
        }
    }

    @Test
    fun categoriesFilterSeasonsAndEpisodes() {
        val viewModel = SeriesViewModel(providers, seriesRepository, settings, graph.playbackHistoryRepositoryProvider.get() as PlaybackHistoryRepository, graph.favoriteRepositoryProvider.get() as FavoriteRepository, Unit, Unit, Unit, Unit)
        assertTrue(runUntil { viewModel.uiState.value.series.map { it.name } == listOf("Harbour Lights") })
        assertEquals(listOf("Crime"), viewModel.uiState.value.categories.map { it.name })
        viewModel.selectCategory("Crime")
        assertTrue(runUntil { viewModel.uiState.value.selectedCategory?.name == "Crime" && viewModel.uiState.value.series.size == 1 })
        viewModel.setLibraryFilter(LibraryFilterType.IN_PROGRESS)
        assertTrue(runUntil { viewModel.uiState.value.series.isEmpty() })

        val detail = SeriesDetailViewModel(SavedStateHandle(mapOf("seriesId" to series.single().id)), seriesRepository, providers, graph.playbackHistoryRepositoryProvider.get() as PlaybackHistoryRepository, Unit)
        assertTrue(runUntil { detail.uiState.value.series != null })
        assertEquals(1, detail.uiState.value.selectedSeason?.seasonNumber)
        assertEquals(listOf("Pilot", "Tides"), detail.uiState.value.selectedSeason?.episodes?.map { it.title })
        assertEquals(2, detail.uiState.value.unwatchedEpisodeCount)
        assertEquals(null, detail.uiState.value.resumeEpisode)

        // On the detail screen, an episode hands its series and itself on to the player.
        var played: Pair<Series, Episode>? = null
        var back = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SeriesDetailScreen(onPlayEpisode = { s, e -> played = s to e }, onBack = { back = true }, viewModel = detail) }
        fun episode() = clickableNode(activity) { it == "2. Tides" }
        assertTrue(runUntil { episode() != null })
        episode()!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("Harbour Lights" to "Tides", played?.let { (s, e) -> s.name to e.title })
        // The detail's Back (its action button, DetailComponents) leaves the screen.
        clickableNode(activity) { it == "Back" }!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(back)
    }

    private companion object {
        const val PROVIDER_ID = 1L

        inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException("${T::class.java.simpleName}.${method.name} is not used by the series screens")
        } as T
    }
}
