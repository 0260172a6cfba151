/*
 * Tunes a channel. It saves the import generation, resolves the stream as LIVE, loads the EPG for
 * live content, fills in a missing title and starts playback, resuming the engine after focus loss
 * only when playback starts.
 */
package app.player.coroutines

import app.playback.Media3PlayerEngine
import app.playback.PlaybackSeekController
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType

suspend fun tuneChannel(viewModel: PlayerViewModel, channel: Channel, providerKey: Long, position: Long) {
    viewModel.settingsRepository.saveImportGeneration(channel.providerId, channel.logicalGroupId, providerKey)
    // A null result ends tuning with nothing started.
    val resolvedChannelData = viewModel.resolveStreamInfo(
        channel.streamUrl,
        channel.id,
        channel.providerId,
        ContentType.LIVE,
    ) ?: return
    // Drop the result if another stream was requested meanwhile
    if (!viewModel.isCurrentRequest(channel.streamUrl, position)) return
    if (viewModel.currentContentType == ContentType.LIVE) {
        PlaybackSeekController.onLiveChannelSelected(viewModel, channel)
        viewModel.loadChannelEpg(
            providerId = channel.providerId,
            streamId = channel.streamId,
            dbChannelId = channel.id,
            epgChannelId = channel.epgChannelId,
        )
    }
    // A missing resolved title falls back to the title already shown.
    val merged =
        resolvedChannelData.copy(
            title = resolvedChannelData.title ?: viewModel.currentTitle,
        )
    // Playback starts paused, and `resumeAfterFocusLoss` is called only when `startPlayback`
    // reports success.
    if (viewModel.startPlayback(merged, position, playWhenReady = false)) {
        (viewModel.playerEngine() as Media3PlayerEngine).resumeAfterFocusLoss()
    }
}
