package app.playback.rewind

/**
 * What the player asks of local live rewind: how many minutes to keep and whether it is on at all
 * (CombineFlagsStep builds it from the two settings).
 */
data class StreamRequest(
    val maxRewindMinutes: Int,
    val enabled: Boolean,
) {
    val maxRewindMs: Long get() = maxRewindMinutes.coerceAtLeast(1) * 60_000L

    /** The stream the request is for, and whether it is live (PlayerStateCollector2's kind 7). */
    var url: String = ""
    var isLiveStream: Boolean = true
}
