package app.data.query

import com.bririro.data.local.entity.SyncMetadataEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the sync_metadata table. */
interface SyncMetadataDao {
    suspend fun insert(entity: SyncMetadataEntity): Long

    suspend fun get(providerId: Long): SyncMetadataEntity?

    fun observe(providerId: Long): Flow<List<SyncMetadataEntity>>

    suspend fun delete(providerId: Long)
}
