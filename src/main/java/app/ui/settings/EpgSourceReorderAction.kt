/*
 * Moves one EPG source one step later in its provider's priority order by swapping priorities with
 * the next source, then reloads that provider's EPG summary. Cancellation is rethrown so it still
 * propagates, and any other exception becomes an error message.
 */
package app.ui.settings

import app.core.MultiTypeHandler
import app.library.browse.EpgRepositoryImpl
import java.util.concurrent.CancellationException

class EpgSourceReorderAction(private val repository: MultiTypeHandler, private val providerId: Long, private val epgSourceId: Long) {
    suspend fun run() {
        try {
            val assignments = repository._settings.value.assignmentsByProvider[providerId].orEmpty().sortedBy { it.priority }
            val index = assignments.indexOfFirst { it.epgSourceId == epgSourceId }
            // With three assignments lastIndex is 2, so a source found at index 2, or not found at
            // all, is left unchanged.
            if (index == -1 || index >= assignments.lastIndex) return
            val current = assignments[index]
            val next = assignments[index + 1]
            (repository.primary as EpgRepositoryImpl).reorderSources(providerId, current.epgSourceId, next.priority, next.epgSourceId, current.priority)
            repository.loadEpgSummary(providerId)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            repository.setErrorMessage(exception, "Failed to reorder EPG source")
        }
    }
}
