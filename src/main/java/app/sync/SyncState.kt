package app.sync

/**
 * The running sync as the sync indicator (SyncIndicatorViewModel) reads it: the providers' sync states
 * ([ChannelSyncService.syncState]) taken together.
 */
sealed class SyncState {
    /** Whether [providerId] is among the providers syncing now. */
    fun isSyncingProvider(providerId: Long): Boolean = this is Syncing && providerId in syncingProviderIds

    data object Idle : SyncState()

    /**
     * Provider [currentProviderIndex] of [totalProviders] syncs: [message] is its current step, [processedItems] of
     * [totalItems] its items where a count is known (0 otherwise); [isImporting] while picons are imported;
     * [syncingProviderIds] are all the providers syncing now.
     */
    data class Syncing(
        val currentProviderIndex: Int,
        val totalProviders: Int,
        val processedItems: Long = 0L,
        val totalItems: Long = 0L,
        val isImporting: Boolean = false,
        val message: String = "",
        val progressPercent: Int? = null,
        val syncingProviderIds: Set<Long> = emptySet(),
    ) : SyncState()

    /** Every provider synced; [providerName] is the one synced last. */
    data class Success(val providerName: String?, val message: String?) : SyncState()

    /** A provider's sync failed with [message]; [canRetry] while it can be synced again. */
    data class Error(val message: String, val canRetry: Boolean) : SyncState()
}
