package app.domain.repository

import com.bririro.domain.model.SyncMetadata

/** The sync metadata of each provider: when each part last synced, with what counts and outcome. */
interface ProviderRepository2 {
    suspend fun getSyncMetadata(providerId: Long): SyncMetadata?

    suspend fun saveSyncMetadata(metadata: SyncMetadata)
}
