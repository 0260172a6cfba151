package app.library.browse

import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.data.local.entity.SeriesEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import com.bririro.domain.repository.ProviderRepository
import kotlinx.coroutines.runBlocking
import app.runUntil
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The series screen follows the active provider (the given loadSeries over the provider flow): after a switch it
 * shows the new provider's series in place of the former's, and the former's library changing afterwards (its sync
 * storing a series) leaves the screen as it is (the former provider's load ended).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SeriesProviderSwitchFromTheStartTest : LibraryFromTheStart() {
    private fun series(providerId: Long, seriesId: Long, name: String) = runBlocking {
        database.seriesDao().insertAll(listOf(SeriesEntity(seriesId = seriesId, name = name, categoryId = 20, categoryName = "Crime", providerId = providerId)))
    }

    @Test
    fun theSeriesFollowTheActiveProvider() {
        var first = 0L
        start { providerId ->
            first = providerId
            database.categoryDao().insertAll(listOf(CategoryEntity(categoryId = 20, name = "Crime", type = ContentType.SERIES, providerId = providerId)))
            series(providerId, 7001, "Harbour Lights")
        }
        waitFor { click { it == "Series" } }
        waitFor { texts().any { it.contains("Harbour Lights") } }

        runBlocking {
            val second = database.providerDao().insert(ProviderEntity(
                name = "Second panel", type = ProviderType.XTREAM_CODES, serverUrl = server.baseUrl, username = "demo", password = "demo",
                epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE, isActive = false,
            ))
            series(second, 8001, "Night Shift")
            (graph.providerRepositoryProvider.get() as ProviderRepository).setActiveProvider(second)
        }
        waitFor { texts().any { it.contains("Night Shift") } && texts().none { it.contains("Harbour Lights") } }
        series(first, 7002, "Low Tide")
        assertFalse("shown: ${texts()}", runUntil(1_500L, 50L) { texts().any { it.contains("Low Tide") || it.contains("Harbour Lights") } })
    }
}
