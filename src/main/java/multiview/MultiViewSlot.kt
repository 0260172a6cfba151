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
    val performanceBlockedReason: String? = null
) {
    /**
     * True for an empty slot even while stream fields still hold values.
     */
    val hasNoChannel: Boolean get() = channel == null
}
