package app.playback

import android.os.SystemClock

/**
 * The stall watchdog's clock and marks: when a video frame last rendered ([lastFrameMs], stamped by
 * [FrameRenderedListener]), the position and time of the last progress check, and whether a stall
 * has been reported ([stalled]) since a frame last came.
 */
class BufferTracker(
    val checkIntervalMs: Long = 1_000L,
    val progressThresholdMs: Long = 2_000L,
    val stallThresholdMs: Long = 4_000L,
) {
    @Volatile var lastFrameMs: Long = 0L
    @Volatile var stalled: Boolean = false
    var lastCheckMs: Long = 0L
    var lastPositionMs: Long = 0L
    var lastProgressMs: Long = 0L

    fun clock(): Long = SystemClock.elapsedRealtime()

    fun reset() {
        lastFrameMs = 0L
        stalled = false
        lastCheckMs = 0L
        lastPositionMs = 0L
        lastProgressMs = 0L
    }
}
