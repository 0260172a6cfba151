/*
 * Refreshes one EPG source off the main thread and reports the result through the shared UI state.
 * The source id is added to refreshingEpgSourceIds first and removed again on success, error or
 * exception. EPG ids are re-synced only after a result that is not an Error.
 */
package app.ui.settings

import app.library.browse.EpgRepositoryImpl
import com.bririro.domain.model.Result
import app.core.MultiTypeHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class RefreshEpgSource(private val repository: MultiTypeHandler, private val sourceId: Long) {
    suspend operator fun invoke() {
        // The source stays marked as refreshing until the attempt ends, whatever the outcome.
        repository._uiState.update { it.copy(refreshingEpgSourceIds = it.refreshingEpgSourceIds + sourceId) }
        try {
            // The keys are read before the refresh and handed to syncEpgIds afterwards.
            val alternateStreamIds = MultiTypeHandler.getKeysBySourceId(repository, sourceId)
            val result = withContext(Dispatchers.IO) {
                (repository.epgRepository as EpgRepositoryImpl).refreshEpg(sourceId, force = true)
            }
            if (result !is Result.Error) {
                MultiTypeHandler.syncEpgIds(repository, alternateStreamIds)
            }
            repository._uiState.update {
                it.copy(
                    message = if (result is Result.Error) result.message else "EPG source refreshed",
                    refreshingEpgSourceIds = it.refreshingEpgSourceIds - sourceId,
                )
            }
        } catch (e: CancellationException) {
            // Cancellation clears the flag but is rethrown, so the calling coroutine still cancels
            // and no message is shown.
            repository._uiState.update { it.copy(refreshingEpgSourceIds = it.refreshingEpgSourceIds - sourceId) }
            throw e
        } catch (e: Exception) {
            // Any other exception is swallowed here and reported as an error message.
            repository._uiState.update { it.copy(refreshingEpgSourceIds = it.refreshingEpgSourceIds - sourceId) }
            MultiTypeHandler.setErrorMessage(repository, e, "Failed to refresh EPG source")
        }
    }
}
