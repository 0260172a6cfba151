package app.playback

import android.content.Context
import androidx.media3.common.VideoSize
import androidx.media3.ui.PlayerView
import com.bririro.domain.model.StreamInfo
import com.bririro.domain.model.VideoFormat
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A player the screens drive: one stream at a time, its state as flows. The main engine backs the
 * player screen, the auxiliary one the previews and the multiview tiles; [Media3PlayerEngine] is
 * the implementation.
 */
interface PlayerEngine : PlayerCallbacks {
    val playbackState: StateFlow<PlayerState>
    val playbackStateFlow: StateFlow<PlayerState>
    /** Whether the engine is muted. */
    val mutedState: StateFlow<Boolean>
    val isPlaying: StateFlow<Boolean>
    val positionMs: StateFlow<Long>
    val duration: StateFlow<Long>
    val bufferedPositionMs: StateFlow<Long>
    val videoFormat: StateFlow<VideoFormat>
    val videoSize: StateFlow<VideoSize>
    val audioTracks: StateFlow<List<PlayerTrack>>
    val subtitleTracks: StateFlow<List<PlayerTrack>>
    val playbackSpeed: StateFlow<Float>
    /** The last fatal failure of the current stream; null while it plays. */
    val error: StateFlow<PlayerFailure?>
    /** Every failure and retry notice as it happens. */
    val playerEvents: SharedFlow<PlayerEvent>

    fun play(stream: StreamInfo, startPositionMs: Long? = null, playWhenReady: Boolean = true)
    fun play()
    fun pause()
    fun stop()
    fun release()
    fun seekTo(positionMs: Long)
    fun seekToLiveEdge()
    fun setVolume(volume: Float)
    fun setMuted(muted: Boolean)
    fun setPlaybackSpeed(speed: Float)
    fun setAvOffset(offsetMs: Int)
    fun resumeAfterFocusLoss()
    fun selectAudioTrack(trackId: String)
    fun selectSubtitleTrack(trackId: String?)

    fun createPlayerView(context: Context, resizeMode: ResizeMode, surfaceType: SurfaceType): PlayerView
    fun updatePlayerView(view: PlayerView, resizeMode: ResizeMode)
    fun attachPlayerView()
    fun detachPlayerView()
    /** Binds the video output again to the view attached now (its surface may have been replaced). */
    fun reattachVideoOutput()
}

/** Whether the engine is muted (Media3PlayerEngine holds it as the field the given Java collectors read). */
val PlayerEngine.volumeStateFlow: StateFlow<Boolean> get() = mutedState
