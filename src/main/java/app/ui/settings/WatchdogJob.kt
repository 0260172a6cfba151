/*
 * Runs the sync request once, ignoring failures, but only when either state flag is true and
 * maxRetries is above zero.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState
import app.sync.ProviderSyncRequest

private class WatchdogJob(
    private val maxRetries: Int,
    private val firstFlow: MutableState<Boolean>,
    private val secondFlow: MutableState<Boolean>,
    private val mutex: ProviderSyncRequest,
) {
    suspend fun run() {
        if (firstFlow.value || secondFlow.value) {
            if (maxRetries > 0) {
                runCatching { mutex() }
            }
        }
    }
}
