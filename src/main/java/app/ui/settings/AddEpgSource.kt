/*
 * Adds an EPG source through the EpgRepositoryImpl in the handler's primary slot. A returned
 * Result.Error, or any thrown exception, becomes a user message on the settings UI state flow held
 * in its secondary slot.
 */
package app.ui.settings

import app.library.browse.EpgRepositoryImpl
import app.core.MultiTypeHandler
import com.bririro.domain.model.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

suspend fun AddEpgSource(repository: MultiTypeHandler, url: String, name: String) {
    try {
        val result = (repository.primary as EpgRepositoryImpl).addEpgSource(url, name)
        if (result is Result.Error) {
            (repository.secondary as MutableStateFlow<SettingsUiState>).update { it.copy(userMessage = result.message) }
        }
    } catch (throwable: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops; only other exceptions become an
        // error message.
        throw throwable
    } catch (throwable: Exception) {
        MultiTypeHandler.setErrorMessage(repository, throwable, "Failed to add EPG source")
    }
}
