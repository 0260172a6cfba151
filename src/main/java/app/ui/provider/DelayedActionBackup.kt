package app.ui.provider

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

suspend fun delayedActionBackup(bringIntoViewRequester: BringIntoViewRequester) {
    // Waits 120 ms before bringing the field into view.
    delay(120)
    // A failed request is ignored
    runCatching { bringIntoViewRequester.bringIntoView() }
}

/** [delayedActionBackup] as the suspend lambda app.ui.player.DispatchLambda's kind 1 launches when a field gains focus. */
class DelayedActionBackup(
    private val requester: BringIntoViewRequester,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = delayedActionBackup(requester)
}
