/*
 * Calls deleteDevice with null, then once per name in list order, and counts down the latch when
 * it ends.
 */
package app.auth

import java.util.concurrent.CountDownLatch

private class ParallelLoadJob(
    private val owner: DuckTrackSync,
    private val names: List<String>,
    private val latch: CountDownLatch,
) {
    suspend fun run() {
        try {
            owner.deviceAuth.deleteDevice(null)
            for (name in names) owner.deviceAuth.deleteDevice(name)
        } finally {
            // Runs in finally, so a thread waiting on the latch is released even when a delete
            // throws.
            latch.countDown()
        }
    }
}
