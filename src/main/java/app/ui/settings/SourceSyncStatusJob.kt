/*
 * Syncs a source through the handler's RecordingManager, then writes a success or error message
 * into the UI state flow the same handler carries.
 */
package app.ui.settings

import android.app.Application
import android.content.Context
import app.recording.RecordingManager
import app.core.MultiTypeHandler
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

suspend fun syncSourceStatus(sourceHolder: MultiTypeHandler, sourceUrl: String) {
    val recordingManager = sourceHolder.secondary as RecordingManager
    val result = recordingManager.syncSource(sourceUrl)

    (sourceHolder.tertiary as MutableStateFlow<SettingsUiState>).update {
        val context: Context = sourceHolder.primary as Application
        // Any result that is not Result.Error, Loading included, gets the success message.
        it.copy(message = if (result is Result.Error) context.getString(2131756464, result.message) else context.getString(2131756465))
    }
}
