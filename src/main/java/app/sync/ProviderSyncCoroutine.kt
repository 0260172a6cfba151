/*
 * Loads and decrypts a provider, applies this call's overrides for EPG sync mode and Xtream fast
 * sync, then runs the type-specific fetch on the IO dispatcher. A completed fetch records the sync
 * time, stores SUCCESS or PARTIAL and publishes the matching SyncState. Cancellation drops the
 * provider's state entry and rethrows. Any other exception is logged and becomes ERROR status, an
 * Error state and an error Result.
 */
package app.sync

import android.util.Log
import app.epg.mapper.toProvider
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.Result
import com.bririro.domain.model.SyncState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Runs a full sync for a single provider, dispatching to the appropriate client
 * (Xtream, M3U, or Stalker).
 */
internal class ProviderSyncCoroutine(
    private val syncManager: SyncManager,
    private val providerId: Long,
    private val fastSyncOverride: Boolean?,
    private val epgSyncMode: ProviderEpgSyncMode?,
    private val forceFull: Boolean,
    private val allowPartial: Boolean,
    private val onProgress: (SyncState) -> Unit
) {
    suspend operator fun invoke(): Result<Unit> {
        val entity = syncManager.providerRepository.getProviderById(providerId)
            ?: return Result.error("Provider $providerId not found")
        val provider = entity.copy(password = syncManager.credentialCrypto.decryptIfNeeded(entity.password)).toProvider()
        // A null override keeps the provider's own setting, while true or false replaces it for
        // this run only, since effectiveProvider is a copy that is not saved here.
        val shouldUseFastSync = fastSyncOverride ?: provider.xtreamFastSyncEnabled
        val effectiveProvider = provider.copy(
            epgSyncMode = epgSyncMode ?: provider.epgSyncMode,
            xtreamFastSyncEnabled = shouldUseFastSync
        )
        syncManager.setState(providerId, SyncState.Syncing("Starting..."))
        try {
            // Only the fetch runs on Dispatchers.IO; the recording and state updates after it
            // resume on the caller's context.
            val outcome = withContext(Dispatchers.IO) {
                ProviderFetchCoroutine(syncManager, effectiveProvider, forceFull, allowPartial, onProgress).invoke()
            }
            // The sync time is recorded for both full and partial outcomes, before the status is
            // written; a thrown fetch skips it.
            syncManager.providerRepository.recordSync(providerId, System.currentTimeMillis())
            val finalStatus = if (outcome.partial) "PARTIAL" else "SUCCESS"
            syncManager.updateSyncStatus(providerId, finalStatus)
            syncManager.setState(
                providerId,
                if (outcome.partial) {
                    SyncState.Partial(warnings = outcome.warnings, message = "Sync completed with warnings")
                } else {
                    SyncState.Success()
                }
            )
            return Result.success(Unit)
        } catch (e: CancellationException) {
            // This branch must precede the Exception catch, because CancellationException is an
            // Exception; it clears the state rather than reporting an error.
            syncManager.stateMap.update { it - providerId }
            throw e
        } catch (e: Exception) {
            val message = syncManager.errorHandler.message("Sync failed", e)
            Log.e("SyncManager", "Sync failed for provider $providerId: ${syncManager.errorHandler.describe(e)}")
            syncManager.updateSyncStatus(providerId, "ERROR")
            syncManager.setState(providerId, SyncState.Error(message, e))
            return Result.error(message, e)
        }
    }
}
