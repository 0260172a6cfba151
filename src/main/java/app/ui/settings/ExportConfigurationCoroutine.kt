package app.ui.settings

import app.command.ExportConfigurationCommand
import app.command.ExportConfigurationUseCase
import app.command.ExportFailure
import app.core.MultiTypeHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Marks the settings state as loading, exports the configuration to [path]
 * and then reports the outcome as the user message.
 */
@Suppress("UNCHECKED_CAST")
fun exportConfigurationCoroutine(
    handler: MultiTypeHandler,
    path: String
): suspend CoroutineScope.() -> Unit = {
    (handler.state as MutableStateFlow<SettingsUiState>).update { it.copy(isLoading = true) }
    val result = (handler.primary as ExportConfigurationUseCase).execute(ExportConfigurationCommand(path))
    (handler.state as MutableStateFlow<SettingsUiState>).update {
        // Loading is cleared in the same update that sets the message, so the UI never shows a
        // finished export without its outcome. Any result other than ExportFailure counts as
        // success.
        it.copy(
            isLoading = false,
            userMessage = if (result is ExportFailure) "Export failed: ${result.message}"
            else "Configuration exported successfully"
        )
    }
}
