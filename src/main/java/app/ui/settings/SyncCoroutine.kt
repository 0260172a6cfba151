/*
 * Returns a coroutine body that awaits sync on the handler's secondary RecordingManager, then sets
 * userMessage in the settings state flow from one of two string resources.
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
 * Runs the sync for [value] and shows a localized success or error message.
 */
@Suppress("UNCHECKED_CAST")
fun syncCoroutine(
    handler: MultiTypeHandler,
    value: String
): suspend CoroutineScope.() -> Unit = {
    val result = (handler.secondary as RecordingManager).sync(value)
    (handler.state as MutableStateFlow<SettingsUiState>).update {
        // Cast inside the update lambda, so a primary that is not an Application throws only after
        // the sync has finished.
        val application = handler.primary as Application
        // The error message is passed as a format argument, and success uses a resource without
        // arguments.
        it.copy(
            userMessage = if (result is Result.Error) application.getString(2131756424, result.message)
            else application.getString(2131756425)
        )
    }
}
