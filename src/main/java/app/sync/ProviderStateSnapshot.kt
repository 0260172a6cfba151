/*
 * Pairs a sync state with its capture time, which defaults to now in epoch milliseconds.
 */
package app.sync

import com.bririro.domain.model.SyncState

internal data class ProviderStateSnapshot(
    val state: SyncState,
    val updatedAt: Long = System.currentTimeMillis(),
)
