package app.data.query

import com.bririro.data.local.entity.SearchHistoryEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the search_history table. */
interface SearchHistoryDao {
    suspend fun insert(entity: SearchHistoryEntity): Long

    fun observeRecent(providerId: Long, limit: Int): Flow<List<SearchHistoryEntity>>

    suspend fun deleteAll()

    suspend fun deleteByScope(contentType: String, providerId: Long)
}
