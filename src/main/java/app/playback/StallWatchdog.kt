package app.playback

import com.bririro.domain.model.DecoderMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stall watchdog: samples playback once per second and recovers from video stalls.
 *
 * Stall-detection state lives in [bufferTracker].
 *
 * Recovery ladder on stall (non-live streams):
 *  attempt 1 — rebind surface then re-prepare
 *  attempt 2 — toggle decoder policy between software and hardware preference + re-prepare
 *  attempt 3 — force compatibility decoder mode, refresh the surface view + re-prepare
 *  attempt 4+ — report user-visible error
 *
 * Live streams are not re-prepared; the tracker is reset and ExoPlayer re-buffers on its own.
 *
 * Decoder diagnostics (decoder name, policy, surface type, stall count and time since the last
 * video frame) are written back to [decoderCapsState] every tick while the engine is not idle.
 */
internal suspend fun Media3PlayerEngine.stallWatchdog() {
    // Runs until the enclosing coroutine is cancelled; each pass sleeps one second first, so the
    // first sample comes a second after start.
    while (true) {
        delay(1_000L)

        // Read once per tick, so the buffered duration used below can lag the diagnostics written
        // later in the same tick.
        val caps = decoderCapsState.value
        val tracker = bufferTracker

        // ── Sample current state ──────────────────────────────────────────────
        val state = playbackState.value

        // True only on the single tick that enters the stalled state; every other branch yields
        // false.
        val act = run {
            val currentState = state
            val isBehindLive = playingBehindLive.value
            val currentPositionMs = positionMs.value
            val bufferMs = caps.bufferedDurationMs
            val nowMs = tracker.clock()

            val positionAdvancing: Boolean
            val bufferNonZero: Boolean
            val isLiveStreamType: Boolean

            // Detection is armed only while READY and behind live; any other state falls into the
            // reset branch below.
            isLiveStreamType = currentState == PlayerState.READY && isBehindLive
            // Strictly more than one second buffered, so exactly 1000 ms counts as empty and
            // resets the tracker.
            bufferNonZero = bufferMs > 1_000L
            // Only a throttle on how often the detector runs, not a position check; it compares
            // elapsed time since lastCheckMs with checkIntervalMs.
            positionAdvancing = nowMs - tracker.lastCheckMs >= tracker.checkIntervalMs

            when {
                // Outside the monitored state — reset stall-detection state.
                !isLiveStreamType || !bufferNonZero -> {
                    // Resetting the baseline here means progress is measured only from the moment
                    // the monitored state is entered.
                    tracker.lastPositionMs = currentPositionMs
                    tracker.lastProgressMs = nowMs
                    tracker.stalled = false
                    false
                }

                // Only run the stall detector if enough time has passed since the last check.
                !positionAdvancing -> false

                // No video frame ever rendered — player hasn't started producing frames yet.
                tracker.lastFrameMs <= 0L -> false

                else -> {
                    // Did position advance meaningfully since the last threshold check?
                    val madeProgress = currentPositionMs - tracker.lastPositionMs >= tracker.progressThresholdMs
                    // Restart the progress window once it has elapsed.
                    if (nowMs - tracker.lastProgressMs >= tracker.progressThresholdMs) {
                        // Rebasing after the window elapses means madeProgress compares against at
                        // most one window back; e.g. with a 2000 ms threshold, moving from 10000
                        // to 12500 counts.
                        tracker.lastPositionMs = currentPositionMs
                        tracker.lastProgressMs = nowMs
                    }

                    // Has no video frame been rendered for the full stall threshold?
                    val frameDead = nowMs - tracker.lastFrameMs >= tracker.stallThresholdMs

                    // Fires only when the position moves while no frame has rendered for
                    // stallThresholdMs, which signals a video-only stall; the stalled flag keeps
                    // it to one firing per episode.
                    if (madeProgress && frameDead && !tracker.stalled) {
                        tracker.stalled = true
                        true   // fire recovery
                    } else {
                        // Clear the flag once a frame arrives again (don't fire twice).
                        if (!frameDead) tracker.stalled = false
                        false
                    }
                }
            }
        } // end act

        // ── Publish decoder diagnostics ────────────────────────────────────────
        if (!idle) {
            // Reads the current value again rather than reusing caps, so fields other than these
            // five keep whatever other writers set during this tick.
            decoderCapsState.value = decoderCapsState.value.copy(
                videoDecoderName = sourceFormat,
                activeDecoderPolicy = activePolicy.name,
                renderSurfaceType = surfaceViewState.value.name,
                videoStallCount = errorCount,
                lastVideoFrameAgoMs = tracker.lastFrameMs
                    .takeIf { it > 0L }
                    ?.let { (tracker.clock() - it).coerceAtLeast(0L) }
                    ?: 0L
            )
        }

        if (act) {
            if (idle) {
                continue  // stream was stopped between our read and here
            }
            // errorCount is bumped only after a stream is confirmed, so ticks that were skipped
            // are not counted as stalls.
            val stream = currentStream ?: continue
            errorCount++

            // ── Recovery path ─────────────────────────────────────────────────

            // Record the stall for compatibility recovery in the background.
            val key = buildCompatibilityKey()
            if (key != null) {
                // Runs off the watchdog coroutine so compatibility bookkeeping never delays the
                // recovery steps below.
                scope.launch(Dispatchers.IO) {
                    runCompatibilityRecovery(player = mediaStatsCollector, key = key)
                }
            }

            decoderCapsState.value = decoderCapsState.value.copy(videoStallCount = errorCount)

            // Captured before any release so the re-prepare restores both play intent and
            // position; a position of zero or less becomes null.
            val wasPlaying = exoPlayer?.playWhenReady ?: true
            val resume = exoPlayer?.currentPosition?.takeIf { it > 0L }

            val isLiveStream = isLive()

            if (isLiveStream) {
                // Live streams are left to re-buffer inside ExoPlayer instead of being re-prepared.
                android.util.Log.w("Media3PlayerEngine",
                    "video-stall LIVE — letting ExoPlayer re-buffer (no re-prepare) target=${PlaybackLog.redactUrl(stream.url)}")
                bufferTracker.reset()
            } else {
                // reconnectAttempts picks the ladder rung; prepareStream is called with
                // resetAttempts = true on every rung.
                val attempt = ++reconnectAttempts
                android.util.Log.w("Media3PlayerEngine",
                    "video-stall attempt=$attempt decoder=$sourceFormat policy=$activePolicy " +
                    "surface=${surfaceViewState.value} target=${PlaybackLog.redactUrl(stream.url)}")
                when (attempt) {
                    1 -> {
                        // Binding null first detaches the old surface so the next bind attaches a
                        // fresh one.
                        surfaceBinder.bind(null)
                        surfaceBinder.bind(exoPlayer)
                        prepareStream(stream, resetAttempts = true, startPosition = resume, playWhenReady = wasPlaying)
                    }
                    2 -> {
                        // Any policy other than SOFTWARE_PREFERRED, COMPATIBILITY included,
                        // switches to SOFTWARE_PREFERRED.
                        activePolicy = when (activePolicy) {
                            DecoderPolicy.SOFTWARE_PREFERRED -> DecoderPolicy.HARDWARE_PREFERRED
                            else -> DecoderPolicy.SOFTWARE_PREFERRED
                        }
                        decoderPolicyOverride = activePolicy
                        releasePlayer()
                        prepareStream(stream, resetAttempts = true, startPosition = resume, playWhenReady = wasPlaying)
                    }
                    3 -> {
                        requestedDecoderMode = DecoderMode.COMPATIBILITY
                        decoderPolicyOverride = DecoderPolicy.COMPATIBILITY
                        activePolicy = DecoderPolicy.COMPATIBILITY
                        // Runs before releasePlayer so the new player is built against the
                        // refreshed surface.
                        updateSurfaceView()
                        releasePlayer()
                        prepareStream(stream, resetAttempts = true, startPosition = resume, playWhenReady = wasPlaying)
                    }
                    else -> {
                        // trySend does not suspend; if the channel cannot accept the event, it is
                        // dropped.
                        errorEvents.trySend(
                            PlaybackCollector(
                                "Video decoder stalled on this device. Try Compatibility Mode, TextureView, or a lower-quality stream."
                            )
                        )
                    }
                }
            }
        }
    }
}
