package app.data.query

import com.bririro.data.local.entity.ProviderEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Reads and writes the providers table. */
interface ProviderDao {
    fun getProvidersFlow(): Flow<List<ProviderEntity>>

    fun getActiveProviderFlow(): Flow<ProviderEntity?>

    suspend fun getAll(): List<ProviderEntity>

    /** Every provider, under the name app.auth's sync steps call. */
    suspend fun getProviders(): List<ProviderEntity> = getAll()

    suspend fun getById(id: Long): ProviderEntity?

    /** The provider [id], as it changes (the combined playlists' member sources). */
    fun observeProvider(id: Long): Flow<ProviderEntity?> = getProvidersFlow().map { list -> list.firstOrNull { it.id == id } }

    suspend fun getActive(): ProviderEntity?

    suspend fun findByAccount(serverUrl: String, username: String, stalkerMacAddress: String): ProviderEntity?

    suspend fun insert(provider: ProviderEntity): Long

    suspend fun update(provider: ProviderEntity)

    suspend fun delete(id: Long)

    suspend fun deactivateAll()

    suspend fun activate(id: Long)

    suspend fun updateLastSyncedAt(id: Long, timestamp: Long)

    suspend fun updateMaxConnections(id: Long, maxConnections: Int)
}
