package app.ui.settings

import androidx.lifecycle.viewModelScope
import app.auth.SyncMode
import app.settings.DuckTrackPairing
import app.settings.SettingsKeys
import app.settings.dataStore
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// The media-sync members of the settings view model that its card (DuckTrackConnectCard) reads and calls, on the
// settings the library sync (FavoritesSyncService) and the pairing (PairDevice) keep.

/** The paired account, null while this device is not paired. */
val SettingsViewModel.duckTrackPairing: StateFlow<DuckTrackPairing?> get() = preferencesRepository.duckTrackPairing

/** The pairing step: IdleState, the code to enter (AwaitingApprovalState) or ErrorResult. */
val SettingsViewModel.duckTrackPairState: StateFlow<Any> get() = deviceAuthState

/** The connection test: CombinedProfileRepository while it runs. */
val SettingsViewModel.duckTrackTestState: StateFlow<Any> get() = actionState

/** The library sync switch (unset means on). */
val SettingsViewModel.duckTrackSyncEnabled: Flow<Boolean> get() = preferencesRepository.syncEnabled

/** The mode the library joined the account with, as syncWithMode stored it; null until one was chosen. */
val SettingsViewModel.duckTrackSyncMode: Flow<SyncMode?>
    get() = preferencesRepository.context.dataStore.data.map { prefs ->
        val value = prefs[SettingsKeys.ducktrackFirstSyncMode] as String?
        SyncMode.entries.firstOrNull { it.value == value }
    }

/** When the library last synced (0 for never). */
val SettingsViewModel.duckTrackLastSyncedAt: Flow<Long>
    get() = preferencesRepository.context.dataStore.data.map { it[SettingsKeys.ducktrackLastSyncedAt] as Long? ?: 0L }

fun SettingsViewModel.setDuckTrackSyncEnabled(enabled: Boolean) {
    viewModelScope.launch { preferencesRepository.setSyncEnabled(enabled) }
}

fun SettingsViewModel.syncDuckTrackNow(): Job = viewModelScope.launch { duckTrackLibrarySync.syncAll() }

fun SettingsViewModel.chooseDuckTrackSyncMode(mode: SyncMode): Job = viewModelScope.launch { duckTrackLibrarySync.syncWithMode(mode) }

/** Starts the pairing (a new code replaces a running one). */
fun SettingsViewModel.connectDuckTrack() {
    deviceAuthJob?.cancel()
    deviceAuthJob = viewModelScope.launch { PairDevice(this@connectDuckTrack, this) }
}

fun SettingsViewModel.cancelDuckTrackPairing() {
    deviceAuthJob?.cancel()
    deviceAuthJob = null
    pairingState.value = IdleState
}

fun SettingsViewModel.disconnectDuckTrack() {
    viewModelScope.launch { preferencesRepository.clearCredentials() }
}
