package app.sync

import com.bririro.domain.model.SyncState

/** How one provider's sync ended (ImportMappers reads a partial one's warnings). */
data class ProviderSyncResult(val providerId: Long, val state: SyncState)

/** One provider's sync state as the sync keeps it per provider (ImportMappers creates one per provider id). */
class ProviderSyncState(var state: SyncState = SyncState.Idle)
