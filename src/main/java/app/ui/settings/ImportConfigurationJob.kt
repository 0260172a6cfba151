/*
 * Runs a configuration import for the settings screen. It marks the shared UI state as loading,
 * then calls the import use case with the source name and plan. Finally it clears loading and the
 * pending import data and posts a result message. Both state writes retry compare-and-set until
 * they succeed, so concurrent updates to the flow are not overwritten.
 */
package app.ui.settings

import app.command.ImportBackupCommand
import com.bririro.domain.usecase.ImportBackupResult
import com.bririro.domain.usecase.ImportBackupUseCase
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun ImportConfigurationJob(
    stateHolder: MultiTypeHandler,
    sourceName: String,
    configuration: DefaultPlan
) {
    val stateFlow = stateHolder.tertiary as MutableStateFlow<SettingsUiState>
    while (true) {
        val currentValue = stateFlow.value
        val it = currentValue.copy(isLoading = true)
        if (stateFlow.compareAndSet(currentValue, it)) {
            break
        }
    }
    val result = (stateHolder.secondary as ImportBackupUseCase)(
        ImportBackupCommand(sourceName, configuration),
    )
    while (true) {
        val currentValue2 = stateFlow.value
        if (stateFlow.compareAndSet(
                expect = currentValue2,
                update = currentValue2.copy(
                    isLoading = false,
                    message = if (result is ImportBackupResult.Error) {
                        "Import failed: ${result.message}"
                    } else {
                        // Any result that is not Error is treated as Success, and an empty item
                        // list yields "Nothing imported".
                        val importResult = (result as ImportBackupResult.Success).result
                        "Configuration imported: ${importResult.items.joinToString().ifBlank { "Nothing imported" }}"
                    },
                    pendingImportUri = null,
                    pendingImportPreview = null,
                    importPlan = DefaultPlan(),
                ),
            )
        ) {
            break
        }
    }
}
