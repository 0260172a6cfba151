/*
 * Clears the history as a coroutine body: it sets the loading flag in the shared uiState and asks
 * the history repository to clear. On success it also clears the history preferences. A success or
 * an error result ends loading and sets a user message.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ClearHistoryJob(val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form SettingsAction starts it in (the coroutine's completion, unused). */
    constructor(viewModel: SettingsViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoading = true) }
        when (val result = viewModel.historyRepository.clearHistory()) {
            is Result.Success -> {
                // Preferences are cleared only after the repository reports success, so a failed
                // clear leaves them untouched.
                viewModel.preferencesRepository.clearHistoryPreferences()
                viewModel.uiState.update {
                    it.copy(isLoading = false, userMessage = viewModel.appContext.getString(2131756286))
                }
            }
            is Result.Error -> {
                viewModel.uiState.update {
                    it.copy(isLoading = false, userMessage = "Failed to clear history: ${result.message}")
                }
            }
            Result.Loading -> Unit
        }
    }
}
