/*
 * Records the video format of a live channel once per distinct channel and format. It reads the
 * playback and format states once and requires live content, a READY state and a non-empty format.
 * It then resolves the target channel id and launches a LiveQualityRecorder whenever the key
 * differs from the one last stored.
 */
package app.player.coroutines

import androidx.compose.runtime.State
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.VideoFormat
import app.playback.PlayerState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class VariantSyncJob(
    private val viewModel: PlayerViewModel,
    private val playbackState: State<PlayerState>,
    private val videoFormat: State<VideoFormat>,
) {
    suspend fun run() {
        val currentPlaybackState = playbackState.value
        val currentVideoFormat = videoFormat.value
        if (viewModel.contentType != ContentType.LIVE ||
            currentPlaybackState != PlayerState.READY ||
            currentVideoFormat.isEmpty()
        ) {
            return
        }

        val activeChannel = viewModel.channel.value ?: return
        val resolvedChannel = PlayerUtils2.resolveChannel(activeChannel) ?: return
        // A positive selected variant id wins, otherwise the resolved channel's own id is used;
        // for example, selectedVariantId 0 and id 42 gives 42.
        val targetChannelId = resolvedChannel.selectedVariantId.takeIf { it > 0L } ?: resolvedChannel.id
        // If that id is not positive either, nothing is recorded.
        if (targetChannelId <= 0L) {
            return
        }
        // Each distinct format of a channel is recorded only once in a row.
        val variantKey = "$targetChannelId|${currentVideoFormat.width}|${currentVideoFormat.height}|${currentVideoFormat.bitrate}|${currentVideoFormat.frameRate}"
        if (variantKey == viewModel.lastVariantKey) {
            return
        }

        // Stored before launching, so a repeat call with the same format returns early even while
        // the recorder is still running or after it fails.
        viewModel.lastVariantKey = variantKey
        // Launched rather than awaited, so run returns at once and the recorder is not cancelled
        // with the caller's coroutine.
        viewModel.viewModelScope.launch {
            LiveQualityRecorder(viewModel, targetChannelId, currentVideoFormat).run()
        }
    }
}
