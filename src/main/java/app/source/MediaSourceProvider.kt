package app.source

import androidx.media3.common.PlaybackException
import app.stream.ErrorCategory
import app.stream.ErrorClassifier

/** How hard a stream is retried: live streams are retried more often than on-demand ones. */
data class StreamProfile(val isLive: Boolean, val maxAttempts: Int = if (isLive) 5 else 3, val baseDelayMs: Long = 1_000L)

/** The retry rules of the engine's media sources for one [profile]. */
class MediaSourceProvider(val profile: StreamProfile) {
    /** Doubling back-off from the profile's base delay, capped at 16 s. */
    fun retryDelayMs(attempt: Int, error: PlaybackException): Long =
        (profile.baseDelayMs shl (attempt - 1).coerceIn(0, 4)).coerceAtMost(16_000L)

    companion object {
        /** A retry is due for network, server, source and live-window errors while attempts are left. */
        fun shouldRetry(error: PlaybackException, profile: StreamProfile, recoveryInProgress: Boolean, attempt: Int): Boolean {
            if (attempt > retryMode(error, profile, recoveryInProgress)) return false
            return when (ErrorClassifier.classify(error)) {
                ErrorCategory.NETWORK, ErrorCategory.SERVER, ErrorCategory.SOURCE, ErrorCategory.BEHIND_LIVE_WINDOW,
                ErrorCategory.DECODER, ErrorCategory.FORMAT_UNSUPPORTED -> true
                else -> false
            }
        }

        /** The attempt limit for this error: one more while a compatibility recovery runs. */
        fun retryMode(error: PlaybackException, profile: StreamProfile, recoveryInProgress: Boolean): Int =
            profile.maxAttempts + if (recoveryInProgress) 1 else 0
    }
}
