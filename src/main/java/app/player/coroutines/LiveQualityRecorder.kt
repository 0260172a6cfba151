/*
 * Updates a live channel's stored observed quality with the latest format and raises its success
 * count by one.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.VideoFormat
import kotlinx.coroutines.flow.first

internal class LiveQualityRecorder(
    private val viewModel: PlayerViewModel,
    private val channelId: Long,
    private val format: VideoFormat,
) {
    /** Records the format (VariantSyncJob's step). */
    suspend fun run() = invoke()

    suspend operator fun invoke() {
        // first() takes the current snapshot of the map; a channel with no entry gives null.
        val existing = viewModel.settingsRepository.liveChannelObservedQuality.first()[channelId]
        // The count grows by one per call: no stored entry gives 1, and a stored count of 3 gives
        // 4.
        val updated = com.bririro.domain.model.LiveChannelObservedQuality(
            width = format.width,
            height = format.height,
            bitrate = format.bitrate,
            frameRate = format.frameRate,
            successCount = (existing?.successCount ?: 0) + 1,
            lastVerifiedAt = System.currentTimeMillis(),
        )
        // Ids of zero or below are not persisted.
        if (channelId > 0L) {
            viewModel.settingsRepository.persistChannelQuality(channelId, updated)
        }
    }
}
