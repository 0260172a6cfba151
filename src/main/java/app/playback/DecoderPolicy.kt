package app.playback

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import app.multiview.Error
import app.multiview.state.PlaybackState
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Which decoders the engine's player prefers (the stall watchdog switches it between software and
 * hardware, then to COMPATIBILITY). AUTO keeps Media3's own order.
 */
enum class DecoderPolicy {
    AUTO,
    HARDWARE_PREFERRED,
    SOFTWARE_PREFERRED,
    COMPATIBILITY;

    /** Media3's decoder list in this policy's order (software first for SOFTWARE_PREFERRED and COMPATIBILITY). */
    fun codecSelector(): MediaCodecSelector = if (this == AUTO) MediaCodecSelector.DEFAULT else
        MediaCodecSelector { mimeType, secure, tunneling ->
            MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, secure, tunneling)
                .sortedBy { info: MediaCodecInfo -> if (info.softwareOnly == (this == HARDWARE_PREFERRED)) 1 else 0 }
        }
}

/** The engine's log lines name streams without their credentials. */
object PlaybackLog {
    /** [url] with its user information, query and all but the last path segment left out. */
    fun redactUrl(url: String?): String {
        if (url.isNullOrBlank()) return ""
        val uri = android.net.Uri.parse(url)
        val host = uri.host ?: return "…/${url.substringBefore('?').substringAfterLast('/')}"
        return "${uri.scheme}://$host/…/${uri.lastPathSegment.orEmpty()}"
    }
}

/**
 * A playback failure the engine's watchdog reports on its error events (the video decoder stalled for good); in its
 * second form (the given startSharedPlayback's), the collector of the shared engine's state for a dynamic multiview
 * tile: the tile shows buffering, playing or the failure; a failure ends the collection ([scope]'s).
 */
class PlaybackCollector(message: String) : PlayerFailure(message), FlowCollector<PlayerState> {
    private var viewModel: DynamicMultiViewViewModel? = null
    private var channelId: Long = 0L
    private var scope: CoroutineScope? = null

    constructor(viewModel: DynamicMultiViewViewModel, channelId: Long, engine: PlayerCallbacks, scope: CoroutineScope) :
        this("shared playback of $channelId") {
        this.viewModel = viewModel
        this.channelId = channelId
        this.scope = scope
    }

    override suspend fun emit(value: PlayerState) {
        val viewModel = viewModel ?: return
        val state = when (value) {
            PlayerState.BUFFERING -> PlaybackState.Buffering
            PlayerState.READY, PlayerState.PLAYING -> PlaybackState.Playing
            PlayerState.ERROR -> Error("Playback failed")
            else -> return
        }
        viewModel.updateTile(channelId) { copy(playbackState = state) }
        if (value == PlayerState.ERROR) scope?.cancel()
    }
}
