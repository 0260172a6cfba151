package app.ui.settings

import com.bririro.domain.repository.EpgSourceRepository
import app.library.browse.EpgSourceRepositoryImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The jobs that ProviderEpgSourceAction starts on a provider's guide source (its Up, Down and Remove buttons). A move
 * ([step] -1 or 1) swaps the source's priority with its neighbour's in priority order (nothing to swap at either end);
 * no step takes the source off the provider (the source itself stays).
 */
open class EpgSourceAssignmentJob(
    private val repository: EpgSourceRepository,
    private val providerId: Long,
    private val epgSourceId: Long,
    private val step: Int?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sources = repository as EpgSourceRepositoryImpl
        if (step == null) return sources.removeSource(providerId, epgSourceId)
        val sorted = sources.observeEpgAssignments(providerId).first().sortedBy { it.priority }
        val index = sorted.indexOfFirst { it.epgSourceId == epgSourceId }
        val other = sorted.getOrNull(index + step)
        if (index == -1 || other == null) return
        val current = sorted[index]
        sources.reorderSources(providerId, current.epgSourceId, other.priority, other.epgSourceId, current.priority)
    }
}

class MoveEpgSourceUpJob(repository: EpgSourceRepository, providerId: Long, epgSourceId: Long, continuation: Continuation<*>?) :
    EpgSourceAssignmentJob(repository, providerId, epgSourceId, -1)

class MoveEpgSourceDownJob(repository: EpgSourceRepository, providerId: Long, epgSourceId: Long, continuation: Continuation<*>?) :
    EpgSourceAssignmentJob(repository, providerId, epgSourceId, 1)

class RemoveEpgSourceJob(repository: EpgSourceRepository, providerId: Long, epgSourceId: Long, continuation: Continuation<*>?) :
    EpgSourceAssignmentJob(repository, providerId, epgSourceId, null)
