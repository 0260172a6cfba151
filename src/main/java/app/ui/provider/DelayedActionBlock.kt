package app.ui.provider

import app.sync.ProviderSyncRequest
import kotlinx.coroutines.CoroutineScope

/**
 * The automatic sync's request as the coroutine block ProviderAutoSyncCoroutine launches on the
 * screen's scope; a failing request is ignored, as the other delayed requests do.
 */
class DelayedAction(
    private val request: ProviderSyncRequest,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { request() }
    }
}
