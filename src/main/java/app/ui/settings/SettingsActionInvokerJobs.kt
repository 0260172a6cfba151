package app.ui.settings

import app.plan.DefaultPlan
import com.bririro.app.delegates.RecordingManagement
import com.bririro.app.ui.screens.settings.SettingsViewModel
import data.StateHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.settings.SettingsKeys
import app.settings.dataStore
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// settingsK: the jobs the given SettingsActionInvoker launches, in the (owner, continuation) form it builds them in;
// each runs the given function of the same name.

/** The media-sync card's actions: the given SettingsActionInvoker under the name the given card builds it by. */
typealias PlaybackCollector = SettingsActionInvoker

/** Kind 3 (the card's Disconnect): the given [SyncSettings]. */
class SyncSettings(private val viewModel: SettingsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SyncSettings(viewModel)
}

/** Kind 5 (the card's Connect): the given [PairDevice] in the launched job's scope. */
class PairDevice(private val viewModel: SettingsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PairDevice(viewModel, scope)
}

/** Kind 11 (the backup preview's Import): the given [ImportConfigurationJob] of the waiting backup [uri] with [plan]. */
class ImportPlaylist(
    private val holder: StateHolder,
    private val uri: String,
    private val plan: DefaultPlan,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ImportConfigurationJob(holder, uri, plan)
}

/** Kind 14: the given [toggleSettingFlag]. */
class ToggleSettingFlag(private val viewModel: SettingsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = toggleSettingFlag(viewModel)
}

/** The default kind: the given [providerResultCoroutine] on the recording part (application, manager, state). */
class ProviderResultCoroutine(private val delegate: RecordingManagement, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        providerResultCoroutine(MultiTypeHandler(delegate.application, delegate.recordingManager, delegate._uiState))
}

/**
 * Kind 7: the stored settings collected into the screen's state. The view model starts it with itself. It runs the
 * given [settingsFlowCoroutine] (ContentSettingsRepository.settingsFlow into the state reducer's branch 15, the tracked
 * premiere) and keeps the four stored switches that SettingsActionLauncher's kinds 4-8 turn over in the state's
 * services by key name (SettingsUiState's syncEnabled/vpnEnabled, syncing, parentalEnabled, dataSaverEnabled read them).
 */
class CollectSettingsFlowJob(private val viewModel: SettingsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            viewModel.preferencesRepository.context.dataStore.data.collect { prefs ->
                viewModel._uiState.update { state -> state.copy(services = state.services + launcherSwitches.associate { it.name to prefs[it] }.filterValues { it != null }) }
            }
        }
        settingsFlowCoroutine(viewModel)
    }

    private companion object {
        val launcherSwitches = listOf(SettingsKeys.ducktrackSyncEnabled, SettingsKeys.playerMediaSessionEnabled,
            SettingsKeys.showAllChannelsCategory, SettingsKeys.showRecentChannelsCategory)
    }
}

/**
 * Kind 13: a stored Boolean setting turned over, read from the state. Which one nothing tells (no caller builds the
 * invoker with 13); taken as "Master auto sync", the one the screen turns over from a click (the sync card's first
 * row, SettingsActionLauncher's kind 3), through the same given step (SettingsBooleanJob).
 */
class ToggleBooleanPreference(private val viewModel: SettingsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SettingsBooleanJob(viewModel, !viewModel._uiState.value.isMasterAutoSyncEnabled).run()
}
