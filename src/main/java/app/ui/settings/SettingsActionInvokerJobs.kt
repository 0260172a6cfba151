package app.ui.settings

import app.plan.DefaultPlan
import com.bririro.app.delegates.RecordingManagement
import com.bririro.app.ui.screens.settings.SettingsViewModel
import data.StateHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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
 * Kind 7. No file holds this job and nothing tells what it does: no caller builds SettingsActionInvoker with 7, and
 * no name, string or key ties it to a flow or a setting. Certain is only that it is a job of the settings view model
 * started in its scope; it does nothing more here.
 */
class CollectSettingsFlowJob(private val viewModel: SettingsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/**
 * Kind 13. No file holds this job and nothing tells which preference it turns over: no caller builds
 * SettingsActionInvoker with 13, and no key names it. Certain is only that it is a job of the settings view model
 * started in its scope; it does nothing more here.
 */
class ToggleBooleanPreference(private val viewModel: SettingsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
