package com.bririro.app.ui.components.sync

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.sync.SyncIndicatorUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.sync.SyncManager
import com.bririro.domain.model.SyncState

@HiltViewModel
class SyncIndicatorViewModel @Inject constructor(
    syncManager: SyncManager
) : ViewModel() {
    /**
     * Stops collecting five seconds after the last subscriber leaves, so a brief configuration
     * change keeps the upstream running.
     */
    val syncState: StateFlow<SyncIndicatorUiState> =
        syncManager.syncStates.map { states ->
            // A running sync shows first, otherwise a failed one; the sync keeps one state per provider.
            when (val currentSyncState = states.values.firstOrNull { it is SyncState.Syncing } ?: states.values.firstOrNull { it is SyncState.Error }) {
                // The sync's own step ("Downloading channels...") shows while it runs; a blank one shows
                // the fixed text.
                is SyncState.Syncing -> SyncIndicatorUiState(true, currentSyncState.phase.takeIf { it.isNotBlank() } ?: "Syncing Content")
                is SyncState.Error -> SyncIndicatorUiState(true, "Sync Failed: ${currentSyncState.message}")
                // Finished syncs and no sync map to the default state, the same value the flow starts with.
                else -> SyncIndicatorUiState.DEFAULT
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), SyncIndicatorUiState.DEFAULT)
}
