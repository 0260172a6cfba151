/*
 * Collects one provider's EPG assignments flow into a FlowCollectorAdapter and suspends while the
 * flow emits. Any failure other than cancellation becomes an error message on the repository.
 */
package app.ui.settings

import app.core.MultiTypeHandler
import app.library.browse.EpgRepositoryImpl
import kotlinx.coroutines.CancellationException

internal class LoadEpgAssignmentsJob(
    private val repository: MultiTypeHandler,
    private val providerId: Long,
) {
    suspend operator fun invoke() {
        try {
            (repository.primary as EpgRepositoryImpl).observeEpgAssignments(providerId).collect(
                FlowCollectorAdapter(repository, providerId, 1),
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            MultiTypeHandler.setErrorMessage(repository, e, "Failed to load EPG assignments")
        }
    }
}
