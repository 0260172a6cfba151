package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// settingsB: the jobs the given SettingsActionLauncher launches, in the (continuation, owner, value) form it builds
// them in; each runs the given step of the same name (SetSyncEnabled.kt, UpdateBooleanSettingJob.kt ...).

/** Kind 1's install of the downloaded update; a failure shows on the update card. */
class InstallUpdateJob(private val session: ContentSession, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = session.appUpdater.install()
        session._uiState.update { it.copy(appUpdate = it.appUpdate.copy(errorMessage = (result as? com.bririro.domain.model.Result.Error)?.message)) }
    }
}

/** Kind 2: the automatic update check's switch, the given [applySettingBoolean]. */
class ApplySettingBooleanCoroutine(continuation: Continuation<*>?, private val viewModel: SettingsViewModel, private val enabled: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.applySettingBoolean(enabled)
}

/** Kind 5: the given [UpdateBooleanSettingJob]. */
class UpdateBooleanSettingJob(continuation: Continuation<*>?, private val viewModel: SettingsViewModel, private val enabled: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UpdateBooleanSettingJob(viewModel, enabled)
}

/** Kind 6: the given [SetSyncEnabled]. */
class SetSyncEnabled(continuation: Continuation<*>?, private val viewModel: SettingsViewModel, private val enabled: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SetSyncEnabled(viewModel, enabled)
}

/** Kind 7: the given [SetAutoUpdateEnabled]. */
class SetAutoUpdateEnabled(continuation: Continuation<*>?, private val viewModel: SettingsViewModel, private val enabled: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SetAutoUpdateEnabled(viewModel, enabled)
}

/** The last kind: the given [SetAutoRefreshEnabled]. */
class SetAutoRefreshEnabled(continuation: Continuation<*>?, private val viewModel: SettingsViewModel, private val enabled: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SetAutoRefreshEnabled(viewModel, enabled)
}

/** The settings' State as SettingsActionLauncher reads it (the view model's state, as the screen collects it). */
internal fun SettingsViewModel.uiStateAsState(): androidx.compose.runtime.State<SettingsUiState> =
    object : androidx.compose.runtime.State<SettingsUiState> {
        override val value: SettingsUiState get() = _uiState.value
    }
