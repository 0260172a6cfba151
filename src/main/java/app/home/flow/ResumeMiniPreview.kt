/*
 * Brings back the home-screen mini-preview when a provider is selected. It takes the last channel
 * from the current preview channel, or failing that from the newest live playback-history entry.
 * It starts a preview on that channel when it differs from the selected one or the player is idle.
 * Otherwise it reattaches the existing Media3 engine and updates the UI state.
 */
package app.home.flow

import android.util.Log
import app.playback.Media3PlayerEngine
import app.playback.PlayerCallbacks
import app.playback.PlayerState
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.first

/**
 * Resumes the mini-preview for the current provider/last channel.
 */
class ResumeMiniPreview(
    private val viewModel: HomeViewModel,
    private val playerController: PlayerCallbacks
) {
    suspend fun run() {
        val provider = viewModel.uiState.value.provider ?: return
        val providerId = provider.id
        val previousPreviewChannel: Channel? = viewModel.previewState.channelFlow.value
        // Last live channel from the playback history, looked up even when a preview channel is known
        val historyChannelId = runCatching {
            viewModel.contentRepository.getPlaybackHistory(1, providerId)
                .first()
                .firstOrNull { it.contentType == ContentType.LIVE }?.contentId
        }.getOrNull()
        val lastChannelId = previousPreviewChannel?.id ?: historyChannelId
        val activeChannelId = viewModel.uiState.value.selectedChannelId
        val playerIdleBeforePreview = HomeViewModel.isPlayerIdle(playerController)

        // Example: with selected 5, last 5 and a playing player, this is skipped and the engine
        // resumes. With selected 5 and last 7, a preview starts on 7.
        if (lastChannelId != null && (activeChannelId != lastChannelId || playerIdleBeforePreview)) {
            // Lookup falls back from the preview state to the loaded channel list, then to the
            // repository. A failed or empty query gives null and falls through to resuming.
            val previewChannel =
                previousPreviewChannel
                    ?: viewModel.channels.value.find { it.id == lastChannelId }
                    ?: runCatching {
                        viewModel.channelRepository.observeChannelsByIds(listOf(lastChannelId)).first().first()
                    }.getOrNull()
            if (previewChannel != null) {
                Log.i(
                    "HomeViewModel",
                    "resumePreview switching mini-preview: $activeChannelId → ${previewChannel.id} " +
                        "(${previewChannel.name}) idle=$playerIdleBeforePreview"
                )
                viewModel.startPreview(previewChannel, isUserInitiated = true)
                return
            }
        }

        val engine = playerController as Media3PlayerEngine
        engine.resumeAfterFocusLoss()
        engine.attachPlayerView()
        while (true) {
            val s = viewModel.uiState.value
            val new = s.copy(
                playerController = playerController,
                previewLoading = engine.playbackStateFlow.value == PlayerState.IDLE ||
                    engine.playbackStateFlow.value == PlayerState.BUFFERING,
                previewStatusMessage = null
            )
            if (viewModel.uiState.compareAndSet(s, new)) break
        }
    }
}
