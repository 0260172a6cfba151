package app.ui.settings

import app.core.MultiTypeHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The job that the given ProviderEpgJobCoroutine launches for a provider's EPG card: the given LoadEpgAssignmentsJob,
 * which follows the provider's guide sources into the settings state until it is cancelled.
 */
class ProviderEpgRefreshCoroutine(
    private val handler: MultiTypeHandler,
    private val providerId: Long,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadEpgAssignmentsJob(handler, providerId)()
    }
}
