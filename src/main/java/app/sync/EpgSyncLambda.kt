/*
 * Fetches the EPG for one provider and publishes the outcome as a sync state, treating fetch
 * errors other than cancellation as warnings, and clears the provider's activeSyncs entry
 * afterwards whether the fetch succeeds, fails or is cancelled.
 */
package app.sync

import android.util.Log
import com.bririro.domain.model.Provider
import com.bririro.domain.model.SyncMetadata
import com.bririro.domain.model.SyncState
import java.util.concurrent.CancellationException

internal class EpgSyncLambda(
    private val syncManager: ProviderSyncManager,
    private val provider: Provider,
    private val metadata: SyncMetadata?,
    private val syncStartedAt: Long,
    private val fullRefresh: Boolean,
) {
    suspend operator fun invoke() {
        try {
            // Cancellation is rethrown so the coroutine still stops; any other error is logged and
            // replaced by a single warning.
            val epgWarnings =
                runCatching {
                    syncManager.fetchEpg(
                        provider,
                        metadata,
                        syncStartedAt,
                        fullRefresh,
                        null,
                    )
                }.getOrElse { error ->
                    if (error is CancellationException) throw error
                    Log.e(
                        "SyncManager",
                        "Background EPG sync failed for provider ${provider.id} (non-fatal): ${syncManager.errorFormatter.describe(error)}",
                    )
                    listOf("EPG sync failed")
                }
            // An empty warning list publishes Success; one or more warnings, including the
            // fallback from a failed fetch, publish Partial.
            syncManager.publish(
                provider.id,
                if (epgWarnings.isEmpty()) SyncState.Success() else SyncState.Partial("EPG sync completed with warnings", epgWarnings)
            )
        } finally {
            syncManager.activeSyncs.remove(provider.id)
        }
    }
}
