/*
 * Follows the active provider in the UI state and observes that provider's sync state. When the
 * provider changes, it switches to the new stream and hands each state to a new SyncStateObserver.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlin.jvm.internal.Ref

class SyncStatusWatcher(private val model: HomeViewModel) {
    suspend fun run() {
        // Both refs are created once per run, so they persist across the observers built for each
        // state.
        val wasSyncing = Ref.BooleanRef()
        val didRefresh = Ref.BooleanRef()
        val uiState = model.uiState
        uiState.map { it.activeProvider }
            .distinctUntilChanged()
            .flatMapLatest { provider -> model.observeSyncState(provider) }
            .collectLatest { state -> (SyncStateObserver(wasSyncing, didRefresh, model)).onSyncState(state) }
    }
}
