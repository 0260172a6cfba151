/*
 * Updates the EPG source in the handler's primary repository, then syncs EPG ids for the source
 * URLs, and turns any failure into an error message on the handler.
 */
package app.ui.settings

import app.core.MultiTypeHandler
import app.library.browse.EpgRepositoryImpl
import kotlinx.coroutines.CancellationException

private class EpgSourceUpdateJob(
    private val source: MultiTypeHandler,
    private val timeoutMillis: Long,
    private val force: Boolean,
) {
    suspend fun run() {
        try {
            val repository = source.primary as EpgRepositoryImpl
            // The URLs are read before updateSource runs, so syncEpgIds gets the list as it stood
            // before the update.
            val urls = repository.sourceDao.getUrls(timeoutMillis)
            repository.updateSource(timeoutMillis, force)
            source.syncEpgIds(urls)
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown rather than reported as an update failure.
            throw cancellation
        } catch (throwable: Exception) {
            source.setErrorMessage(throwable, "Failed to update EPG source")
        }
    }
}
