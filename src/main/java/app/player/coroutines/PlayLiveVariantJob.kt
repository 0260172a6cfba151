/*
 * Switches live playback to a chosen variant of a channel. It saves the variant's raw channel id,
 * fetches stream info, then applies the channel, its EPG mapping and the stream info, in that
 * order.
 */
package app.player.coroutines

import app.playback.PlaybackSeekController
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.LiveChannelVariant

class PlayLiveVariantJob(
    private val viewModel: PlayerViewModel,
    private val channel: Channel,
    private val variant: LiveChannelVariant,
    private val requestId: Long,
) {
    suspend fun run() {
        // Saved before the fetch, so it persists even when the fetch returns null or the request
        // is superseded.
        viewModel.settingsRepository.saveImportGeneration(channel.providerId, channel.logicalGroupId, variant.rawChannelId)
        val streamInfo = viewModel.fetchStreamInfo(variant.streamUrl, channel.id, channel.providerId, ContentType.LIVE) ?: return
        // If another request replaced this one during the fetch, neither the channel nor the
        // stream info is applied.
        if (!viewModel.isCurrentRequest(variant.streamUrl, requestId)) return
        PlaybackSeekController.applyChannel(viewModel, channel)
        viewModel.updateEpgMapping(channel.providerId, channel.streamId, channel.id, channel.epgChannelId)
        // A missing title falls back to contentTitle, and the engine resumes only when
        // applyStreamInfo returns true.
        if (viewModel.applyStreamInfo(streamInfo.copy(title = streamInfo.title ?: viewModel.contentTitle), requestId, false)) {
            viewModel.playerEngine.resumeAfterFocusLoss()
        }
    }
}
