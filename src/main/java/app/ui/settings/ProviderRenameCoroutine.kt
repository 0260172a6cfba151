/*
 * Renames the provider through the handler's secondary object, then sets userMessage in the
 * handler's settings state flow. An Error result has its message formatted into one string
 * resource, and any other result gets a second resource.
 */
package app.ui.settings

import android.app.Application
import app.core.MultiTypeHandler
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Renames through the handler's renamer (ProviderRenamer) and reports the outcome as a UI message. */
internal suspend fun providerRenameCoroutine(handler: MultiTypeHandler, name: String) {
    val result = (handler.secondary as ProviderRenamer).renameProvider(name);
    (handler.tertiary as MutableStateFlow<SettingsUiState>).update { state ->
        val application = handler.primary as Application
        // update may rerun this lambda when the state changed meanwhile, so the copy always starts
        // from the latest state.
        state.copy(
            userMessage = if (result is Result.Error) application.getString(2131756457, result.message)
            else application.getString(2131756458)
        )
    };
}
