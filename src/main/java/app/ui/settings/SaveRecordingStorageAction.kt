/*
 * Saves a new recording output subfolder. It copies the current recording storage state into a
 * config with the new path, passes the config to the recording manager, then sets the status
 * message to a failure or success string.
 */
package app.ui.settings

import android.app.Application

import app.recording.RecordingManager
import app.core.MultiTypeHandler
import com.bririro.domain.model.RecordingStorageConfig
import com.bririro.domain.model.Result

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal suspend fun saveRecordingStorage(
    repository: MultiTypeHandler,
    outputPath: String
) {
    // The handler's tertiary, secondary and primary slots are cast to the state flow,
    // RecordingManager and Application, and a slot of another class throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    val uiState = repository.tertiary as MutableStateFlow<SettingsUiState>
    val state = uiState.value.recordingStorageState
    val config = RecordingStorageConfig(
        treeUri = state.treeUri,
        displayName = state.displayName,
        outputSubfolder = outputPath,
        retentionDays = state.retentionDays,
        maxSimultaneousRecordings = state.maxSimultaneousRecordings
    )
    val result = (repository.secondary as RecordingManager).updateStorageConfig(config)
    // Anything other than an error reports the saved message
    uiState.update {
        val context = repository.primary as Application
        it.copy(
            statusMessage = if (result is Result.Error) {
                // The error's message fills the failure string's format argument.
                context.getString(2131756439, result.message)
            } else {
                context.getString(2131756441)
            }
        )
    }
}
