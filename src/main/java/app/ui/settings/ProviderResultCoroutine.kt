/*
 * Runs the recording manager's operation, then sets userMessage in the handler's settings state
 * flow. An Error result has its message formatted into one string resource, and every other result
 * gets another resource.
 */
package app.ui.settings

import android.app.Application
import app.core.MultiTypeHandler
import app.recording.RecordingManagerImpl
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Runs the recording manager operation and reports its outcome as a UI message. */
internal suspend fun providerResultCoroutine(handler: MultiTypeHandler) {
    val result = (handler.recordingManager as RecordingManagerImpl).performOperation();
    (handler.tertiary as MutableStateFlow<SettingsUiState>).update { state ->
        val application = handler.primary as Application
        // Built inside update, so a concurrent change to the state makes this copy start again
        // from the newer value.
        state.copy(
            userMessage = if (result is Result.Error) application.getString(2131756446, result.message)
            else application.getString(2131756445)
        )
    };
}
