/*
 * Removes EPG data from the handler's primary repository between the two times, then reloads the
 * EPG summary from the start time.
 */
package app.ui.settings

import app.core.MultiTypeHandler
import app.library.browse.EpgRepositoryImpl
import kotlinx.coroutines.CancellationException

private class EpgSourceRemoveJob(
    private val source: MultiTypeHandler,
    private val startMillis: Long,
    private val endMillis: Long,
) {
    suspend fun run() {
        try {
            (source.primary as EpgRepositoryImpl).removeSource(startMillis, endMillis)
            source.loadEpgSummary(startMillis)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Exception) {
            source.setErrorMessage(throwable, "Failed to remove EPG source")
        }
    }
}
