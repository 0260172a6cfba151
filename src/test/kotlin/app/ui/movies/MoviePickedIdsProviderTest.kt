package app.ui.movies

import app.runUntil
import app.settings.ContentSettingsRepository
import com.bririro.app.BririRoApp
import com.bririro.app.SingletonComponentImpl
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.MovieRepository
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.domain.repository.ProviderRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The movies state holds the active provider's ids and follows the provider (the given ObserveProvidersLambda over
 * LoadProviderMoviesLambda's case 0, launched by MoviesViewModel): after a switch the former provider's ids are gone.
 */
@RunWith(RobolectricTestRunner::class)
class MoviePickedIdsProviderTest {
    @Test
    fun theIdsFollowTheActiveProvider() {
        val app = RuntimeEnvironment.getApplication()
        val graph = (app as BririRoApp).generatedComponent() as SingletonComponentImpl
        val providers = graph.providerRepositoryProvider.get() as ProviderRepository
        val database = graph.bririRoDatabaseProvider.get() as BririRoDatabase
        fun provider(name: String) = runBlocking {
            database.providerDao().insert(ProviderEntity(
                name = name, type = ProviderType.XTREAM_CODES, serverUrl = "http://127.0.0.1:1", username = "demo", password = "demo",
                epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE, isActive = false,
            ))
        }
        val first = provider("First panel")
        val second = provider("Second panel")
        runBlocking { providers.setActiveProvider(first) }
        val viewModel = MoviesViewModel(providers, graph.movieRepositoryProvider.get() as MovieRepository,
            graph.contentSettingsRepositoryProvider.get() as ContentSettingsRepository, graph.playbackHistoryRepositoryProvider.get() as PlaybackHistoryRepository,
            graph.favoriteRepositoryProvider.get() as FavoriteRepository, Unit, Unit, Unit, Unit)
        viewModel.syncRepository.status(first).value = setOf(5L)
        assertTrue("ids: ${viewModel.uiState.value.selectedIds}", runUntil { viewModel.uiState.value.selectedIds == setOf(5L) })
        runBlocking { providers.setActiveProvider(second) }
        assertTrue("ids: ${viewModel.uiState.value.selectedIds}", runUntil { viewModel.uiState.value.selectedIds.isEmpty() })
    }
}
