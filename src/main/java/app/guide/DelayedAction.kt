package app.guide

import app.sync.ProviderSyncRequest
import kotlinx.coroutines.delay

/**
 * Runs [action] after an optional delay; a failure of the action is ignored.
 */
private class DelayedAction(
    val delayMillis: Long,
    val action: ProviderSyncRequest
) {
    /**
     * A delay of zero or below runs the action at once.
     */
    suspend fun run() {
        if (delayMillis > 0L) delay(timeMillis = delayMillis)
        // runCatching swallows any exception the action throws, so one failing request does not
        // cancel the caller.
        runCatching { action() }
    }
}
