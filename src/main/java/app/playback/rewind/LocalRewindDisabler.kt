/*
 * Under the manager's mutex, releases the rewinder and its queued files, then resets state to all
 * defaults.
 */
package app.playback.rewind

import kotlinx.coroutines.sync.withLock

internal class LocalRewindDisabler(
    private val manager: LiveRewindManager,
) {
    suspend operator fun invoke() = manager.mutex.withLock {
        manager.clearCacheFiles()
        manager.stateFlow.value =
            LiveTimeshiftState()
        return@withLock
    }
}
