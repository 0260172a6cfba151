/*
 * Turns the sync service's state flow into a SyncIndicatorUiState for a sync indicator. Each
 * SyncState variant maps to one UI state that sets the status text, detail text, progress and
 * retry flags. The StateFlow starts from SyncIndicatorUiState.DEFAULT. It stops collecting
 * upstream five seconds after its last collector leaves, so a short gap in collection does not
 * restart the mapping.
 */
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
import app.sync.ChannelSyncService
import app.sync.SyncState

@HiltViewModel
class SyncIndicatorViewModel @Inject constructor(
    syncManager: ChannelSyncService
) : ViewModel() {
    val syncState: StateFlow<SyncIndicatorUiState> =
        syncManager.syncState.map { currentSyncState ->
            when (currentSyncState) {
                is SyncState.Syncing -> {
                    val latestMessage =
                        when {
                            // While importing, a non-blank service message wins over the fixed
                            // picon text. The same message, or null when blank, is also used alone
                            // as the detail.
                            currentSyncState.isImporting ->
                                currentSyncState.message.takeIf { it.isNotBlank() }
                                    ?: "Downloading and importing picons…"
                            // For example, provider 2 of 3 with 40 of 100 items gives "Sync 2/3 •
                            // 40/100". When totalItems is 0, the item counts are dropped and the
                            // text is just "Sync 2/3".
                            currentSyncState.totalItems > 0L ->
                                "Sync ${currentSyncState.currentProviderIndex}/${currentSyncState.totalProviders} • ${currentSyncState.processedItems}/${currentSyncState.totalItems}"
                            else ->
                                "Sync ${currentSyncState.currentProviderIndex}/${currentSyncState.totalProviders}"
                        }
                    // Importing puts the chosen line in statusText and the raw message in
                    // detailText. Otherwise statusText is the fixed "Syncing Content" and the
                    // provider/item line becomes the detail.
                    SyncIndicatorUiState(
                        isSyncing = true,
                        canRetry = false,
                        progressPercent = currentSyncState.progressPercent,
                        statusText = if (currentSyncState.isImporting) latestMessage else "Syncing Content",
                        detailText = if (currentSyncState.isImporting) currentSyncState.message.takeIf { it.isNotBlank() } else latestMessage
                    )
                }
                is SyncState.Success ->
                    SyncIndicatorUiState(
                        statusText = currentSyncState.providerName?.let { "$it ready" } ?: "Synced",
                        detailText = currentSyncState.message
                    )
                is SyncState.Error ->
                    SyncIndicatorUiState(
                        isError = true,
                        canRetry = currentSyncState.canRetry,
                        statusText = "Sync Failed",
                        detailText = currentSyncState.message
                    )
                // Idle relies entirely on SyncIndicatorUiState's constructor defaults. Success
                // relies on them for every field except the two texts, so a providerName of "X"
                // shows "X ready" and a null name shows "Synced".
                SyncState.Idle -> SyncIndicatorUiState()
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), SyncIndicatorUiState.DEFAULT)
}
