/*
 * Returns a coroutine body that runs in two state updates around one suspending call. It sets
 * isLoading, awaits the backup inspection from the handler's secondary use case, then writes the
 * outcome into the same MutableStateFlow. Success only stores the path, backup and summary as
 * pending fields and does not apply them.
 */
package app.ui.settings

import app.command.ErrorResult
import app.command.ImportConfigurationUseCase
import app.command.InspectBackupCommand
import app.command.SuccessPreviewResult
import app.core.MultiTypeHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Marks the settings state as loading, inspects the backup at [path] and either
 * reports the failure or stores the preview of the pending import.
 */
@Suppress("UNCHECKED_CAST")
fun importConfigurationCoroutine(
    handler: MultiTypeHandler,
    path: String
): suspend CoroutineScope.() -> Unit = {
    (handler.state as MutableStateFlow<SettingsUiState>).update { it.copy(isLoading = true) }
    val result = (handler.secondary as ImportConfigurationUseCase).execute(InspectBackupCommand(path))
    (handler.state as MutableStateFlow<SettingsUiState>).update {
        // As the update's return value, this when must be exhaustive, so the two branches cover
        // every result type. The error branch leaves the pending fields as they were, and the
        // success branch leaves userMessage as it was.
        when (result) {
            is ErrorResult -> it.copy(
                isLoading = false,
                userMessage = "Import failed: ${result.message}"
            )
            is SuccessPreviewResult -> it.copy(
                isLoading = false,
                pendingImportPath = result.path,
                pendingImportBackup = result.backup,
                pendingImportSummary = result.summary
            )
        }
    }
}
