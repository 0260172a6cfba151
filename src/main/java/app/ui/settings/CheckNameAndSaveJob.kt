/*
 * Validates a typed name before saving it through the view model's repository, writing the outcome
 * into uiState.message; blank and duplicate names stop early with their own messages.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

suspend fun checkNameAndSave(viewModel: SettingsViewModel, inputName: String) {
    // Trimming first means " News " is checked and saved as "News", so surrounding spaces never
    // make a duplicate look new.
    val name = inputName.trim()
    if (name.isBlank()) {
        viewModel.uiState.update { it.copy(message = viewModel.context.getString(2131756341)) }
        return
    }
    // Names are compared case-insensitively against the ones already present.
    val names = viewModel.uiState.value.existingNames
    if (names.any { it.equals(name, ignoreCase = true) }) {
        viewModel.uiState.update { it.copy(message = viewModel.context.getString(2131756342, name)) }
        return
    }
    // A false result from saveName sets no message.
    if (viewModel.repository.saveName(name)) {
        viewModel.uiState.update { it.copy(message = viewModel.context.getString(2131756340, name)) }
    }
}
