/*
 * Looks up a provider, decrypts its stored password and runs only the EPG part of a sync through
 * SyncManager.syncEpg. The outcome is reported twice: as persisted status text and as an in-memory
 * SyncState. A missing provider returns an error before the state is touched, because Syncing is
 * set only after the lookup succeeds. Cancellation clears the provider's state entry and rethrows.
 * Any other exception becomes ERROR status, an Error state and an error Result.
 */
package app.sync

import android.util.Log
import app.epg.mapper.toProvider
import com.bririro.domain.model.Result
import com.bririro.domain.model.SyncMetadata
import com.bririro.domain.model.SyncState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/**
 * Runs EPG-only sync for a provider, fetching and persisting XMLTV program data.
 */
internal class EpgSyncCoroutine(
    private val syncManager: SyncManager,
    private val providerId: Long,
    private val fullSync: Boolean
) {
    suspend operator fun invoke(): Result<Unit> {
        val providerEntity = syncManager.providerRepository.getProviderById(providerId)
            ?: return Result.error("Provider $providerId not found")
        // The stored password goes through decryptIfNeeded before mapping, so the Provider handed
        // to syncEpg carries the usable credential.
        val provider = providerEntity.copy(password = syncManager.credentialCrypto.decryptIfNeeded(providerEntity.password)).toProvider()

        syncManager.setState(providerId, SyncState.Syncing("Downloading EPG..."))

        return try {
            // With no stored metadata, a fresh SyncMetadata for this provider is used, so a first
            // EPG sync still proceeds.
            val metadata = syncManager.syncMetadataRepository.getSyncMetadata(provider.id) ?: SyncMetadata(providerId = provider.id)
            val warnings = syncManager.syncEpg(provider, metadata, System.currentTimeMillis(), fullSync, null, false)
            // The warnings decide the outcome: an empty collection gives SUCCESS, and any entry
            // gives PARTIAL with those warnings attached to the state.
            val finalStatus = if (warnings.isEmpty()) "SUCCESS" else "PARTIAL"
            syncManager.updateSyncStatus(providerId, finalStatus)
            syncManager.setState(
                providerId,
                if (warnings.isEmpty()) SyncState.Success() else SyncState.Partial(warnings = warnings, message = "EPG sync completed with warnings")
            )
            Result.success(Unit)
        } catch (e: CancellationException) {
            // CancellationException is a subclass of Exception, so this branch must stay first. It
            // removes the state entry instead of recording an error, and rethrowing keeps the
            // caller's cancellation working.
            syncManager.stateMap.update { it - providerId }
            throw e
        } catch (e: Exception) {
            val message = syncManager.errorHandler.message("EPG sync failed", e)
            Log.e("SyncManager", "EPG sync failed for provider $providerId: ${syncManager.errorHandler.describe(e)}")
            syncManager.updateSyncStatus(providerId, "ERROR")
            syncManager.setState(providerId, SyncState.Error(message, e))
            Result.error(message, e)
        }
    }
}
