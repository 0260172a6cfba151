package app.library.browse

import kotlinx.coroutines.delay

/**
 * Periodic re-fetch loop for long-running browse screens.
 */
class PeriodicRefreshLoop(
    private val refresher: RefreshableRepository
) {
    /**
     * Waits [DEFAULT_REFRESH_INTERVAL_MS], then asks the repository to refresh,
     * forever. The caller stops it by cancelling its coroutine.
     */
    suspend fun run() {
        // The first refresh comes one interval after start, not immediately; a refresh that throws
        // ends the loop.
        while (true) {
            delay(DEFAULT_REFRESH_INTERVAL_MS)
            refresher.refresh()
        }
    }

    /**
     * With 30_000 ms between the end of one refresh and the next delay, a refresh taking 2 s gives
     * about 32 s per cycle.
     */
    companion object {
        /** 30-second refresh interval. */
        const val DEFAULT_REFRESH_INTERVAL_MS: Long = 30_000L
    }
}
