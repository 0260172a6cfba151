package app.player.coroutines

import android.util.Log
import app.playback.PlayerState
import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.delay

/**
 * Watches a tune request for up to eight one-second polls.
 *
 * 1. Each poll first waits a second, then stops if the request is no longer
 *    current. If the engine reached [PlayerState.READY], the fallback queue
 *    is cleared and the job ends.
 * 2. If READY never came and the request is still current, the current
 *    channel is reported as dead with a "first-frame timeout".
 */
class TuneRetryJob(
    private val initialTuneId: Long,
    private val channelId: Long,
    private val viewModel: PlayerViewModel
) {
    suspend fun run() {
            val tuneRetryWindowMs = 8_000L
            val tuneProbePollIntervalMs = 1_000L
            // Eight polls of one second cover the eight-second window.
            val tuneProbeMaxAttempts = (tuneRetryWindowMs / tuneProbePollIntervalMs).toInt()

            // Probe loop — wait, then check for READY, up to tuneProbeMaxAttempts times.
            repeat(tuneProbeMaxAttempts) { _ ->
                delay(tuneProbePollIntervalMs)
                // A newer tune request supersedes this one, so this job stops without touching the
                // fallback queue.
                if (!viewModel.isRequestCurrent(expectedChannelId = null, expectedRequestId = initialTuneId)) {
                    return
                }
                val combined = viewModel.playerEngine()
                if (combined.stateHolder.playbackState.value == PlayerState.READY) {
                    Log.i(
                        "WatchLive",
                        "TUNE succeeded (id=$channelId) — disarming fallback queue"
                    )
                    // Playback is live; clear the fallback queue.
                    viewModel.fallbackQueue.channels = emptyList()
                    viewModel.fallbackQueue.label = ""
                    return
                }
            }

            // All polls passed without READY.
            if (!viewModel.isRequestCurrent(expectedChannelId = null, expectedRequestId = initialTuneId)) return
            if (viewModel.playerEngine().stateHolder.playbackState.value == PlayerState.READY) {
                viewModel.fallbackQueue.channels = emptyList()
                viewModel.fallbackQueue.label = ""
                return
            }

            // Reports only if the resolved current channel is still the one this job watched; a
            // missing channel or a resolution failure ends silently.
            val current = viewModel.currentChannel.value ?: return
            val channel = AppDatabase.resolveChannel(current) ?: return
            if (channel.id != channelId) return

            Log.i(
                "WatchLive",
                "first-frame watchdog: no frame in ${tuneRetryWindowMs / 1000}s on ${channel.name} " +
                    "— treating as dead"
            )

            // Reached only when the request is current, READY never came and the channel matches.
            PlayerViewModel.markChannelDead(viewModel, channel, "first-frame timeout")
        }
}
