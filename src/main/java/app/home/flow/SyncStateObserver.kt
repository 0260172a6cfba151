/*
 * Handles one sync state for SyncStatusWatcher, using refs shared across calls to catch the moment
 * syncing stops.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.SyncState
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

class SyncStateObserver(
    private val wasSyncing: Ref.BooleanRef,
    private val didRefresh: Ref.BooleanRef,
    private val model: HomeViewModel,
) {
    suspend fun onSyncState(state: SyncState) {
        val isSyncing = state is SyncState.Syncing
        // A sync has just finished: reload the first items.
        if (wasSyncing.element && !isSyncing) {
            didRefresh.element = true
            // Only the first 12 items are reloaded. With an empty list, didRefresh stays true,
            // because the reset only follows a reload.
            val list = model.items.value.take(12)
            if (list.isNotEmpty()) {
                model.reloadItems(list)
                didRefresh.element = false
            }
        }
        wasSyncing.element = isSyncing
        // The banner shows only while syncing and not dismissed, and then only if a provider is
        // active or the banner was already showing.
        model.uiState.update { current ->
            current.copy(
                showSyncBanner = !current.syncBannerDismissed && (isSyncing && current.activeProvider != null || current.showSyncBanner && isSyncing),
                isSyncing = isSyncing,
            )
        }
    }
}
