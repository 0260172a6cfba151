/*
 * Waits the given delay, then runs the sync request once and drops any failure.
 */
package app.ui.settings

import app.sync.ProviderSyncRequest
import kotlinx.coroutines.delay

private class DelayedRunJob(
    private val delayMillis: Long,
    private val mutex: ProviderSyncRequest,
) {
    suspend fun run() {
        // A zero or negative delay skips the wait.
        if (delayMillis > 0L) {
            delay(delayMillis)
        }
        runCatching { mutex() }
    }
}
