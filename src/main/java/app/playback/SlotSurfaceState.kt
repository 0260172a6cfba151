package app.playback

import com.bririro.domain.model.VideoFormat

/**
 * What an engine's picture shows, for a multiview slot (Media3PlayerEngine.surfaceState, the given SlotStateCollector):
 * the playback state, the video format, the failure, the dynamic range of the video track ("SDR", "HDR10", "HLG",
 * "Dolby Vision") and, for Dolby Vision, whether the profile plays as such or through its base layer.
 */
data class SlotSurfaceState(
    val playbackState: PlayerState,
    val video: VideoFormat,
    val error: PlayerFailure?,
    val activeVideoRangeType: String?,
    val dolbyVisionPscStatus: String?,
)
