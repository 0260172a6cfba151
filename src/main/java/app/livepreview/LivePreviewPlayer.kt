package app.livepreview

import app.playback.Media3PlayerEngine
import app.playback.PlayerEngine
import app.playback.PlayerState
import com.bririro.domain.model.Channel
import com.bririro.domain.model.StreamInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.jvm.Volatile

/**
 * Drives preview playback on one engine shared with other callers.
 */
class LivePreviewPlayer(
    val sharedEngine: PlayerEngine
) {
    private val _engineState = MutableStateFlow<PlayerEngine?>(sharedEngine)

    private val _channelState = MutableStateFlow<Channel?>(null)

    private val _busyFlag = MutableStateFlow<Boolean>(false)

    private val _errorState = MutableStateFlow<String?>(null)

    // What the preview's screens read: the engine, the channel it plays, whether it is starting, its error.
    val engineState: StateFlow<PlayerEngine?> = _engineState.asStateFlow()

    /** The engine the preview plays on now, as the home's start follows it (InitialLoadCollector). */
    val activeEngine: StateFlow<PlayerEngine?> get() = engineState
    val channelState: StateFlow<Channel?> = _channelState.asStateFlow()
    /** The channel playing, as the guide reads it to open on its category (EpgInitLoader). */
    val currentChannel: StateFlow<Channel?> get() = channelState
    val busyFlag: StateFlow<Boolean> = _busyFlag.asStateFlow()
    val errorState: StateFlow<String?> = _errorState.asStateFlow()

    fun player(): PlayerEngine = sharedEngine

    fun startPlayback(channel: Channel, streamInfo: StreamInfo) = start(channel, streamInfo)

    /** [startPlayback] as the home's preview loader calls it, with the engine it hands in (the preview's shared engine). */
    fun startPlayback(channel: Channel, streamInfo: StreamInfo, @Suppress("UNUSED_PARAMETER") engine: app.playback.PlayerCallbacks) =
        start(channel, streamInfo)

    @Volatile
    var isActive: Boolean = false
        internal set

    @Volatile
    var isPrepared: Boolean = false
        private set

    fun start(channel: Channel, streamInfo: StreamInfo) {
        // Skips restarting when the same channel is already loaded and the engine is not idle, so
        // repeated calls do not interrupt playback.
        if (_channelState.value?.id == channel.id && (sharedEngine as Media3PlayerEngine).playbackState.value != PlayerState.IDLE) {
            return
        }
        _busyFlag.value = true
        _errorState.value = null
        _channelState.value = channel
        (sharedEngine as Media3PlayerEngine).stop()
        sharedEngine.play(streamInfo)
        // Preview forces full volume and resumes in case focus loss had paused it.
        sharedEngine.setVolume(1.0f)
        sharedEngine.resumeAfterFocusLoss()
        _busyFlag.value = false
    }
}
