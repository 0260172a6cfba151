/*
 * Saves a recording storage config that joins the given path and label with the pattern, retention
 * and limit from the current UI state. It then posts a success or failure status message.
 */
package app.ui.settings

import com.bririro.domain.model.RecordingStorageConfig
import com.bririro.domain.model.Result
import com.bririro.app.delegates.RecordingManagement
import kotlinx.coroutines.flow.update

internal suspend fun saveRecordingStorage(
    delegate: RecordingManagement,
    storagePath: String,
    storageLabel: String
) {
    // Read once before the save, so the config uses these values even if the state changes while
    // the save suspends.
    val storageState = delegate.uiState.value.recordingStorage
    val result = delegate.recordingManager.saveStorageConfig(
        RecordingStorageConfig(
            treeUri = storagePath,
            displayName = storageLabel,
            fileNamePattern = storageState.fileNamePattern,
            retentionDays = storageState.retentionDays,
            maxSimultaneousRecordings = storageState.maxSimultaneousRecordings
        )
    )
    delegate.uiState.update {
        it.copy(
            statusMessage = if (result is com.bririro.domain.model.Result.Error) {
                // The error branch passes the failure message to the string resource as its format
                // argument.
                delegate.application.getString(2131756481, result.message)
            } else {
                delegate.application.getString(2131756482)
            }
        )
    }
}
