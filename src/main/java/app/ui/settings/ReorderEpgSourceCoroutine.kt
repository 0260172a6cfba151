/*
 * Moves one EPG source up one place in a provider's priority order by swapping its priority with
 * the source just above it, then reloads the summary. For example, sources A at priority 1 and B
 * at 2 become B at 1 and A at 2. Failures other than cancellation become an error message.
 */
package app.ui.settings

import app.core.MultiTypeHandler
import app.library.browse.EpgRepositoryImpl
import kotlinx.coroutines.CancellationException

internal class ReorderEpgSourceCoroutine(
    private val handler: MultiTypeHandler,
    private val providerId: Long,
    private val epgSourceId: Long,
) {
    suspend fun run() {
        try {
            val sorted = handler._settings.value.epgAssignmentsByProvider[providerId]
                .orEmpty()
                .sortedBy { it.priority }
            val index = sorted.indexOfFirst { it.epgSourceId == epgSourceId }
            // Index 0 means the source is already first and -1 means it was not found, so neither
            // does anything.
            if (index <= 0) return
            val current = sorted[index]
            val previous = sorted[index - 1]
            (handler.primary as EpgRepositoryImpl).reorderSources(
                providerId = providerId,
                firstSourceId = current.epgSourceId,
                firstPriority = previous.priority,
                secondSourceId = previous.epgSourceId,
                secondPriority = current.priority,
            )
            handler.loadEpgSummary(providerId)
        } catch (error: CancellationException) {
            // Rethrown so that cancelling the coroutine is not reported as a failure.
            throw error
        } catch (error: Exception) {
            handler.setErrorMessage(error, "Failed to reorder EPG source")
        }
    }
}
