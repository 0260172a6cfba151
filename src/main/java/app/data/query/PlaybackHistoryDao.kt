package app.data.query

import com.bririro.data.local.entity.PlaybackHistoryEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the playback_history table. */
interface PlaybackHistoryDao {
    suspend fun insert(entity: PlaybackHistoryEntity): Long

    suspend fun insertAll(entities: List<PlaybackHistoryEntity>)

    suspend fun getById(id: Long): PlaybackHistoryEntity?

    suspend fun getByProvider(providerId: Long): List<PlaybackHistoryEntity>

    fun observeByProvider(providerId: Long): Flow<List<PlaybackHistoryEntity>>

    suspend fun deleteByProvider(providerId: Long)

    suspend fun deleteById(id: Long)

    fun observeRecent(providerId: Long, limit: Int): Flow<List<PlaybackHistoryEntity>>

    suspend fun getByContent(providerId: Long, contentId: Long, contentType: String): PlaybackHistoryEntity?

    /** The content's entry removed (the given removal step SyncContentCoroutine's name). */
    suspend fun clearStaleStagingContent(contentId: Long, contentType: String, providerId: Long) {
        getByContent(providerId, contentId, contentType)?.let { deleteById(it.id) }
    }

    suspend fun clearAll()

    suspend fun getAllHistory(): List<PlaybackHistoryEntity>

    fun observeRecentHistory(limit: Int): Flow<List<PlaybackHistoryEntity>>
}
