/*
 * Saves the recording storage configuration with a new storage limit and reports success or
 * failure as a user message. The handler's tertiary slot holds the UI state flow, secondary holds
 * the RecordingManager and primary holds the Application that supplies the strings.
 */
package app.ui.settings

import android.app.Application
import app.core.MultiTypeHandler
import app.recording.RecordingManager
import com.bririro.app.R
import com.bririro.domain.model.RecordingStorageConfig
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun SaveStorageConfigJob(viewModel: MultiTypeHandler, storageLimit: Int?) {
    val settingsState = (viewModel.tertiary as MutableStateFlow<*>).value as SettingsUiState
    val config = settingsState.recordingStorage
    // Every field is copied from the current config except storageLimitGb, which takes the given
    // limit, null included.
    val result = (viewModel.secondary as RecordingManager).saveConfig(
        RecordingStorageConfig(
            treeUri = config.treeUri,
            displayName = config.displayName,
            fileNamePattern = config.fileNamePattern,
            storageLimitGb = storageLimit,
            maxSimultaneousRecordings = config.maxSimultaneousRecordings
        )
    )
    val uiState = viewModel.tertiary as MutableStateFlow<SettingsUiState>
    val app = viewModel.primary as Application
    // Any result that is not an Error, including Loading, gets the saved message.
    val isError = result is Result.Error
    do {
        val current = uiState.value
    } while (!uiState.compareAndSet(current, current.copy(
        userMessage = if (isError) app.getString(R.string.settings_recording_config_save_failed, (result as Result.Error).message) else app.getString(R.string.settings_recording_config_saved)
    )))
}
