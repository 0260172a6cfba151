package app.ui.settings

import app.plan.DefaultPlan
import com.bririro.app.delegates.RecordingManagement
import com.bririro.app.ui.screens.settings.SettingsViewModel
import data.StateHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.preferences.core.edit
import app.settings.SettingsKeys
import app.settings.dataStore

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
 * Kind 7: the stored settings flow (ContentSettingsRepository.settingsFlow) collected into the screen's state, the
 * given [settingsFlowCoroutine] (the state reducer's branch 15). The view model starts it with itself.
 */
class CollectSettingsFlowJob(private val viewModel: SettingsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = settingsFlowCoroutine(viewModel)
}

/**
 * Kind 13: the sync card's first switch turned over: "Master auto sync" (SettingsKeys.AUTO_REFRESH_PLAYLISTS) stored
 * as the opposite of what the state shows. The card's row click (onRowOneClick) runs through it.
 */
class ToggleBooleanPreference(private val viewModel: SettingsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val enabled = !viewModel._uiState.value.isMasterAutoSyncEnabled
        viewModel.preferencesRepository.context.dataStore.edit { it[SettingsKeys.AUTO_REFRESH_PLAYLISTS] = enabled }
    }
}
