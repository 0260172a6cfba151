package app.ui.series

import androidx.datastore.preferences.core.edit
import app.runUntil
import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import app.library.browse.SeriesRepository
import com.bririro.app.BririRoApp
import com.bririro.app.SingletonComponentImpl
import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.domain.repository.ProviderRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The series state follows the parental level set in the settings (the given SeriesCategoryObserver, launched by SeriesViewModel). */
@RunWith(RobolectricTestRunner::class)
class SeriesParentalLevelTest {
    @Test
    fun theSeriesStateTakesTheParentalLevel() {
        val app = RuntimeEnvironment.getApplication()
        val graph = (app as BririRoApp).generatedComponent() as SingletonComponentImpl
        val viewModel = SeriesViewModel(graph.providerRepositoryProvider.get() as ProviderRepository, graph.seriesRepositoryProvider.get() as SeriesRepository,
            graph.contentSettingsRepositoryProvider.get() as ContentSettingsRepository, graph.playbackHistoryRepositoryProvider.get() as PlaybackHistoryRepository,
            graph.favoriteRepositoryProvider.get() as FavoriteRepository, Unit, Unit, Unit, Unit)
        runBlocking { app.dataStore.edit { it[SettingsKeys.PARENTAL_CONTROL_LEVEL] = 2 } }
        assertTrue("level: ${viewModel.uiState.value.protectionLevel}", runUntil { viewModel.uiState.value.protectionLevel == 2 })
    }
}
