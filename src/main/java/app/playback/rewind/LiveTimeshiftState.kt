package app.playback.rewind

/**
 * Defaults describe a disabled, unsupported session with no buffer.
 */
data class LiveTimeshiftState(
    val enabled: Boolean = false,
    val supported: Boolean = false,
    val backend: RewindBackend = RewindBackend.NONE,
    val status: RewindStatus = RewindStatus.DISABLED,
    val bufferStartMs: Long = 0L,
    val bufferEndMs: Long = 0L,
    val liveEdgePositionMs: Long = 0L,
    val currentOffsetFromLiveMs: Long = 0L,
    val bufferedDurationMs: Long = 0L,
    val message: String? = null,
) {
    /**
     * Seeking back needs support and more than one second behind the live edge, so 1000 ms exactly
     * is not enough.
     */
    val canSeekBack: Boolean
        get() = supported && currentOffsetFromLiveMs > 1_000L

    /** The backends under the name the player's timeshift collector reads them by. */
    object Backend {
        val NONE = RewindBackend.NONE
        val MEMORY = RewindBackend.MEMORY
        val DISK = RewindBackend.DISK
    }

    /** The statuses under the name the player's timeshift collector reads them by. */
    object Status {
        val DISABLED = RewindStatus.DISABLED
        val UNSUPPORTED = RewindStatus.UNSUPPORTED
        val PREPARING = RewindStatus.PREPARING
        val LIVE = RewindStatus.LIVE
        val FAILED = RewindStatus.FAILED
    }
}
