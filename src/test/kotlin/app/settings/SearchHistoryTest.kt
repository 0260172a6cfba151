package app.settings

import com.bririro.domain.model.SearchHistoryScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search history through the settings repository: kept per scope and provider, a repeat moves up, clearing one scope spares the rest. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest : SettingsDatabaseFixture() {
    @Test
    fun recordsAndClearsSearchesPerScopeAndProvider() = runBlocking {
        settings.recordSearch("news", SearchHistoryScope.LIVE, 1L, 1_000L)
        settings.recordSearch("sport", SearchHistoryScope.LIVE, 1L, 2_000L)
        settings.recordSearch("  ", SearchHistoryScope.LIVE, 1L, 2_500L)
        settings.recordSearch("news", SearchHistoryScope.LIVE, 1L, 3_000L)
        settings.recordSearch("drama", SearchHistoryScope.MOVIES, 1L, 4_000L)
        settings.recordSearch("news", SearchHistoryScope.LIVE, 2L, 5_000L)

        assertEquals(listOf("news", "sport"), settings.searchHistoryFlowFor(SearchHistoryScope.LIVE, 1L).first())

        settings.clearSearchHistory(SearchHistoryScope.LIVE, 1L)

        assertEquals(emptyList<String>(), settings.searchHistoryFlowFor(SearchHistoryScope.LIVE, 1L).first())
        assertEquals(listOf("drama"), settings.searchHistoryFlowFor(SearchHistoryScope.MOVIES, 1L).first())
        assertEquals(listOf("news"), settings.searchHistoryFlowFor(SearchHistoryScope.LIVE, 2L).first())
    }
}
