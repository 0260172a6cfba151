/*
 * Deletes one EPG source. It clears the settings' EPG source error, reads the source's provider
 * IDs, deletes the source, then passes those IDs to MultiTypeHandler.onEpgSourceDeleted.
 */
package app.ui.settings

import app.core.MultiTypeHandler
import app.library.browse.EpgRepositoryImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal class DeleteEpgSourceJob(
    private val repository: MultiTypeHandler,
    private val sourceId: Long,
) {
    suspend operator fun invoke() {
        try {
            // Clear the previous error before starting the deletion
            repository._settings.update {
                it.copy(epgSourceError = null)
            }
            val primary = repository.primary as EpgRepositoryImpl
            // The IDs are read before deleteEpgSource, so the list reflects the source as it was
            // before removal.
            val existingIds = primary.epgSourceDao.getProviderIdsBySource(sourceId)
            primary.deleteEpgSource(sourceId)
            MultiTypeHandler.onEpgSourceDeleted(repository, existingIds)
        } catch (e: Exception) {
            // Cancellation is rethrown so that cancelling the coroutine is not reported as a
            // deletion failure.
            if (e is CancellationException) throw e
            MultiTypeHandler.setErrorMessage(repository, e, "Failed to delete EPG source")
        }
    }
}
