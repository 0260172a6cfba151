package app.sync

import app.ui.sync.SyncIndicatorUiState

/** A provider's sync state with when it was set, as the sync state reducer (SyncStateCollector) names it. */
internal typealias ProviderSyncEntry = ProviderStateSnapshot

/** The sync indicator's state under the reducer's name: shown with a label, or [Hidden] (SyncIndicatorUiState.DEFAULT). */
object SyncIndicatorState {
    val Hidden: SyncIndicatorUiState get() = SyncIndicatorUiState.DEFAULT

    operator fun invoke(visible: Boolean, label: String): SyncIndicatorUiState = SyncIndicatorUiState(visible, label)
}
