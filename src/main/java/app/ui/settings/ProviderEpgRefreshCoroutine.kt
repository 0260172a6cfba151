package app.ui.settings

import app.core.MultiTypeHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The job that the given ProviderEpgJobCoroutine launches for a provider's EPG card: the provider's guide sources read
 * again into the settings state through the screen's EPG-source handler.
 */
class ProviderEpgRefreshCoroutine(
    private val handler: MultiTypeHandler,
    private val providerId: Long,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.loadEpgSummary(providerId)
    }
}
