package app.playback

/** Snapshot of the player's codecs, rendering and buffering figures. */
data class PlayerStats(
    val videoCodec: String = "Unknown",
    val audioCodec: String = "Unknown",
    val videoDecoderName: String = "Unknown",
    val activeDecoderPolicy: String = "AUTO",
    val renderSurfaceType: String = "SURFACE_VIEW",
    val videoStallCount: Int = 0,
    val lastVideoFrameAgoMs: Long = 0L,
    val videoBitrate: Int = 0,
    val droppedFrames: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val bandwidthEstimate: Long = 0L,
    val bufferedDurationMs: Long = 0L,
    val rebufferCount: Int = 0,
    val ttffMs: Long = 0L,
    val audioChannelCount: Int = 0,
    val isAtmos: Boolean = false,
)
