/*
 * Returns a coroutine body that awaits loadProfile on the handler's secondary RecordingManager,
 * then writes a message into the settings state flow; the handler's primary must be an
 * Application.
 */
package app.ui.settings

import android.app.Application
import app.core.MultiTypeHandler
import app.recording.RecordingManager
import com.bririro.domain.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Runs the profile load for [value] and shows a localized success or error message.
 */
@Suppress("UNCHECKED_CAST")
fun loadProfileCoroutine(
    handler: MultiTypeHandler,
    value: String
): suspend CoroutineScope.() -> Unit = {
    val result = (handler.secondary as RecordingManager).loadProfile(value)
    (handler.state as MutableStateFlow<SettingsUiState>).update {
        // A wrong primary type throws here, inside the update lambda, after the profile load has
        // already run.
        val application = handler.primary as Application
        // Only userMessage changes, and isLoading is not touched. An error passes result.message
        // as a format argument to its string resource.
        it.copy(
            userMessage = if (result is Result.Error) application.getString(2131756417, result.message)
            else application.getString(2131756418)
        )
    }
}
