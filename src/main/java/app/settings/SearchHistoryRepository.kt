package app.settings

import com.bririro.domain.model.SearchHistoryScope
import kotlinx.coroutines.flow.Flow

/** Search history, kept per scope and provider (a null provider is its own bucket). */
interface SearchHistoryRepository {
    fun searchHistoryFlowFor(scope: SearchHistoryScope, providerId: Long?): Flow<List<String>>
    suspend fun recordSearch(query: String, scope: SearchHistoryScope, providerId: Long?, timestamp: Long)
    suspend fun clearSearchHistory(scope: SearchHistoryScope, providerId: Long?)
}
