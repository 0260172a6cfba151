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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.auth.DuckTrackSync
import app.auth.NetworkError

// The media-sync members of the settings view model that its card (DuckTrackConnectCard) reads and calls, on the
// settings the library sync (FavoritesSyncService) and the pairing (PairDevice) keep.

/** The paired account, null while this device is not paired. */
val SettingsViewModel.duckTrackPairing: StateFlow<DuckTrackPairing?> get() = preferencesRepository.duckTrackPairing

/** The pairing step: IdleState, the code to enter (AwaitingApprovalState) or ErrorResult. */
val SettingsViewModel.duckTrackPairState: StateFlow<Any> get() = deviceAuthState

/** The connection test: CombinedProfileRepository while it runs. */
val SettingsViewModel.duckTrackTestState: StateFlow<Any> get() = cardFlows.testState

/** The library sync switch (unset means on). */
val SettingsViewModel.duckTrackSyncEnabled: StateFlow<Boolean> get() = cardFlows.syncEnabled

/** The mode the library joined the account with, as syncWithMode stored it; null until one was chosen. */
val SettingsViewModel.duckTrackSyncMode: StateFlow<app.auth.ChannelSelectionCoroutine?> get() = cardFlows.syncMode

/** When the library last synced (0 for never). */
val SettingsViewModel.duckTrackLastSyncedAt: StateFlow<Long> get() = cardFlows.lastSyncedAt

fun SettingsViewModel.setDuckTrackSyncEnabled(enabled: Boolean) {
    viewModelScope.launch { preferencesRepository.setSyncEnabled(enabled) }
}

fun SettingsViewModel.syncDuckTrackNow(): Job = viewModelScope.launch { duckTrackLibrarySync.syncAll() }

fun SettingsViewModel.chooseDuckTrackSyncMode(mode: SyncMode): Job = viewModelScope.launch { duckTrackLibrarySync.syncWithMode(mode) }

/** The media-sync card's states that outlive its composition, one set per view model. */
private class DuckTrackCardFlows(viewModel: SettingsViewModel) {
    val scope = viewModel.viewModelScope
    val repository = viewModel.preferencesRepository
    val webhookUrl: StateFlow<String> = repository.ducktrackWebhookUrl.map { it.orEmpty() }.stateIn(scope, SharingStarted.Eagerly, "")
    val syncEnabled: StateFlow<Boolean> = repository.syncEnabled.stateIn(scope, SharingStarted.Eagerly, true)
    val syncMode: StateFlow<app.auth.ChannelSelectionCoroutine?> = repository.context.dataStore.data.map { prefs ->
        val value = prefs[SettingsKeys.ducktrackFirstSyncMode] as String?
        when (SyncMode.entries.firstOrNull { it.value == value }) {
            SyncMode.REPLACE -> app.auth.ChannelSelectionCoroutine.RestoreRemote
            SyncMode.UPLOAD -> app.auth.ChannelSelectionCoroutine.UploadLocal
            SyncMode.MERGE -> app.auth.ChannelSelectionCoroutine.MergeBoth
            else -> null
        }
    }.stateIn(scope, SharingStarted.Eagerly, null)
    val lastSyncedAt: StateFlow<Long> = repository.context.dataStore.data.map { it[SettingsKeys.ducktrackLastSyncedAt] as Long? ?: 0L }
        .stateIn(scope, SharingStarted.Eagerly, 0L)
    /** The view model's test state and running flag, which the given SettingsActionInvoker resets. */
    val testState: MutableStateFlow<Any> = viewModel.releaseState
    val syncing: MutableStateFlow<Boolean> = viewModel.flagState
}

private val cardFlows = java.util.WeakHashMap<SettingsViewModel, DuckTrackCardFlows>()
private val SettingsViewModel.cardFlows: DuckTrackCardFlows get() = synchronized(app.ui.settings.cardFlows) {
    app.ui.settings.cardFlows.getOrPut(this) { DuckTrackCardFlows(this) }
}

val SettingsViewModel.ducktrackWebhookUrl: StateFlow<String> get() = cardFlows.webhookUrl
val SettingsViewModel.duckTrackSyncing: StateFlow<Boolean> get() = cardFlows.syncing
fun SettingsViewModel.setDucktrackWebhookUrl(url: String) { viewModelScope.launch { SaveStringPreference(null, this@setDucktrackWebhookUrl, url).invoke(this) } }
fun SettingsViewModel.loadDuckTrackSettings() { cardFlows }
fun SettingsViewModel.testDuckTrackConnection() {
    val flows = cardFlows
    flows.testState.value = Testing
    viewModelScope.launch {
        flows.testState.value = when (val result = withContext(Dispatchers.IO) { duckTrackReporter.testConnection() }) {
            is DuckTrackSync.ConnectionSuccess -> SuccessResult("Connection OK (HTTP ${result.statusCode})")
            is DuckTrackSync.ConnectionFailure -> Failure("Connection failed (HTTP ${result.statusCode})")
            DuckTrackSync.ConnectionSkipped -> Failure("No webhook URL set")
            is NetworkError -> Failure("Connection failed: ${result.message}")
        }
    }
}

/** The library sync of the first-link choice while it runs (DispatchLambda's kind 2 starts it); the card's Syncing… */
val SettingsViewModel.pendingReset: MutableStateFlow<Boolean> get() = cardFlows.syncing

/**
 * The first-link dialog's choice (DispatchLambda's kind 2 launches it): runs through the given [resetSettings], which
 * joins the library with the account through [selectionHandler] and lowers [SettingsViewModel.pendingReset] after.
 */
class ResetSettingsAction(
    private val viewModel: SettingsViewModel,
    private val mode: app.auth.ChannelSelectionCoroutine,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        scope.resetSettings(viewModel, mode)
    }
}

/**
 * Joins the library with the account as the first-link dialog chose (restore, upload or merge) and stores the mode.
 * Clearing both has no sync of its own in the library service: nothing is sent.
 */
class FirstSyncSelectionHandler(private val librarySync: app.auth.FavoritesSyncService) {
    suspend fun handleSelection(mode: app.auth.ChannelSelectionCoroutine) {
        when (mode) {
            app.auth.ChannelSelectionCoroutine.RestoreRemote -> librarySync.syncWithMode(SyncMode.REPLACE)
            app.auth.ChannelSelectionCoroutine.UploadLocal -> librarySync.syncWithMode(SyncMode.UPLOAD)
            app.auth.ChannelSelectionCoroutine.MergeBoth -> librarySync.syncWithMode(SyncMode.MERGE)
            app.auth.ChannelSelectionCoroutine.ClearBoth -> Unit
        }
    }
}

/** The first-link choice's handler and its running flag (the card's Syncing…), as the given resetSettings reads them. */
internal val SettingsViewModel.selectionHandler: FirstSyncSelectionHandler get() = FirstSyncSelectionHandler(duckTrackLibrarySync)
internal val SettingsViewModel.selectionInProgress: MutableStateFlow<Boolean> get() = pendingReset
