package app.sync

import app.data.query.ProviderDao
import com.bririro.data.local.entity.ProviderEntity

/** The provider rows a sync reads and the sync time it records. */
class SyncProviderStore(private val providerDao: ProviderDao) {
    suspend fun getProviderById(providerId: Long): ProviderEntity? = providerDao.getById(providerId)

    suspend fun recordSync(providerId: Long, syncedAt: Long) = providerDao.updateLastSyncedAt(providerId, syncedAt)
}
