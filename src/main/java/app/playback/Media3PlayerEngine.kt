package app.playback

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.VideoSize
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import app.player.PlayerEventListener
import app.playback.rewind.LiveRewindManager
import app.playback.rewind.LiveTimeshiftState
import app.playback.rewind.RewindOptions
import app.playback.rewind.RewindStatus
import app.playback.rewind.StreamRequest
import app.source.MediaSourceProvider
import app.source.StreamProfile
import com.bririro.app.R
import com.bririro.domain.model.DecoderMode
import com.bririro.domain.model.StreamInfo
import com.bririro.domain.model.StreamType
import com.bririro.domain.model.VideoFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * The Media3 engine: one ExoPlayer on the main thread, fed through HTTP data sources with each
 * stream's headers and user agent. Its [PlayerEventListener] (kind 1) maps the player's state,
 * tracks and errors onto the flows here and runs the retry ladder; the view helpers bind the
 * player to the PlayerView the screens inflate from player_view_surface / player_view_texture.
 */
class Media3PlayerEngine(
    val context: Context,
    val okHttpClient: OkHttpClient,
) : PlayerEngine {

    /** Audio focus as the engine sees it: [enabled] engines pause on loss; [ducked] while lowered. */
    class AudioFocusManager {
        var enabled: Boolean = true
        var ducked: Boolean = false
        var pausedByFocusLoss: Boolean = false
        /** Set for engines that play beside others (multiview tiles): they leave the audio focus alone. */
        var suppressed: Boolean = false
    }

    /** Stats polling while the player plays. */
    class PlaybackMonitor(val host: Media3PlayerEngine) {
        val _stats = MutableStateFlow(PlayerStats())
        val stats: StateFlow<PlayerStats> = _stats.asStateFlow()
        var pollJob: Job? = null
        @JvmField
        var keepScreenOn: Boolean = false
        /** Whether the loop samples the stats (the diagnostics setting, off for live: LiveFlagUpdater); positions go on either way. */
        var enabled: Boolean = true

        /** Samples the player once a second: video size, dropped frames, buffered duration. */
        suspend fun runStatsLoop() {
            while (kotlinx.coroutines.currentCoroutineContext().isActive) {
                val player = host.exoPlayer ?: return
                if (!enabled) {
                    host._currentPosition.value = player.currentPosition
                    host._bufferedPosition.value = player.bufferedPosition
                    delay(1_000L)
                    continue
                }
                val video = player.videoFormat
                val audio = player.audioFormat
                _stats.value = _stats.value.copy(
                    videoCodec = video?.sampleMimeType ?: _stats.value.videoCodec,
                    audioCodec = audio?.sampleMimeType ?: _stats.value.audioCodec,
                    width = video?.width?.takeIf { it > 0 } ?: 0,
                    height = video?.height?.takeIf { it > 0 } ?: 0,
                    videoBitrate = video?.bitrate?.takeIf { it > 0 } ?: 0,
                    audioChannelCount = audio?.channelCount?.takeIf { it > 0 } ?: 0,
                    bufferedDurationMs = player.totalBufferedDuration,
                )
                host._currentPosition.value = player.currentPosition
                host._bufferedPosition.value = player.bufferedPosition
                delay(1_000L)
            }
        }
    }

    /** The track lists the listener fills, and the engine's own video choice. */
    class TrackManager {
        val _audioTracks = MutableStateFlow<List<PlayerTrack>>(emptyList())
        val _textTracks = MutableStateFlow<List<PlayerTrack>>(emptyList())
        val _videoTracks = MutableStateFlow<List<PlayerTrack>>(emptyList())
        val audioTracks: StateFlow<List<PlayerTrack>> = _audioTracks.asStateFlow()
        val textTracks: StateFlow<List<PlayerTrack>> = _textTracks.asStateFlow()
        val videoTracks: StateFlow<List<PlayerTrack>> = _videoTracks.asStateFlow()
        var selectedVideoTrackId: String = "__auto__"
    }

    /** Media ids that already had their one software-decoder fallback. */
    class DecoderFallback {
        val attemptedMediaIds: MutableSet<String> = HashSet()
    }

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @JvmField
    var exoPlayer: ExoPlayer? = null
    /** The player, for callers compiled against the earlier accessor. */
    @JvmName("getExoPlayer")
    fun exoPlayerOrNull(): ExoPlayer? = exoPlayer
    /** The codecs the track selection leaves out (ApplyTracksContinuation sets them). */
    @JvmField
    var codecFilter: Set<*> = emptySet<String>()
    /** When a video frame last rendered (FrameRenderedListener stamps it), for the stall watchdog. */
    val bufferTracker = BufferTracker()
    private val listener = PlayerEventListener(1, this)

    val _playbackState = MutableStateFlow(PlayerState.IDLE)
    override val playbackState: StateFlow<PlayerState> = _playbackState.asStateFlow()
    override val playbackStateFlow: StateFlow<PlayerState> get() = playbackState

    /** Set by the listener's onIsPlayingChanged: the player is actually advancing. */
    val _playingBehindLive = MutableStateFlow(false)
    override val isPlaying: StateFlow<Boolean> = _playingBehindLive.asStateFlow()
    val playingBehindLive: StateFlow<Boolean> get() = isPlaying
    /** Whether the engine plays (the given PlayerAutoplayAction reads it as a field on leaving the app). */
    @JvmField val playingBehindLiveFlow: StateFlow<Boolean> = _playingBehindLive
    fun getPlayingBehindLiveFlow(): StateFlow<Boolean> = isPlaying

    val _currentPosition = MutableStateFlow(0L)
    override val positionMs: StateFlow<Long> = _currentPosition.asStateFlow()
    /** The position as the overlay host and the player's actions read it. */
    val positionMsFlow: StateFlow<Long> get() = positionMs
    private val _duration = MutableStateFlow(0L)
    override val duration: StateFlow<Long> = _duration.asStateFlow()
    val _bufferedPosition = MutableStateFlow(0L)
    override val bufferedPositionMs: StateFlow<Long> = _bufferedPosition.asStateFlow()
    private val _videoFormat = MutableStateFlow(VideoFormat())
    /** The picture of the stream's video track (its size and pixel shape), empty while there is none. */
    override val videoFormat: StateFlow<VideoFormat> = _videoFormat.asStateFlow()
    private val _videoSize = MutableStateFlow(VideoSize.UNKNOWN)
    override val videoSize: StateFlow<VideoSize> = _videoSize.asStateFlow()
    private val _playbackSpeed = MutableStateFlow(1f)
    override val playbackSpeed: StateFlow<Float> = _playbackSpeed.asStateFlow()
    private val _volume = MutableStateFlow(1f)
    private val _muted = MutableStateFlow(false)
    /** Whether the engine is muted (the multiview keeps all but one tile muted). */
    @JvmField val volumeStateFlow: StateFlow<Boolean> = _muted.asStateFlow()
    override val mutedState: StateFlow<Boolean> get() = volumeStateFlow
    val _mediaTitle = MutableStateFlow<String?>(null)
    val mediaTitle: StateFlow<String?> = _mediaTitle.asStateFlow()
    val _retryStatus = MutableStateFlow<PlayerRetryStatus?>(null)
    val retryStatus: StateFlow<PlayerRetryStatus?> = _retryStatus.asStateFlow()
    private val _status = MutableStateFlow<String?>(null)
    /** A short line on what the engine is doing (retrying, rewind buffering ...), null when nothing is. */
    val statusText: StateFlow<String?> = _status.asStateFlow()
    val playbackStatus: StateFlow<String?> get() = statusText
    /** [playerEvents] under the name the player's event collector reads. */
    val playbackEvents: SharedFlow<PlayerEvent> get() = playerEvents

    /** Failures as the listener reports them (each one final for the stream); the latest is kept in [error]. */
    val _errors = MutableSharedFlow<PlayerFailure>(extraBufferCapacity = 8, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val _error = MutableStateFlow<PlayerFailure?>(null)
    override val error: StateFlow<PlayerFailure?> = _error.asStateFlow()
    val playerError: StateFlow<PlayerFailure?> get() = error
    private val _events = MutableSharedFlow<PlayerEvent>(extraBufferCapacity = 8, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val playerEvents: SharedFlow<PlayerEvent> = _events.asSharedFlow()

    @JvmField
    val playbackMonitor = PlaybackMonitor(this)
    val trackManager = TrackManager()
    val audioFocusManager = AudioFocusManager()
    val decoderFallback = DecoderFallback()
    override val audioTracks: StateFlow<List<PlayerTrack>> get() = trackManager.audioTracks
    override val subtitleTracks: StateFlow<List<PlayerTrack>> get() = trackManager.textTracks

    // Stream and retry state the listener reads and writes.
    var currentStream: StreamInfo? = null
    var currentMediaId: String? = null
    var mediaSourceProvider: MediaSourceProvider? = null
    var streamProfile: StreamProfile? = null
    var streamType: StreamType = StreamType.UNKNOWN
    var requestedDecoderMode: DecoderMode = DecoderMode.AUTO
    var reconnectJob: Job? = null
    var retryCount: Int = 0
    var recoveryInProgress: Boolean = false
    var lastReconnectMs: Long = 0L
    var playGeneration: Int = 0
    var audioCodecErrorReported: Boolean = false
    var pausedBehindLive: Boolean = false
    var backwardReadySettlePending: Boolean = false
    var pendingResumeMs: Long? = null
    var audioEnabled: Boolean = true
    var adaptiveEnabled: Boolean = true
    private var mediaSessionEnabled: Boolean = true
    private var avOffsetMs: Int = 0

    // Local live rewind: the capture of the live stream that plays (prepareSourceAction starts it), the rewound
    // playback of what it captured (localRewindTask) and the way back to live (clearStateAction).
    private var liveRewindManager: LiveRewindManager? = null
    /** Made when first asked for, so engines that never rewind (multiview tiles) register nothing. */
    val liveRewind: LiveRewindManager
        get() = liveRewindManager ?: LiveRewindManager(context.applicationContext ?: context, RewindOptions(okHttpClient)).also { liveRewindManager = it }
    val timeshiftState: StateFlow<LiveTimeshiftState> get() = liveRewind.state
    /** The live stream the rewind was started for (the stream that the rewound playback replaces). */
    var pendingSourceStream: StreamInfo? = null
    /** True while the player plays the local rewind instead of the live stream. */
    var localRewindActive: Boolean = false
    /** Where the rewound playback starts once it is ready, and whether it plays then. */
    var pendingStartPosition: Long? = null
    var pendingPlayWhenReady: Boolean = true
    private var lastRewindRequest: StreamRequest? = null

    /** Starts (or, when [request] is off, stops) capturing the live stream that plays for local rewind. */
    fun startLiveRewind(channelId: String, request: StreamRequest) {
        val stream = pendingSourceStream ?: return
        // Off and never started: nothing to stop (most plays, as the setting is off by default).
        if (!request.enabled && liveRewindManager == null) return
        lastRewindRequest = request
        scope.launch { prepareSourceAction(stream, channelId, request) }
    }

    /** Goes back on a live stream: plays what the rewind captured, [behindLiveMs] behind its live edge. */
    fun rewindLive(behindLiveMs: Long): Boolean {
        val stream = pendingSourceStream ?: return false
        val state = liveRewind.state.value
        if (localRewindActive || state.status != RewindStatus.LIVE || state.bufferedDurationMs <= 0L) return false
        scope.launch {
            localRewindTask(stream, (state.bufferedDurationMs - behindLiveMs).coerceAtLeast(0L), playAfterRewind = true, playWhenReady = true)
        }
        return true
    }

    /** From the rewound playback back to the live stream; its capture starts again. */
    fun leaveLocalRewind() {
        val stream = pendingSourceStream ?: return
        localRewindActive = false
        pendingStartPosition = null
        scope.launch {
            clearStateAction(true, stream)
            lastRewindRequest?.let { prepareSourceAction(stream, stream.url, it) }
        }
    }

    // The view this engine renders into.
    private var playerView: PlayerView? = null

    // ── The stall watchdog's view of the engine (StallWatchdog.kt; started with the first stream) ──────────────
    /** The decoder diagnostics the watchdog publishes, beside the stats the monitor samples. */
    val decoderCapsState: MutableStateFlow<PlayerStats> get() = playbackMonitor._stats
    /** No stream is in hand (stopped or released). */
    val idle: Boolean get() = currentStream == null
    /** The video decoder in use (the player reports it when it starts one). */
    var sourceFormat: String = "Unknown"
    /** The decoder order the player is built with; [decoderPolicyOverride] keeps a recovery's choice for the next player. */
    var activePolicy: DecoderPolicy = DecoderPolicy.AUTO
    var decoderPolicyOverride: DecoderPolicy? = null
    private val _surfaceViewState = MutableStateFlow(SurfaceType.SURFACE_VIEW)
    /** The kind of surface the player's view renders into. */
    val surfaceViewState: StateFlow<SurfaceType> = _surfaceViewState.asStateFlow()

    /** The picture's state for a multiview slot (the given SlotStateCollector): state, format, failure and dynamic range. */
    val surfaceState: kotlinx.coroutines.flow.Flow<SlotSurfaceState>
        get() = kotlinx.coroutines.flow.combine(playbackState, videoFormat, error) { state, video, failure ->
            val format = exoPlayer?.videoFormat
            val dolbyVision = format?.sampleMimeType == androidx.media3.common.MimeTypes.VIDEO_DOLBY_VISION
            val range = when {
                format == null -> null
                dolbyVision -> "Dolby Vision"
                format.colorInfo?.colorTransfer == androidx.media3.common.C.COLOR_TRANSFER_ST2084 -> "HDR10"
                format.colorInfo?.colorTransfer == androidx.media3.common.C.COLOR_TRANSFER_HLG -> "HLG"
                else -> "SDR"
            }
            SlotSurfaceState(state, video, failure, range, if (dolbyVision) (if (format?.codecs != null) "profile ${format.codecs}" else "base layer") else null)
        }
    /** Video stalls seen, and the recovery rung of the current run of them. */
    var errorCount: Int = 0
    var reconnectAttempts: Int = 0
    val surfaceBinder = SurfaceBinder(this)
    /** Stalls recorded per device and video codec ([buildCompatibilityKey]). */
    val mediaStatsCollector: MutableMap<String, Int> = java.util.concurrent.ConcurrentHashMap()
    /** Failures the watchdog reports; they go out on the engine's errors. */
    val errorEvents = kotlinx.coroutines.channels.Channel<PlayerFailure>(kotlinx.coroutines.channels.Channel.BUFFERED)
    private var watchdogJob: Job? = null

    /** Binds the engine's view to a player (null detaches it). */
    class SurfaceBinder(private val engine: Media3PlayerEngine) {
        fun bind(player: ExoPlayer?) {
            engine.playerView?.player = player
        }
    }

    /** The device and video codec a stall is recorded under; null while no video format is known. */
    fun buildCompatibilityKey(): String? {
        val mime = exoPlayer?.videoFormat?.sampleMimeType ?: return null
        return "${android.os.Build.MANUFACTURER}/${android.os.Build.MODEL}/$mime"
    }

    /** Records a stall under [key] in [player] (the engine's stall counts). */
    suspend fun runCompatibilityRecovery(player: MutableMap<String, Int>, key: String) {
        player.merge(key, 1, Int::plus)
    }

    /** The next view renders into a TextureView, the surface that plays on most devices. */
    fun updateSurfaceView() {
        _surfaceViewState.value = SurfaceType.TEXTURE_VIEW
    }

    /** The surface the next view renders into (the player's surface setting). */
    fun setSurfaceType(type: SurfaceType) {
        _surfaceViewState.value = type
    }

    /** Lets the player go, keeping what plays: the next prepare builds a new one with the current decoder policy. */
    fun releasePlayer() {
        playerView?.player = null
        exoPlayer?.release()
        exoPlayer = null
    }

    init {
        scope.launch { for (failure in errorEvents) _errors.emit(failure) }
        scope.launch {
            _errors.collect { failure ->
                _error.value = failure
                _events.tryEmit(ErrorEvent(failure.message.orEmpty()))
            }
        }
    }

    private fun player(): ExoPlayer = exoPlayer ?: ExoPlayer.Builder(context)
        .setMediaSourceFactory(DefaultMediaSourceFactory(context))
        .also { builder -> startupLoadControl()?.let(builder::setLoadControl) }
        .also { builder ->
            // A recovery's decoder order (the stall watchdog's) applies to the player built after it.
            val policy = decoderPolicyOverride ?: activePolicy
            if (policy != DecoderPolicy.AUTO) {
                builder.setRenderersFactory(androidx.media3.exoplayer.DefaultRenderersFactory(context).setMediaCodecSelector(policy.codecSelector()))
            }
        }
        .build()
        .also {
            it.addListener(listener)
            it.setVideoFrameMetadataListener(FrameRenderedListener(this))
            it.addAnalyticsListener(object : androidx.media3.exoplayer.analytics.AnalyticsListener {
                override fun onPlaybackStateChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime, state: Int) {
                    // The rewound playback starts where the user went back to, once the local playlist is loaded.
                    val start = pendingStartPosition
                    if (state == androidx.media3.common.Player.STATE_READY && localRewindActive && start != null) {
                        pendingStartPosition = null
                        it.seekTo(start)
                        it.playWhenReady = pendingPlayWhenReady
                    }
                }

                override fun onVideoDecoderInitialized(
                    eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime, decoderName: String,
                    initializedTimestampMs: Long, initializationDurationMs: Long,
                ) {
                    sourceFormat = decoderName
                }

                override fun onVideoSizeChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime, videoSize: VideoSize) {
                    _videoSize.value = videoSize
                    if (videoSize.width > 0 && videoSize.height > 0) {
                        _videoFormat.value = _videoFormat.value.copy(
                            width = videoSize.width, height = videoSize.height, pixelWidthHeightRatio = videoSize.pixelWidthHeightRatio,
                        )
                    }
                }

                override fun onTracksChanged(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime, tracks: androidx.media3.common.Tracks) {
                    // The selected video track's own description; a size the decoder already reported is kept. A video
                    // group that no renderer took (none selected) still describes the picture by its first track.
                    val group = tracks.groups.firstOrNull { group -> group.type == C.TRACK_TYPE_VIDEO && group.isSelected }
                        ?: tracks.groups.firstOrNull { group -> group.type == C.TRACK_TYPE_VIDEO }
                    val format = if (group == null) null else (if (group.isSelected) it.videoFormat else null)
                        ?: group.getTrackFormat((0 until group.length).firstOrNull(group::isTrackSelected) ?: 0)
                    val size = _videoSize.value
                    val sized = size.width > 0 && size.height > 0
                    _videoFormat.value = if (format == null) VideoFormat() else VideoFormat(
                        width = if (sized) size.width else format.width.coerceAtLeast(0),
                        height = if (sized) size.height else format.height.coerceAtLeast(0),
                        bitrate = format.bitrate.coerceAtLeast(0), frameRate = format.frameRate.coerceAtLeast(0f),
                        pixelWidthHeightRatio = if (sized) size.pixelWidthHeightRatio else format.pixelWidthHeightRatio,
                    )
                }
            })
            it.volume = if (_muted.value || !audioEnabled) 0f else _volume.value
            playerView?.player = it
            exoPlayer = it
        }

    fun isLive(): Boolean = streamProfile?.isLive ?: (exoPlayer?.isCurrentMediaItemLive == true)

    override fun play(stream: StreamInfo, startPositionMs: Long?, playWhenReady: Boolean) {
        playGeneration++
        retryCount = 0
        recoveryInProgress = false
        audioCodecErrorReported = false
        _error.value = null
        _retryStatus.value = null
        decoderFallback.attemptedMediaIds.clear()
        pendingSourceStream = stream
        localRewindActive = false
        pendingStartPosition = null
        val live = stream.streamType == StreamType.HLS || stream.streamType == StreamType.MPEG_TS ||
            Regex("/(live|timeshift)/").containsMatchIn(stream.url) || stream.url.substringBefore('?').endsWith(".ts")
        streamProfile = StreamProfile(isLive = live)
        mediaSourceProvider = MediaSourceProvider(streamProfile!!)
        prepareStream(stream, resetAttempts = true, startPosition = startPositionMs, playWhenReady = playWhenReady)
    }

    /**
     * (Re)prepares [stream] on the player: a data source with the stream's headers, the media item
     * and the start position. A retry keeps [retryCount] unless [resetAttempts].
     */
    fun prepareStream(stream: StreamInfo, resetAttempts: Boolean = true, startPosition: Long? = null, playWhenReady: Boolean = true) {
        if (resetAttempts) retryCount = 0
        currentStream = stream
        // The stall watchdog samples playback from the first stream on.
        if (watchdogJob?.isActive != true) watchdogJob = scope.launch { stallWatchdog() }
        currentMediaId = stream.url
        streamType = stream.streamType
        if (isLive()) lastReconnectMs = System.currentTimeMillis()
        val player = player()
        val http = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)
            .setDefaultRequestProperties(stream.headers)
        stream.userAgent?.let { http.setUserAgent(it) }
        player.setMediaSource(
            // Recordings are files: the default source reads file and content addresses, HTTP through [http].
            DefaultMediaSourceFactory(DefaultDataSource.Factory(context, http)).createMediaSource(
                MediaItem.Builder()
                    .setUri(Uri.parse(stream.url))
                    .setMediaId(stream.url)
                    .setMimeType(liveFormatMimeType())
                    .setMediaMetadata(MediaMetadata.Builder().setTitle(stream.title).build())
                    .build()
            ),
            startPosition ?: C.TIME_UNSET,
        )
        player.playWhenReady = playWhenReady
        player.prepare()
        updatePlaybackStatus(null)
    }

    /** Updates the status line and the duration the player now knows. */
    fun updatePlaybackStatus(message: String?) {
        _status.value = message ?: _retryStatus.value?.let { "Reconnecting (${it.attempt}/${it.maxAttempts})" }
        val player = exoPlayer ?: return
        player.duration.takeIf { it != C.TIME_UNSET && it > 0 }?.let { _duration.value = it }
        _currentPosition.value = player.currentPosition
        _bufferedPosition.value = player.bufferedPosition
        if (_playbackState.value == PlayerState.READY && player.isPlaying) _playbackState.value = PlayerState.READY
    }

    override fun play() {
        exoPlayer?.play()
    }

    /** A stream the player prepared paused starts playing (LiveStreamLoader, once it is the current request's). */
    fun onStreamStarted() = play()

    override fun pause() {
        val player = exoPlayer ?: return
        // The position where it stops is published first, for whoever saves it on the pause.
        _currentPosition.value = player.currentPosition
        player.pause()
    }

    override fun stop() {
        playGeneration++
        reconnectJob?.cancel()
        reconnectJob = null
        exoPlayer?.stop()
        exoPlayer?.clearMediaItems()
        currentStream = null
        _playbackState.value = PlayerState.IDLE
    }

    override fun release() {
        // A released engine publishes no more state: the screens still collecting its flows keep the last one
        // (a change here would reach a composition that is no longer driven, and stall its dispatcher).
        exoPlayer?.removeListener(listener)
        playGeneration++
        watchdogJob?.cancel()
        reconnectJob?.cancel()
        reconnectJob = null
        currentStream = null
        playerView?.player = null
        playerView = null
        liveRewindManager?.let { manager -> manager.scope.launch { manager.disable() } }
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun seekTo(positionMs: Long) {
        exoPlayer?.seekTo(positionMs.coerceAtLeast(0L))
        _currentPosition.value = positionMs.coerceAtLeast(0L)
    }

    override fun seekToLiveEdge() {
        pausedBehindLive = false
        if (localRewindActive) {
            leaveLocalRewind()
            return
        }
        exoPlayer?.seekToDefaultPosition()
        exoPlayer?.play()
    }

    override fun setVolume(volume: Float) {
        _volume.value = volume
        exoPlayer?.volume = if (audioEnabled && !_muted.value) volume else 0f
    }

    override fun setMuted(muted: Boolean) {
        _muted.value = muted
        exoPlayer?.volume = if (audioEnabled && !muted) _volume.value else 0f
    }

    override fun setPlaybackSpeed(speed: Float) {
        _playbackSpeed.value = speed
        exoPlayer?.playbackParameters = PlaybackParameters(speed)
    }

    override fun setAvOffset(offsetMs: Int) {
        avOffsetMs = offsetMs
    }

    fun setScrubbing(scrubbing: Boolean) {
        exoPlayer?.setSeekParameters(
            if (scrubbing) androidx.media3.exoplayer.SeekParameters.CLOSEST_SYNC else androidx.media3.exoplayer.SeekParameters.DEFAULT
        )
    }

    fun setMediaSessionEnabled(enabled: Boolean) {
        mediaSessionEnabled = enabled
    }

    /** Plays on when a focus loss (or a caller's stop) left the player paused. */
    override fun resumeAfterFocusLoss() {
        audioFocusManager.pausedByFocusLoss = false
        val player = exoPlayer ?: return
        if (player.playbackState == androidx.media3.common.Player.STATE_IDLE && currentStream != null) player.prepare()
        player.playWhenReady = true
    }

    /** Plays a renewed address of the current stream from where it is. */
    fun renewUrl(stream: StreamInfo) {
        prepareStream(stream, resetAttempts = false, startPosition = if (isLive()) null else exoPlayer?.currentPosition)
    }

    override fun selectAudioTrack(trackId: String) = selectTrack(C.TRACK_TYPE_AUDIO, trackId)

    override fun selectSubtitleTrack(trackId: String?) {
        val player = exoPlayer ?: return
        if (trackId == null) {
            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build()
        } else {
            selectTrack(C.TRACK_TYPE_TEXT, trackId)
        }
    }

    private fun selectTrack(type: Int, trackId: String) {
        val player = exoPlayer ?: return
        for (group in player.currentTracks.groups) {
            if (group.type != type) continue
            for (index in 0 until group.length) {
                val format = group.mediaTrackGroup.getFormat(index)
                if ((format.id ?: "${group.mediaTrackGroup.hashCode()}_$index") == trackId) {
                    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                        .setTrackTypeDisabled(type, false)
                        .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, index))
                        .build()
                    return
                }
            }
        }
    }

    override fun createPlayerView(context: Context, resizeMode: ResizeMode, surfaceType: SurfaceType): PlayerView {
        // After the watchdog mended the surface (updateSurfaceView), views render into a TextureView.
        val texture = surfaceType == SurfaceType.TEXTURE_VIEW || _surfaceViewState.value == SurfaceType.TEXTURE_VIEW
        val view = LayoutInflater.from(context).inflate(
            if (texture) R.layout.player_view_texture else R.layout.player_view_surface,
            null,
        ) as PlayerView
        view.layoutParams = FrameLayout.LayoutParams(-1, -1)
        view.setShutterBackgroundColor(android.graphics.Color.TRANSPARENT)
        applyResizeMode(view, resizeMode)
        view.useController = showController
        playerView = view
        view.player = exoPlayer
        showsView(view)
        return view
    }

    override fun updatePlayerView(view: PlayerView, resizeMode: ResizeMode) {
        applyResizeMode(view, resizeMode)
        if (playerView !== view) {
            playerView?.player = null
            playerView = view
            showsView(view)
        }
        if (view.player !== exoPlayer) view.player = exoPlayer
    }

    override fun attachPlayerView() {
        playerView?.let { if (it.player !== exoPlayer) it.player = exoPlayer }
    }

    override fun detachPlayerView() {
        playerView?.player = null
    }

    override fun reattachVideoOutput() {
        playerView?.let { it.player = null; it.player = exoPlayer }
    }

    /** Whether the attached view shows Media3's own controls (the player screen draws its own overlay). */
    var showController: Boolean = false
        set(value) {
            field = value
            playerView?.useController = value
        }

    // playbackCo
    /** The live stream format the settings ask for (the given PlaybackStateCollector hands it in). */
    var liveStreamFormatMode: com.bririro.domain.model.LiveStreamFormatMode = com.bririro.domain.model.LiveStreamFormatMode.AUTO

    /** A live stream's container as [liveStreamFormatMode] names it; AUTO (and a file or on-demand item) leaves it to the address. */
    private fun liveFormatMimeType(): String? = if (!isLive()) null else when (liveStreamFormatMode) {
        com.bririro.domain.model.LiveStreamFormatMode.HLS -> androidx.media3.common.MimeTypes.APPLICATION_M3U8
        com.bririro.domain.model.LiveStreamFormatMode.MPEG_TS -> androidx.media3.common.MimeTypes.VIDEO_MP2T
        com.bririro.domain.model.LiveStreamFormatMode.AUTO -> null
    }

    // playA
    /** The subtitle style this engine's views draw (the given PlayerSettingsAction's style kind sets it). */
    val subtitleController = app.subtitle.SubtitleController()

    /** The subtitle controller and the view shown now, as the given PlayerSettingsAction reads them. */
    val viewBinding = PlayerViewBinding(subtitleController)

    /** A view made or taken on draws the subtitles in the current style and is the binding's view. */
    private fun showsView(view: PlayerView) {
        subtitleController.applyTo(view)
        viewBinding.views.value = view
    }

    /** The stored media-session toggle (StageCollector's stage 19) under the name the given PlayerSettingsAction calls. */
    fun setPlaybackParameters(enabled: Boolean) = setMediaSessionEnabled(enabled)

    /** The stored startup buffer in seconds (0: the player's own): the player built next buffers that long before it starts. */
    var bufferSeconds: Int = 0

    private fun startupLoadControl(): androidx.media3.exoplayer.LoadControl? {
        if (bufferSeconds <= 0) return null
        val bufferMs = bufferSeconds * 1000
        return androidx.media3.exoplayer.DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                androidx.media3.exoplayer.DefaultLoadControl.DEFAULT_MIN_BUFFER_MS,
                androidx.media3.exoplayer.DefaultLoadControl.DEFAULT_MAX_BUFFER_MS,
                bufferMs,
                maxOf(bufferMs, androidx.media3.exoplayer.DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS),
            )
            .build()
    }

    companion object {
        /**
         * The stream plays again (READY and playing): a retry run that got it there is over, so
         * its count and status are reset for the next failure.
         */
        fun startCompatibilityRecovery(engine: Media3PlayerEngine, reason: String) {
            if (engine.retryCount == 0 && !engine.recoveryInProgress) return
            android.util.Log.i("Media3PlayerEngine", "recovered reason=$reason attempts=${engine.retryCount}")
            engine.retryCount = 0
            engine.recoveryInProgress = false
            engine._retryStatus.value = null
        }
    }
}
