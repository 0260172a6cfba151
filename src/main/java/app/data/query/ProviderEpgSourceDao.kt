package app.data.query

import com.bririro.data.local.entity.ProviderEpgSourceEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the provider_epg_sources table. */
interface ProviderEpgSourceDao {
    suspend fun insert(entity: ProviderEpgSourceEntity): Long

    suspend fun insertAll(entities: List<ProviderEpgSourceEntity>)

    suspend fun getById(id: Long): ProviderEpgSourceEntity?

    suspend fun getByProvider(providerId: Long): List<ProviderEpgSourceEntity>

    fun observeByProvider(providerId: Long): Flow<List<ProviderEpgSourceEntity>>

    suspend fun deleteByProvider(providerId: Long)

    suspend fun deleteById(id: Long)

    suspend fun deleteAssignment(providerId: Long, epgSourceId: Long)
}
