package app.ui.movies

import app.clickableNode
import app.runUntil
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.SavedStateHandle
import app.ui.PanelLibraryFixture
import com.bririro.app.di.NetworkModule
import com.bririro.app.ui.screens.movies.MovieDetailViewModel
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.data.remote.xtream.XtreamApiClient
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy
import com.bririro.domain.model.Movie
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.MovieRepository
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.domain.repository.ProviderRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * Movies as MoviesViewModel (key 13) and MovieDetailViewModel (key 12) show them for a provider
 * whose library comes from the Xtream panel stand-in (names of the categories joined in, as the
 * synced library holds them): categories, sort and filter, a movie's details with its rating, and
 * Play on the detail screen handing the movie to the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class MoviesBrowseTest : PanelLibraryFixture() {
    private val client = XtreamApiClient(OkHttpClient(), NetworkModule.provideXtreamJson(), server.baseUrl, "demo", "demo", PROVIDER_ID)
    private val movies: List<Movie> = runBlocking {
        val names = (client.getVodCategories() as Result.Success).data.associate { it.id to it.name }
        (client.getVodStreams(PROVIDER_ID, null) as Result.Success).data.map { it.copy(categoryName = names[it.categoryId]) }
    }
    private val provider = Provider(id = PROVIDER_ID, name = "Demo panel", type = ProviderType.XTREAM_CODES)
    private val providers = object : ProviderRepository by unused() {
        override fun observeActiveProvider(): Flow<Provider?> = flowOf(provider)
        override fun getActiveProvider(): Flow<Provider?> = flowOf(provider)
        override fun activeProviderFlow(): Flow<Provider?> = flowOf(provider)
    }
    private val movieRepository = object : MovieRepository by unused() {
        override fun getMoviesByProvider(providerId: Long): Flow<List<Movie>> = flowOf(movies)
        override suspend fun getMovieDetail(providerId: Long, movieId: Long): Result<Movie> = Result.Success(movies.first { it.id == movieId })
    }
    private val history = object : PlaybackHistoryRepository by unused() {
        override suspend fun getPlaybackHistory(contentId: Long, providerId: Long, contentType: ContentType): PlaybackHistory? = null
        override fun observeHistory(providerId: Long?): Flow<List<PlaybackHistory>> = flowOf(emptyList())
    }

    @Test
    fun categoriesSortFilterAndDetail() {
        // The library's load lists the favourites groups too (none here).
        val favorites = object : FavoriteRepository by unused() {
            override fun getGroupCategories(providerId: Long, contentType: ContentType): Flow<List<com.bririro.domain.model.Category>> = flowOf(emptyList())
        }
        val viewModel = MoviesViewModel(providers, movieRepository, settings, history, favorites, Unit, Unit, Unit, Unit)
        assertTrue(runUntil { viewModel.uiState.value.movies.size == 2 })
        assertEquals(listOf("Comedy", "Drama"), viewModel.uiState.value.categories.map { it.name })

        viewModel.setLibrarySort(LibrarySortBy.RATING)
        assertTrue(runUntil { viewModel.uiState.value.movies.map { it.name } == listOf("The Long Road (2019)", "Laugh Track (2021)") })
        viewModel.setLibrarySort(LibrarySortBy.TITLE)
        assertTrue(runUntil { viewModel.uiState.value.movies.first().name == "Laugh Track (2021)" })

        viewModel.selectCategory("Drama")
        assertTrue(runUntil { viewModel.uiState.value.movies.map { it.name } == listOf("The Long Road (2019)") })
        viewModel.setLibraryFilter(LibraryFilterType.IN_PROGRESS)
        assertTrue(runUntil { viewModel.uiState.value.movies.isEmpty() })

        val detail = MovieDetailViewModel(SavedStateHandle(mapOf("movieId" to 5001L)), movieRepository, providers, history, Unit)
        assertTrue(runUntil { detail.uiState.value.movie != null && !detail.uiState.value.isLoading })
        assertEquals("The Long Road (2019)", detail.uiState.value.movie?.name)
        assertTrue(runUntil { detail.uiState.value.externalRatings.isAvailable })
        assertEquals("7.2", detail.uiState.value.externalRatings.tmdb?.value)
        assertEquals(false, detail.uiState.value.hasResume)

        // On the detail screen, Play hands the movie on to the player.
        var played: Movie? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MovieDetailScreen(onPlay = { played = it }, onBack = {}, viewModel = detail) }
        assertTrue(runUntil { clickable(activity, "Play") != null })
        clickable(activity, "Play")!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(5001L, played?.id)
    }

    /** The clickable node of the screen whose text is [text]. */
    private fun clickable(activity: ComponentActivity, text: String) = clickableNode(activity) { it == text }

    private companion object {
        const val PROVIDER_ID = 1L

        inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException("${T::class.java.simpleName}.${method.name} is not used by the movies screens")
        } as T
    }
}
