/*
 * Polls the program guide for one channel every 30 seconds while its session token stays current.
 * It uses cached entries when there are any and a remote refresh when there are none.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel

internal class EpgRefreshLoop(
    private val viewModel: PlayerViewModel,
    private val sourceId: Long,
    private val providerId: Long,
    private val epgChannelId: String,
    private val durationMs: Long,
    private val sessionToken: EpgRequestKey,
) {
    suspend operator fun invoke() {
        while (true) {
            val now = System.currentTimeMillis()
            // Window spans 24 hours back and 6 hours ahead of now.
            val windowStartMs = now - 86_400_000L
            val windowEndMs = now + 21_600_000L
            val cachedEntries = viewModel.epgRepository.findEpgWindow(
                sourceId,
                providerId,
                epgChannelId,
                durationMs,
                windowStartMs,
                windowEndMs,
            )
            // The lookup suspends, so a newer session may have started meanwhile; the loop stops
            // rather than apply entries for an old session.
            if (viewModel._activeSessionToken != sessionToken) break
            if (cachedEntries.isNotEmpty()) {
                viewModel.updateEpg(now, cachedEntries)
            } else {
                viewModel.refreshEpgFromRemote(sourceId, epgChannelId, durationMs, now)
                // Checked again because the remote refresh also suspends.
                if (viewModel._activeSessionToken != sessionToken) break
            }
            // The delay is cancellable, so cancelling the coroutine also ends the loop.
            kotlinx.coroutines.delay(30_000L)
        }
    }
}
