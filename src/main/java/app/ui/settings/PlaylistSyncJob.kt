/*
 * Syncs one playlist fully or incrementally through the delegate and wraps the sync in syncing
 * state. The provider name and a progress text are set first, a thrown exception becomes a
 * message, and the syncing fields are reset afterwards.
 */
package app.ui.settings

import app.library.browse.ProviderRepositoryImpl
import kotlinx.coroutines.flow.update

internal class PlaylistSyncJob(
    private val delegate: ProviderSettingsDelegate,
    private val playlistId: Long,
    private val mode: SyncMode,
    private val message: String?
) {
    suspend fun run() {
        val provider = (delegate.providerRepository as ProviderRepositoryImpl).getProvider(playlistId)
        val providerName = provider?.name
        // A null message falls back to the default progress text, and the provider name stays null
        // when getProvider returns null.
        delegate._state.update { it.copy(isSyncing = true, syncProgress = message ?: "Preparing sync...", progressProviderName = providerName) }
        try {
            when (mode) {
                SyncMode.FULL -> delegate.syncFull(playlistId, providerName)
                SyncMode.INCREMENTAL -> delegate.syncIncremental(playlistId, providerName)
            }
        } catch (e: Exception) {
            delegate._state.update { it.copy(message = "Sync failed: ${e.message}") }
        } finally {
            // Because this runs in finally, the syncing flag and progress fields are cleared after
            // success and after any failure.
            delegate._state.update { it.copy(isSyncing = false, syncProgress = null, progressProviderName = null) }
        }
    }
}

/** How PlaylistSyncJob syncs a playlist (ProviderSettingsDelegate's syncFull / syncIncremental). */
enum class SyncMode {
    FULL, INCREMENTAL;

    companion object {
        /** A provider row's quick sync (ProviderActionHandler, RefreshProvider): the incremental one. */
        @JvmField val QUICK = INCREMENTAL
    }
}
