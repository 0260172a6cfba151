package multiview

import app.playback.PlayerCallbacks
import com.bririro.domain.model.Channel

/**
 * Multiview slot state.
 * Each slot holds a channel and its player engine.
 */
data class MultiViewSlot(
    val index: Int,
    val channel: Channel? = null,
    val streamUrl: String = "",
    val title: String = "",
    val playerEngine: PlayerCallbacks? = null,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val errorMessage: String? = null,
    val isAudioPinned: Boolean = false,  // user has locked audio to this slot
    val performanceBlockedReason: String? = null,
    /** The picture's state as its engine reports it (the given SlotStateCollector). */
    val playerState: app.playback.PlayerState = app.playback.PlayerState.IDLE,
    val video: com.bririro.domain.model.VideoFormat = com.bririro.domain.model.VideoFormat(),
    val error: app.playback.PlayerFailure? = null,
    val activeVideoRangeType: String? = null,
    val dolbyVisionPscStatus: String? = null,
) {
    /**
     * True for an empty slot even while stream fields still hold values.
     */
    val hasNoChannel: Boolean get() = channel == null
}
