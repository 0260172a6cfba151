package com.bririro.app.ui.screens.player

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.DuckTrackIds
import app.auth.DuckTrackSync
import app.auth.Episode2
import app.auth.MediaItem
import app.auth.Movie2
import app.command.RecordingScheduler
import app.library.browse.SeriesRepository
import app.livepreview.LivePreviewController
import app.livepreview.LivePreviewPlayer
import app.livepreview.WatchLiveSession
import app.playback.ErrorEvent
import app.playback.PlaybackSeekController
import app.playback.PlayerCallbacks
import app.playback.PlayerEngine
import app.playback.PlayerState
import app.player.ChannelOverlayState
import app.player.coroutines.LiveHistoryRecorder
import app.player.coroutines.LiveReconnectJob
import app.player.coroutines.NumericChannelInputState
import app.player.coroutines.AutoPlayCountdownUiState
import app.player.coroutines.PlaybackStartContinuation
import app.player.coroutines.PlayerNoticeAction
import app.player.coroutines.PlayerNoticeState
import app.player.coroutines.ProgramTitleMonitor
import app.player.coroutines.loadStream as loadStreamOfSession
import app.player.coroutines.ProviderCoroutine
import app.player.coroutines.RecoveryType
import app.player.coroutines.ResumePromptState
import app.player.coroutines.StreamThumbnails
import app.player.coroutines.TimeshiftPositionReporter
import app.player.coroutines.channelNumberCommitJob
import app.player.coroutines.clearNowPlaying
import app.player.coroutines.observeChannelPreferences
import app.player.coroutines.loadChannel
import app.player.coroutines.handleChannelError
import app.player.coroutines.openCatchUpStream
import app.recording.RecordingManager
import app.settings.ContentSettingsRepository
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Episode
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Program
import com.bririro.domain.model.Result
import com.bririro.domain.model.StreamInfo
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.EpgRepository
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.LiveSourceRepository
import com.bririro.domain.repository.MovieRepository
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.domain.repository.ProviderRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filterNotNull
import app.player.coroutines.initPlayback
import app.settings.dataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.launch

/**
 * The player screen's state: what plays (a live channel with its list for zapping, a movie or an
 * episode), on the main [PlayerEngine] that the graph hands in as [playerCallbacks]. Opening
 * content resolves its stream and prepares it through [PlaybackStartContinuation]; live channels
 * zap by up/down and by typed numbers, show the guide's now/next in the overlay and reconnect
 * through the recovery path ([handleChannelError]) when the stream fails; on-demand content offers
 * to resume from its saved position and writes its progress to the history.
 *
 * The constructor takes what the graph (ViewModelFactoryProvider, key 17) passes, in its order.
 */
class PlayerViewModel(
    val playerCallbacks: PlayerCallbacks,
    val epgRepository: EpgRepository,
    val channelRepository: ChannelRepository,
    val movieRepository: MovieRepository,
    val seriesRepository: SeriesRepository,
    val favoriteRepository: FavoriteRepository,
    val playbackHistoryRepository: PlaybackHistoryRepository,
    val providerRepository: ProviderRepository,
    val liveSourceRepository: LiveSourceRepository,
    val settingsRepository: ContentSettingsRepository,
    val searchInputRepository: Any,
    val channelHistory: Any,
    val recordingScheduler: RecordingScheduler,
    val recordingManager: RecordingManager,
    val reminderManager: Any,
    val playerPreferences: Any,
    val trackInfoProvider: Any,
    val sessionStore: Any,
    val gameCardComposables: Any,
    val streamThumbnails: StreamThumbnails,
    val livePreviewController: LivePreviewController,
    val livePreviewPlayer: LivePreviewPlayer,
    val watchLiveSession: WatchLiveSession,
    val networkMonitor: Any,
    val duckTrackSync: DuckTrackSync,
) : ViewModel() {
    /** The programme reminders under the name the player's reminder job calls (the graph hands in the ReminderManager). */
    internal val reminderRepository: com.bririro.app.managers.ReminderManager
        get() = reminderManager as com.bririro.app.managers.ReminderManager

    /** Whether the overlay's programme has a recording reminder scheduled (RecordingStateUpdater). */
    val programReminderState = MutableStateFlow(app.guide.ProgramReminderUiState())

    /** The combined M3U profiles (the live sources' repository holds them) under the name the profile jobs call. */
    val combinedProfileRepository: LiveSourceRepository get() = liveSourceRepository

    /** The combined profile the player's list comes from; null while it plays a single provider. */
    var activeCombinedProfileId: Long? = null


    /** A request that waits for its content to be opened (cleared when that content starts). */
    class PendingRequest(val contentId: Long, val providerId: Long, val isActive: Boolean = true)

    class PendingPlaybackTracker {
        var pendingRequest: PendingRequest? = null
    }

    val playerEngine: PlayerEngine = playerCallbacks as PlayerEngine
    fun playerEngine(): PlayerEngine = playerEngine
    val player: PlayerEngine get() = playerEngine

    // What plays now. requestToken identifies the latest request: results of an older one are dropped.
    var currentStreamUrl: String = ""
    var currentContentId: Long = -1L
    var currentProviderId: Long = -1L
    /** What plays (a field: the given PlayerAutoplayAction reads it so). */
    @JvmField var contentType: ContentType = ContentType.LIVE
    var currentContentType: ContentType
        get() = contentType
        set(value) { contentType = value }
    /** [contentType] for callers compiled against its getter. */
    @JvmName("getContentType") fun contentTypeValue(): ContentType = contentType
    val streamType: ContentType get() = currentContentType
    var currentTitle: String = ""
    val contentTitle: String get() = currentTitle
    var currentSeriesId: Long? = null
    var currentSeasonNumber: Int? = null
    var currentEpisodeNumber: Int? = null
    var currentCategoryId: Long = -1L
    var requestToken: Long = 0L
    val lastSessionId: Long get() = requestToken
    val pendingPlaybackTracker = PendingPlaybackTracker()

    // Live channel, the list it zaps through, and the typed channel number.
    private val _currentChannel = MutableStateFlow<Channel?>(null)
    val currentChannel: StateFlow<Channel?> = _currentChannel.asStateFlow()
    val currentChannelFlow: StateFlow<Channel?> get() = currentChannel
    var currentChannelId: Long
        get() = currentChannel.value?.id ?: currentContentId
        set(value) { currentContentId = value }
    private val _channelList = MutableStateFlow<List<Channel>>(emptyList())
    val channelList: StateFlow<List<Channel>> = _channelList.asStateFlow()
    val liveChannels: List<Channel> get() = channelList.value
    var currentChannelIndex: Int = -1
    var pendingChannelNumber: Int = 0
    private var channelNumberJob: Job? = null
    private val _numericInput = MutableStateFlow(NumericChannelInputState())
    /** The channel number being typed, shown on the player until it tunes. */
    val numericInput: StateFlow<NumericChannelInputState> = _numericInput.asStateFlow()
    var reconnectProviderId: Long = -1L

    // Overlay: channel, now and next.
    private val _channelOverlay = MutableStateFlow(ChannelOverlayState())
    val channelOverlay: StateFlow<ChannelOverlayState> = _channelOverlay.asStateFlow()
    private val _currentProgram = MutableStateFlow<Program?>(null)
    val currentProgramFlow: StateFlow<Program?> = _currentProgram.asStateFlow()
    private var overlayJob: Job? = null
    private var epgJob: Job? = null

    // Notices and the recovery state.
    private val _notice = MutableStateFlow<PlayerNoticeState?>(null)
    val playerNotice: StateFlow<PlayerNoticeState?> = _notice.asStateFlow()
    private val _playbackStatus = MutableStateFlow<String?>(null)
    val playbackStatus: StateFlow<String?> = _playbackStatus.asStateFlow()
    private val _playbackError = MutableStateFlow<String?>(null)
    val playbackError: StateFlow<String?> = _playbackError.asStateFlow()
    val currentErrorFlag: Boolean get() = _playbackError.value != null
    var lastRecoveryTitle: String? = null
    var pendingStatus: String? = null
    var liveReconnectJob: Job? = null
    var liveReconnectAttempts: Int = 0
    private val attemptedSources = HashMap<Long, MutableSet<String>>()
    private var catchUpAttempts = 0

    private val _catchUpActive = MutableStateFlow(false)
    /** A programme from the archive plays (seeking is possible, "live" returns to the channel). */
    val isCatchUpActive: StateFlow<Boolean> = _catchUpActive.asStateFlow()
    private val _muted = MutableStateFlow(false)
    val isMuted: StateFlow<Boolean> = _muted.asStateFlow()

    // On-demand content: the resume prompt and the progress written to the history.
    val resumePrompt = MutableStateFlow(ResumePromptState())
    internal var progressJob: Job? = null
    private var nowPlayingJob: Job? = null

    // Series: the episode playing, the one after it, and the countdown that plays it when this one ends.
    private val _currentEpisode = MutableStateFlow<Episode?>(null)
    val currentEpisode: StateFlow<Episode?> = _currentEpisode.asStateFlow()
    private val _nextEpisode = MutableStateFlow<Episode?>(null)
    val nextEpisode: StateFlow<Episode?> = _nextEpisode.asStateFlow()
    private val _autoPlayCountdown = MutableStateFlow<AutoPlayCountdownUiState?>(null)
    val autoPlayCountdown: StateFlow<AutoPlayCountdownUiState?> = _autoPlayCountdown.asStateFlow()
    var autoplayJob: Job? = null

    // ── Overlay and player timeouts: the given timeout jobs clear these flags ──────────────
    /** Overlay ticks since the last auto-hide (AutoHideOverlayJob resets it before it hides). */
    val overlayCounter = MutableStateFlow(0)
    val overlayActive = MutableStateFlow(false)
    /** Whether the player's own controls are shown; OverlayTimeoutJob hides them after [overlayTimeoutMs]. */
    val overlayTimeoutActive = MutableStateFlow(false)
    var overlayTimeoutMs: Long = CONTROLS_TIMEOUT_MS
    val playerTimeoutActive = MutableStateFlow(false)
    var playerTimeoutMs: Long = OVERLAY_TIMEOUT_MS
    /** The player's retries since it last played (PlayerRetryResetJob clears it before it retries). */
    @JvmField
    val retryCount = MutableStateFlow(0)
    /** A seek asked for before the stream could take it; DelayedPlayerRefresh applies it. */
    var pendingSeekMs: Long? = null

    fun applyPendingSeek() {
        val target = pendingSeekMs ?: return
        pendingSeekMs = null
        playerEngine.seekTo(target)
    }

    /** Binds the engine to the player's view again (PlayerInitializer). */
    fun initializePlayer() = playerEngine.attachPlayerView()

    /** Starts the player's flow collections (PlayerStateCollector): the engine's events and status line, the recordings. */
    fun collectPlayerFlows() {
        viewModelScope.launch { app.player.coroutines.PlaybackEventCollector(this@PlayerViewModel).run() }
        viewModelScope.launch { app.player.coroutines.PlaybackStatusCollector(this@PlayerViewModel).run() }
        viewModelScope.launch { app.player.coroutines.ObservePlayerStateCoroutine(this@PlayerViewModel).invoke() }
        viewModelScope.launch { app.player.coroutines.PlayerStateObserver2(this@PlayerViewModel).invoke() }
        viewModelScope.launch { app.player.coroutines.PlayerConfigCollector(this@PlayerViewModel).invoke() }
        viewModelScope.launch { app.player.coroutines.collectPlayerState(this@PlayerViewModel) }
        viewModelScope.launch { app.player.coroutines.PlayerSettingsCollector(this@PlayerViewModel).collectSettings() }
        viewModelScope.launch { app.player.coroutines.PlayerProgressCollector(this@PlayerViewModel).collectProgress() }
        viewModelScope.launch { app.player.coroutines.PlayerAudioCollector(this@PlayerViewModel).collectAudio() }
        viewModelScope.launch { app.player.coroutines.PlaybackStateWatchJob(this@PlayerViewModel).run() }
        // The decoder and surface modes of the settings reach the engine (PlayerStateCollector2's kinds 9 and 10).
        viewModelScope.launch { app.player.coroutines.StateFlowCollector2(this@PlayerViewModel).collect() }
        viewModelScope.launch { app.player.coroutines.ConfigFlowCollector(this@PlayerViewModel).collect() }
        // The live stream format of the settings reaches the engine (the given PlaybackStateCollector).
        viewModelScope.launch { app.player.coroutines.PlaybackStateCollector(this@PlayerViewModel).collect() }
        collectEngineSettings()
    }

    /** The engine the player uses, as a flow (the given watch jobs follow the engine's flows through it). */
    val playerStateFlow: StateFlow<PlayerCallbacks> = MutableStateFlow(playerCallbacks)

    /** The engine's playback state changed (LiveStateWatchJob, PlayerStateListener's case 11): playing, or at the end. */
    fun onPlaybackStateChanged(state: PlayerState) {
        if (state == PlayerState.READY && playerEngine.isPlaying.value) onPlaying()
        if (state == PlayerState.ENDED) onPlaybackEnded()
    }

    /** The engine as the given collectors name it (its status line and events). */
    val playerController: app.playback.Media3PlayerEngine get() = playerEngine as app.playback.Media3PlayerEngine

    /** The recordings as the recording manager keeps them (ObservePlayerStateCoroutine); the overlay shows the channel's. */
    val recordings = MutableStateFlow<List<com.bririro.domain.model.RecordingItem>>(emptyList())

    /** The status of [channelId]'s running recording, null when none runs. */
    fun recordingStatusOf(channelId: Long?, items: List<com.bririro.domain.model.RecordingItem> = recordings.value): com.bririro.domain.model.RecordingStatus? =
        items.firstOrNull { it.channelId == channelId && it.status == com.bririro.domain.model.RecordingStatus.RECORDING }?.status

    // The flows the collectors that init starts write (PlayerStateListener's cases): declared before init.
    /** Whether any of the player's overlays (controls, programme, channel banner, picture-in-picture) is on (case 0). */
    val overlaysEnabled = MutableStateFlow(true)
    /** Whether the stream is buffering (case 13: the engine's state). */
    val buffering = MutableStateFlow(false)
    /** The stream's audio tracks (case 14). */
    val audioTrackList = MutableStateFlow<List<app.playback.PlayerTrack>>(emptyList())
    /** The engine's latest event (case 15). */
    val lastPlayerEvent = MutableStateFlow<app.playback.PlayerEvent?>(null)
    /** The format of the video playing (case 8, PlaybackStateWatchJob). */
    val currentVideoFormat = MutableStateFlow<com.bririro.domain.model.VideoFormat?>(null)
    /** The settings the list follows (the channel numbering) and the player's preferences (the given InitialDataLoader, started from init). */
    val preferences: app.player.coroutines.PlayerPreferenceFlows by lazy { app.player.coroutines.PlayerPreferenceFlows(settingsRepository) }

    init {
        // The given start step: the player's flow collections, then the history brought up to date.
        viewModelScope.launch { app.player.coroutines.PlayerStateCollector(this@PlayerViewModel).invoke(this) }
        // The engine's playback state, through the given LiveStateWatchJob (PlayerStateListener's case 11).
        viewModelScope.launch { app.player.coroutines.LiveStateWatchJob(this@PlayerViewModel).run() }
        // The guide's now and next follow the current channel (the given ProgramGuideJob: PlayerStateListener's case 12).
        viewModelScope.launch { app.player.coroutines.ProgramGuideJob(this@PlayerViewModel).run() }
        viewModelScope.launch {
            playerEngine.isPlaying.collect { playing ->
                if (playing) onPlaying() else if (currentContentType != ContentType.LIVE) savePlaybackProgress()
            }
        }
    }

    // ── Opening content ────────────────────────────────────────────────────────────────────

    /**
     * Opens [streamUrl] as the screen asks: a movie or an episode (offering to resume from its
     * saved position), or a live channel by its id.
     */
    fun openContent(
        contentType: ContentType,
        contentId: Long,
        providerId: Long,
        streamUrl: String,
        title: String,
        categoryId: Long = -1L,
        seriesId: Long? = null,
        seasonNumber: Int? = null,
        episodeNumber: Int? = null,
    ) {
        if (contentType == ContentType.LIVE) {
            viewModelScope.launch {
                val channel = channelRepository.getChannel(contentId)
                if (channel != null) {
                    currentCategoryId = channel.categoryId ?: categoryId
                    loadChannelList(channel)
                    playChannel(channel)
                } else {
                    startContent(contentType, contentId, providerId, streamUrl, title, seriesId, seasonNumber, episodeNumber)
                }
            }
            return
        }
        startContent(contentType, contentId, providerId, streamUrl, title, seriesId, seasonNumber, episodeNumber)
    }

    /** A movie of the library by its id (the player route's movieId). */
    fun openMovie(movieId: Long) {
        viewModelScope.launch {
            val movie = movieRepository.getMoviesByIds(listOf(movieId)).first().firstOrNull()
            if (movie == null) {
                setPlaybackError("This movie is no longer in the library.")
                return@launch
            }
            startContent(ContentType.MOVIE, movie.id, movie.providerId, movie.streamUrl, movie.name, null, null, null)
        }
    }

    /** An episode of [seriesId] by its id, from the series' seasons (the player route's episodeId). */
    fun openEpisode(providerId: Long, seriesId: Long, episodeId: Long) {
        viewModelScope.launch {
            val series = (seriesRepository.getSeriesDetail(providerId, seriesId) as? Result.Success)?.data
            val episode = series?.seasons?.flatMap { it.episodes }?.firstOrNull { it.id == episodeId }
            if (episode == null) {
                setPlaybackError("This episode is no longer in the library.")
                return@launch
            }
            playEpisode(
                episode.copy(seriesId = episode.seriesId.takeIf { it > 0L } ?: seriesId, providerId = episode.providerId.takeIf { it > 0L } ?: providerId),
                fromStart = false,
            )
        }
    }

    /** A finished recording: its file, as the recording manager gives it (the player route's recordingId). */
    fun openRecording(recordingId: String) {
        viewModelScope.launch {
            val uri = recordingManager.playRecording(recordingId)
            if (uri.isNullOrBlank()) {
                setPlaybackError("This recording has no file to play.")
                return@launch
            }
            startContent(ContentType.MOVIE, -1L, -1L, uri, "", null, null, null, offerResume = false)
        }
    }

    private fun startContent(
        contentType: ContentType,
        contentId: Long,
        providerId: Long,
        streamUrl: String,
        title: String,
        seriesId: Long?,
        seasonNumber: Int?,
        episodeNumber: Int?,
        offerResume: Boolean = true,
    ) {
        savePlaybackProgress()
        currentContentType = contentType
        currentContentId = contentId
        currentProviderId = providerId
        currentStreamUrl = streamUrl
        currentTitle = title
        currentSeriesId = seriesId
        currentSeasonNumber = seasonNumber
        currentEpisodeNumber = episodeNumber
        resumePrompt.value = ResumePromptState()
        clearNotice()
        val token = newRequestToken()
        viewModelScope.launch {
            PlaybackStartContinuation(
                this@PlayerViewModel, token, contentId, providerId, streamUrl, seasonNumber, episodeNumber,
                isRetry = false, offerResume = offerResume,
            ).invoke(this)
        }
    }

    private fun newRequestToken(): Long {
        val now = System.currentTimeMillis()
        requestToken = if (now > requestToken) now else requestToken + 1
        return requestToken
    }

    /** Whether [token] is still the latest request (and, where [streamUrl] is given, for the stream playing now). */
    fun isCurrentRequest(streamUrl: String?, token: Long): Boolean = (streamUrl == null || streamUrl == currentStreamUrl) && token == requestToken
    fun isCurrentPlaybackRequest(streamUrl: String, token: Long): Boolean = isCurrentRequest(streamUrl, token)
    fun isCurrentSession(streamUrl: String, sessionId: Long): Boolean = isCurrentRequest(streamUrl, sessionId)
    fun isActiveSession(streamUrl: String, sessionId: Long): Boolean = isCurrentRequest(streamUrl, sessionId)

    /** The stream to play: a live channel's resolved address (with its headers), else [streamUrl] itself. */
    suspend fun resolveStreamInfo(streamUrl: String, contentId: Long, providerId: Long, type: ContentType): StreamInfo? {
        if (streamUrl.isBlank()) return null
        if (type == ContentType.LIVE) {
            val channel = currentChannel.value?.takeIf { it.id == contentId } ?: channelRepository.getChannel(contentId)
            if (channel != null && channel.streamUrl == streamUrl) {
                return when (val result = channelRepository.getStreamInfo(channel)) {
                    is Result.Success -> result.data
                    else -> StreamInfo(streamUrl, title = channel.name)
                }
            }
        }
        return StreamInfo(streamUrl, title = currentTitle.ifBlank { null })
    }

    /**
     * The episode a series request stands for (by its id, else by season and number) from the
     * series' seasons; the one after it becomes [nextEpisode]. Null when the series is not known.
     */
    suspend fun resolveEpisode(
        token: Long,
        providerId: Long,
        seriesId: Long,
        contentId: Long,
        seasonNumber: Int?,
        episodeNumber: Int?,
    ): Episode? {
        if (seriesId <= 0L) return null
        val series = (seriesRepository.getSeriesDetail(providerId, seriesId) as? Result.Success)?.data ?: return null
        val episodes = series.seasons.sortedBy { it.seasonNumber }.flatMap { season -> season.episodes.sortedBy { it.episodeNumber } }
        val index = episodes.indexOfFirst { it.id == contentId }.takeIf { it != -1 }
            ?: episodes.indexOfFirst { it.seasonNumber == seasonNumber && it.episodeNumber == episodeNumber }
        if (token != requestToken || index == -1) return null
        _currentEpisode.value = episodes[index]
        _nextEpisode.value = episodes.getOrNull(index + 1)
        return episodes[index]
    }

    /** Plays [episode] of the current series; [fromStart] skips the resume offer. */
    fun playEpisode(episode: Episode, fromStart: Boolean) {
        cancelAutoPlayCountdown()
        startContent(
            ContentType.SERIES_EPISODE, episode.id, episode.providerId.takeIf { it > 0L } ?: currentProviderId, episode.streamUrl,
            episode.title, episode.seriesId.takeIf { it > 0L } ?: currentSeriesId, episode.seasonNumber, episode.episodeNumber,
            offerResume = !fromStart,
        )
    }

    /** An item ran to its end: its end is saved (and scrobbled); after an episode the next one plays after a short countdown. */
    internal fun onPlaybackEnded() {
        savePlaybackProgress(playerEngine.duration.value)
        // Watched to the end: reported to the media sync while its sync is on (the job checks the pairing).
        viewModelScope.launch { if (settingsRepository.syncEnabled.first()) ProviderCoroutine(this@PlayerViewModel).invoke() }
        if (currentContentType != ContentType.SERIES_EPISODE) return
        val episode = currentEpisode.value ?: return
        if (nextEpisode.value == null) return
        autoplayJob?.cancel()
        autoplayJob = viewModelScope.launch {
            if (preferencesRepository.autoPlayNextEpisode.first() == false) return@launch
            startEpisodeCountdown(episode)
        }
    }

    /** The countdown after [episode] (the one playing): the next episode plays when it runs out (SeriesProgressChecker too). */
    suspend fun startEpisodeCountdown(episode: Episode) {
        if (currentEpisode.value?.id != episode.id) return
        val next = nextEpisode.value ?: return
        for (seconds in AUTOPLAY_COUNTDOWN_SECONDS downTo 1) {
            _autoPlayCountdown.value = AutoPlayCountdownUiState(next, seconds)
            delay(1_000L)
        }
        playEpisode(next, false)
    }

    /** Suspends until the engine has the stream ready (SeriesProgressChecker). */
    suspend fun awaitPlayerReady() {
        app.player.coroutines.PlayerDataCollector(this).invoke()
    }

    /** The setting "play the next episode" (on unless turned off), read by SeriesProgressChecker. */
    private val autoPlayNextEpisodeState by lazy {
        preferencesRepository.autoPlayNextEpisode.map { it ?: true }
            .stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, true)
    }
    val autoplayEnabled: Boolean get() = autoPlayNextEpisodeState.value

    /** The recordings under the name the player's guide recording job calls. */
    val recordingRepository: RecordingManager get() = recordingManager

    /** The item playing (the channel, movie or episode id) under the name PositionSaver keys its aspect ratio by. */
    val currentId: Long get() = currentContentId

    /** The settings under the name the player's given jobs call (as SettingsViewModel's). */
    val preferencesRepository: ContentSettingsRepository get() = settingsRepository

    /** What plays, as the media sync names it (from the library): the movie, or the episode with its series; else null. */
    suspend fun loadCurrentMediaItem(): MediaItem? {
        val (title, season, episode) = Triple(currentTitle, currentSeasonNumber, currentEpisodeNumber)
        return when (currentContentType) {
            ContentType.MOVIE -> movieRepository.getMoviesByIds(listOf(currentContentId)).first().firstOrNull()
                ?.let { Movie2(it.name, it.year?.take(4)?.toIntOrNull(), DuckTrackIds(it.tmdbId?.toString())) }
            ContentType.SERIES_EPISODE -> (seriesRepository.getSeriesDetail(currentProviderId, currentSeriesId ?: return null) as? Result.Success)
                ?.data?.let { Episode2(title, it.name, season, episode, DuckTrackIds(it.tmdbId?.toString())) }
            else -> null
        }
    }

    fun cancelAutoPlayCountdown() {
        autoplayJob?.cancel()
        autoplayJob = null
        _autoPlayCountdown.value = null
    }

    private var pendingPlayWhenReady = true
    private var liveRewindJob: Job? = null

    /** Hands the stream to the engine; a tune that only prepares leaves it paused until it is in place. */
    fun preparePlayback(streamInfo: StreamInfo, token: Long, isRetry: Boolean): Boolean {
        if (token != requestToken) return false
        _playbackError.value = null
        playerEngine.play(streamInfo, startPositionMs = null, playWhenReady = pendingPlayWhenReady)
        pendingPlayWhenReady = true
        return true
    }

    /**
     * The stream load's last step under the names the given loaders call (ChannelTuneCoroutine, LiveStreamLoader,
     * PlayLiveVariantJob, StreamLoadCoroutine): hands [streamInfo] to the engine unless a newer request came.
     */
    fun startPlayback(streamInfo: StreamInfo, token: Long, playWhenReady: Boolean): Boolean = preparePlayback(streamInfo, token, isRetry = false)
    fun applyStreamInfo(streamInfo: StreamInfo, token: Long, playWhenReady: Boolean): Boolean = startPlayback(streamInfo, token, playWhenReady)
    fun prepareStreamAndCheck(streamInfo: StreamInfo, token: Long, useCache: Boolean): Boolean = startPlayback(streamInfo, token, false)

    /** [resolveStreamInfo] under the loaders' names; [resolveStream] takes the provider and category of what plays. */
    suspend fun fetchStreamInfo(streamUrl: String, contentId: Long, providerId: Long, type: ContentType): StreamInfo? =
        resolveStreamInfo(streamUrl, contentId, providerId, type)
    suspend fun resolveStream(streamUrl: String, providerId: Long, categoryId: Long, type: ContentType): StreamInfo? =
        resolveStreamInfo(streamUrl, currentContentId, providerId, type)

    /** The guide's now and next for a channel ([loadChannelEpg]) under PlayLiveVariantJob's name. */
    fun updateEpgMapping(providerId: Long, streamId: Long, dbChannelId: Long, epgChannelId: String?) =
        loadChannelEpg(providerId, streamId, dbChannelId, epgChannelId)

    val currentInternalId: Long get() = currentContentId
    fun engine(): PlayerEngine = playerEngine
    fun playerController(): app.playback.Media3PlayerEngine = playerController

    // ── The suspend steps that the given frames resume (PlayerStreamContinuation, StreamResolveContinuation,
    // PlayerPrepareContinuation, PlayerResultContinuation; the companion's resolveStreamUrl, resumePlayback and
    // stopPlaybackSession) ──────────────────────────────────────────────────────────────────────────────────
    /** Hands [streamInfo] to the engine for the request [startTime] stands for ([startPlayback]). */
    suspend fun startStream(streamInfo: StreamInfo, startTime: Long, autoPlay: Boolean): Boolean = startPlayback(streamInfo, startTime, autoPlay)

    /** A live channel's stream (its resolved address). */
    suspend fun resolveStream(channel: Channel): StreamInfo? = resolveStreamInfo(channel.streamUrl, channel.id, channel.providerId, ContentType.LIVE)

    /** The engine, bound to the player's view again ([initializePlayer]). */
    suspend fun preparePlayer(): PlayerEngine {
        initializePlayer()
        return playerEngine
    }

    /** What the history holds for the content playing (its saved position). */
    suspend fun loadPlaybackResult(): PlaybackHistory? =
        playbackHistoryRepository.getPlaybackHistory(currentContentId, currentProviderId, currentContentType)

    /** After the engine took the stream: the live channel's guide, or the progress saver for on-demand. */
    fun onPlaybackStarted(streamInfo: StreamInfo) {
        setPlaybackStatus(null)
        scheduleRenewal(streamInfo.expirationTime)
        progressJob?.cancel()
        // While the media sync is on, what plays goes to its now-playing: the live programme, else the position.
        nowPlayingJob?.cancel()
        nowPlayingJob = viewModelScope.launch {
            if (!settingsRepository.syncEnabled.first()) return@launch
            if (currentContentType == ContentType.LIVE) ProgramTitleMonitor(this@PlayerViewModel).monitor() else TimeshiftPositionReporter(this@PlayerViewModel).report()
        }
        liveRewindJob?.cancel()
        val engine = playerEngine as? app.playback.Media3PlayerEngine
        if (currentContentType == ContentType.LIVE && engine != null) {
            // Local live rewind as the settings ask (player_timeshift_enabled, its depth in minutes): each change restarts it.
            val channelId = currentContentId.toString()
            liveRewindJob = viewModelScope.launch {
                @Suppress("UNCHECKED_CAST")
                kotlinx.coroutines.flow.combine(
                    settingsRepository.timeshiftEnabled.map { it == true },
                    settingsRepository.context.dataStore.data.map { (it.asMap()[app.settings.SettingsKeys.playerTimeshiftDepthMinutes] as? Int) ?: 30 },
                    app.player.coroutines.CombineFlagsStep(3, null) as suspend (Boolean, Int) -> app.playback.rewind.StreamRequest,
                ).distinctUntilChanged().collect { request -> engine.startLiveRewind(channelId, request) }
            }
        }
        if (currentContentType != ContentType.LIVE) {
            progressJob = viewModelScope.launch {
                while (true) {
                    delay(PROGRESS_SAVE_INTERVAL_MS)
                    if (playerEngine.isPlaying.value) savePlaybackProgress()
                }
            }
        }
    }

    private fun onPlaying() {
        if (currentContentType == ContentType.LIVE) {
            if (liveReconnectAttempts > 0) Log.i(TAG, "live-reconnect recovered after $liveReconnectAttempts attempt(s)")
            liveReconnectAttempts = 0
            if (_notice.value?.isRetryNotice == true) clearNotice()
            currentChannel.value?.let { channel ->
                viewModelScope.launch { channelRepository.resetErrorCount(channel.id) }
            }
        }
    }

    /** Continues from the saved position the resume prompt offered. */
    fun resumeFromSavedPosition() {
        val prompt = resumePrompt.value
        resumePrompt.value = ResumePromptState()
        if (prompt.show) playerEngine.seekTo(prompt.positionMs)
        playerEngine.resumeAfterFocusLoss()
    }

    /** Plays from the beginning instead. */
    fun startFromBeginning() {
        resumePrompt.value = ResumePromptState()
        playerEngine.seekTo(0L)
        playerEngine.resumeAfterFocusLoss()
    }

    /** Writes where on-demand content stands to the playback history. */
    fun savePlaybackProgress(position: Long = playerEngine.positionMs.value) {
        if (currentContentType == ContentType.LIVE || currentContentId <= 0L || currentProviderId <= 0L) return
        val duration = playerEngine.duration.value
        if (position <= 0L) return
        val entry = PlaybackHistory(
            contentId = currentContentId,
            contentType = currentContentType,
            providerId = currentProviderId,
            title = currentTitle,
            streamUrl = currentStreamUrl,
            resumePositionMs = position,
            totalDurationMs = duration,
            lastWatchedAt = System.currentTimeMillis(),
            seriesId = currentSeriesId,
            seasonNumber = currentSeasonNumber,
            episodeNumber = currentEpisodeNumber,
        )
        // From onCleared the view model's scope is already closed: the last position is written on a scope of its own.
        (if (viewModelScope.isActive) viewModelScope else CoroutineScope(Dispatchers.IO)).launch {
            logResult(playbackHistoryRepository.recordPlayback(entry), "Save playback progress")
        }
    }

    // ── Live TV ────────────────────────────────────────────────────────────────────────────

    /** The channels to zap through: the channel's category of its provider, in channel-number order. */
    suspend fun loadChannelList(channel: Channel) {
        val categoryId = channel.categoryId
        channelListJob?.cancel()
        if (categoryId != null) {
            // The given PlaybackSourceResolver builds the list (a combined profile's, or the category's)
            // and keeps it in step with the channel numbering setting while the channel plays.
            listFallbackChannel = channel
            channelListJob = viewModelScope.launch {
                app.player.coroutines.PlaybackSourceResolver(this@PlayerViewModel, false, categoryId, channel.providerId, channel.id).resolve()
            }
            return
        }
        setChannelList(channelRepository.getChannels(channel.providerId).first().ifEmpty { listOf(channel) })
    }

    fun setChannelList(channels: List<Channel>) {
        _channelList.value = channels
        currentChannelIndex = channels.indexOfFirst { it.id == currentChannel.value?.id }
    }

    /** Tunes to [channel]: the overlay and the guide follow at once, the stream as soon as it resolves. */
    fun playChannel(channel: Channel, playWhenReady: Boolean = true) {
        PlaybackSeekController.onLiveChannelSelected(this, channel)
        savePlaybackProgress()
        currentContentType = ContentType.LIVE
        currentContentId = channel.id
        currentProviderId = channel.providerId
        currentStreamUrl = channel.streamUrl
        currentTitle = channel.name
        currentSeriesId = null
        _catchUpActive.value = false
        lastRecoveryTitle = null
        liveReconnectJob?.cancel()
        // A reconnect (prepared, not yet playing) keeps its notice on screen until the channel plays again.
        if (playWhenReady || _notice.value?.isRetryNotice != true) clearNotice()
        // The guide follows the channel through the given ProgramGuideJob (started in init).
        seekRequest.value = null
        val token = newRequestToken()
        pendingPlayWhenReady = playWhenReady
        // The given LoadChannelJob takes the stored channel in for this request: its favourite mark, title, source label,
        // its own A/V offset (while it plays, following a save in the A/V dialog), its guide and its reminder state.
        loadChannel(channel.id, token, channel.streamUrl)
        viewModelScope.launch {
            PlaybackStartContinuation(
                this@PlayerViewModel, token, channel.id, channel.providerId, channel.streamUrl, null, null,
                isRetry = false, offerResume = false,
            ).invoke(this)
            // A channel prepared without playing (a reconnect) starts once its stream is in place.
            if (isCurrentRequest(channel.streamUrl, token)) playerEngine.resumeAfterFocusLoss()
            LiveHistoryRecorder(this@PlayerViewModel, channel)()
        }
    }

    fun channelUp() = zap(+1)

    fun channelDown() = zap(-1)

    private fun zap(step: Int) {
        val channels = liveChannels
        if (channels.isEmpty()) return
        val from = currentChannelIndex.takeIf { it in channels.indices } ?: 0
        PlaybackSeekController.jumpToIndex(this, Math.floorMod(from + step, channels.size), true)
    }

    /** A digit typed on the remote: digits within a short window make one number, then it tunes. */
    fun onNumberKey(digit: Int) {
        pendingChannelNumber = (pendingChannelNumber * 10 + digit).takeIf { it < 100_000 } ?: digit
        val match = liveChannels.getOrNull(indexForChannelNumber(pendingChannelNumber))
        _numericInput.value = NumericChannelInputState(pendingChannelNumber.toString(), match?.name, invalid = match == null)
        channelNumberJob?.cancel()
        channelNumberJob = viewModelScope.launch {
            channelNumberCommitJob()
            _numericInput.value = NumericChannelInputState()
        }
    }

    /** The list index of the channel numbered [number], -1 when none is. */
    fun indexForChannelNumber(number: Int): Int = liveChannels.indexOfFirst { it.number == number }

    /** Shows the overlay with [channel] and the programmes already known; the guide fills in the rest. */
    fun showChannelOverlay(channel: Channel) {
        _channelOverlay.value = ChannelOverlayState(
            channel = channel,
            channelNumber = channel.number,
            currentProgram = channel.currentProgram,
            nextProgram = channel.nextProgram,
            visible = true,
        )
        _currentProgram.value = channel.currentProgram
        _currentChannel.value = channel
        overlayJob?.cancel()
        overlayJob = viewModelScope.launch {
            delay(OVERLAY_TIMEOUT_MS)
            _channelOverlay.value = _channelOverlay.value.copy(visible = false)
        }
    }

    fun hideChannelOverlay() {
        overlayJob?.cancel()
        _channelOverlay.value = _channelOverlay.value.copy(visible = false)
    }

    fun onLiveOverlayInteraction() {
        currentChannel.value?.let { channel ->
            if (!_channelOverlay.value.visible) showChannelOverlay(channel)
        }
    }

    /** The guide's now and next for the channel, from its EPG id (or its own id when it has none). */
    fun loadChannelEpg(providerId: Long, streamId: Long, dbChannelId: Long, epgChannelId: String?) {
        // The channel's guide already followed (ProgramGuideJob and LoadChannelJob both ask at a tune) goes on as it is.
        if (epgJob?.isActive == true && _activeSessionToken == app.player.coroutines.EpgRequestKey(providerId, dbChannelId, epgChannelId, streamId)) return
        epgJob?.cancel()
        // The given EpgRefreshLoop: the guide's window now, then again every 30 s while this channel plays.
        val key = app.player.coroutines.EpgRequestKey(providerId, dbChannelId, epgChannelId, streamId)
        _activeSessionToken = key
        epgJob = viewModelScope.launch {
            app.player.coroutines.EpgRefreshLoop(this@PlayerViewModel, dbChannelId, providerId, epgChannelId.orEmpty(), EPG_WINDOW_MS, key).invoke()
        }
    }

    // ── Timeshift and catch-up ─────────────────────────────────────────────────────────────

    fun togglePlayPause() {
        if (playerEngine.isPlaying.value) playerEngine.pause() else playerEngine.resumeAfterFocusLoss()
    }

    fun seekBackward() {
        // On a live channel the step back plays what the local rewind captured.
        if (currentContentType == ContentType.LIVE && (playerEngine as? app.playback.Media3PlayerEngine)?.rewindLive(SEEK_STEP_MS) == true) return
        playerEngine.seekTo((playerEngine.positionMs.value - SEEK_STEP_MS).coerceAtLeast(0L))
    }

    fun seekForward() {
        // At its end an item stays ended: a seek there would end (and scrobble) it again.
        if (playerEngine.playbackState.value == PlayerState.ENDED) return
        val target = playerEngine.positionMs.value + SEEK_STEP_MS
        val duration = playerEngine.duration.value
        playerEngine.seekTo(if (duration > 0L) target.coerceAtMost(duration) else target)
    }

    /** Back to live: from a catch-up programme the channel is tuned again, else the engine jumps to its live edge. */
    fun seekToLiveEdge() {
        val channel = currentChannel.value
        if (isCatchUpActive.value && channel != null) {
            playChannel(channel)
            return
        }
        playerEngine.seekToLiveEdge()
    }

    /** Plays the programme on air from its start, from the provider's archive. */
    fun restartCurrentProgram() {
        val program = currentProgramFlow.value ?: channelOverlay.value.currentProgram
        if (program == null) {
            showPlayerNotice("The guide has no programme on air for this channel.", RecoveryType.CATCH_UP)
            return
        }
        playCatchUp(program)
    }

    /** The mute stored in the settings applies when it is on (PlayerStateListener's case 4). */
    fun applyStoredMute(muted: Boolean) {
        if (!muted || isMuted.value) return
        _muted.value = true
        playerEngine.setMuted(true)
    }

    fun toggleMute() {
        val muted = !isMuted.value
        _muted.value = muted
        playerEngine.setMuted(muted)
    }

    /** Plays a past programme of the current channel from the provider's archive. */
    fun playCatchUp(program: Program) {
        val channel = currentChannel.value ?: return
        if (!channel.catchUpSupported && !program.hasArchive) {
            showPlayerNotice(catchUpUnavailableMessage(channel), RecoveryType.CATCH_UP)
            return
        }
        val token = newRequestToken()
        pendingCatchUpProgram = program
        // The given catch-up step (CatchUpOpenJob) fetches the archive's addresses and plays them.
        openCatchUpStream(currentStreamUrl, program.startTime, program.endTime, program.title.ifBlank { channel.name }, token)
    }

    private var pendingCatchUpProgram: Program? = null

    /** Plays the first of a catch-up's [urls] as [title] if request [token] is still current ([message] is logged). */
    fun playStreamCandidates(urls: List<String>, title: String, message: String, token: Long) {
        val url = urls.firstOrNull() ?: return
        if (token != requestToken) return
        Log.d(TAG, message)
        lastRecoveryTitle = "Catch-up"
        _catchUpActive.value = true
        catchUpAttempts = 0
        currentStreamUrl = url
        currentTitle = title
        pendingCatchUpProgram?.let { _currentProgram.value = it }
        preparePlayback(StreamInfo(url, title = currentTitle), token, false)
    }

    /** The recovery actions offered for [type] (as [recoveryOptionsFor]). */
    fun recoveryActionsFor(type: RecoveryType): List<PlayerNoticeAction> = recoveryOptionsFor(type)

    fun catchUpUnavailableMessage(channel: Channel?, isUserFacingMessage: Boolean): String = catchUpUnavailableMessage(channel)

    fun catchUpUnavailableMessage(channel: Channel?): String =
        "Replay is not available for ${channel?.name ?: "this channel"}."

    fun canRetryCatchUp(): Boolean = ++catchUpAttempts <= 1

    fun buildCatchUpMessage(channel: Channel, hasArchive: Boolean): String =
        if (hasArchive) "Replay of this programme could not be opened on ${channel.name}."
        else catchUpUnavailableMessage(channel)

    // ── Recovery ───────────────────────────────────────────────────────────────────────────

    /** The recovery kind of a failure, from its message (the engine's error codes and texts). */
    fun errorKindOf(event: ErrorEvent): RecoveryType {
        val message = event.message.orEmpty().lowercase()
        return when {
            "drm" in message -> RecoveryType.DRM
            "timeout" in message || "timed out" in message -> RecoveryType.TIMEOUT
            "decod" in message || "format" in message || "codec" in message -> RecoveryType.UNSUPPORTED_FORMAT
            "stuck" in message || "buffering" in message -> RecoveryType.STUCK_BUFFERING
            "io_" in message || "http" in message || "network" in message || "connect" in message -> RecoveryType.NETWORK
            lastRecoveryTitle == "Catch-up" -> RecoveryType.CATCH_UP
            else -> RecoveryType.UNKNOWN
        }
    }

    fun recoveryOptionsFor(type: RecoveryType): List<PlayerNoticeAction> = when (type) {
        RecoveryType.TIMEOUT, RecoveryType.NETWORK, RecoveryType.STUCK_BUFFERING ->
            listOf(PlayerNoticeAction.RETRY, PlayerNoticeAction.ALTERNATE_SOURCE, PlayerNoticeAction.NEXT_CHANNEL)
        RecoveryType.UNSUPPORTED_FORMAT -> listOf(PlayerNoticeAction.SWITCH_DECODER, PlayerNoticeAction.RETRY)
        RecoveryType.CATCH_UP -> listOf(PlayerNoticeAction.BACK_TO_LIVE, PlayerNoticeAction.RETRY)
        RecoveryType.DRM -> listOf(PlayerNoticeAction.NEXT_CHANNEL, PlayerNoticeAction.DISMISS)
        RecoveryType.SOURCE, RecoveryType.UNKNOWN -> listOf(PlayerNoticeAction.RETRY, PlayerNoticeAction.DISMISS)
    }

    fun showRecoveryMessage(
        message: String,
        errorType: RecoveryType,
        options: List<PlayerNoticeAction> = emptyList(),
        autoRetryAt: Long? = null,
    ) {
        _notice.value = PlayerNoticeState(message, errorType, options, isRetryNotice = autoRetryAt != null)
    }

    fun showPlayerNotice(message: String, type: RecoveryType = RecoveryType.SOURCE) {
        _notice.value = PlayerNoticeState(message, type, recoveryOptionsFor(type), isRetryNotice = false)
    }

    fun showPlayerMessage(message: String, type: RecoveryType = RecoveryType.SOURCE, actions: List<PlayerNoticeAction> = recoveryOptionsFor(type)) {
        _notice.value = PlayerNoticeState(message, type, actions, isRetryNotice = false)
    }

    fun dismissPlayerNotice() = clearNotice()

    /** A recovery action chosen on the notice. */
    fun onPlayerNoticeAction(action: PlayerNoticeAction) {
        when (action) {
            PlayerNoticeAction.RETRY, PlayerNoticeAction.SWITCH_DECODER -> retryPlayback()
            PlayerNoticeAction.ALTERNATE_SOURCE -> viewModelScope.launch {
                clearNotice()
                if (!attemptAlternateSource(ErrorEvent(_playbackError.value.orEmpty()), lastSessionId, currentStreamUrl)) retryPlayback()
            }
            PlayerNoticeAction.BACK_TO_LIVE -> {
                clearNotice()
                seekToLiveEdge()
            }
            PlayerNoticeAction.NEXT_CHANNEL -> {
                clearNotice()
                channelUp()
            }
            PlayerNoticeAction.DISMISS -> clearNotice()
        }
    }

    fun clearNotice() {
        _notice.value = null
    }

    fun clearRecoveryState(hadError: Boolean) {
        if (hadError) _playbackError.value = null
        pendingStatus = null
    }

    fun setPlaybackStatus(status: String?) {
        _playbackStatus.value = status
    }

    fun setPlaybackError(error: String?) {
        _playbackError.value = error
    }

    fun logResult(result: Result<*>, label: String) {
        if (result is Result.Error) Log.w(TAG, "$label failed: ${result.message}")
    }

    fun reportResult(result: Result<*>, label: String) = logResult(result, label)

    /** A short message on the player (a recording started or stopped, a failure). */
    fun showMessage(message: String, recoveryType: RecoveryType = RecoveryType.SOURCE) = showPlayerMessage(message, recoveryType)

    /** Plays the channel's next alternative address not yet tried for this channel; false when none is left. */
    suspend fun attemptAlternateSource(event: ErrorEvent, sessionId: Long, streamUrl: String): Boolean {
        val channel = currentChannel.value ?: return false
        if (currentContentType != ContentType.LIVE || lastRecoveryTitle == "Catch-up") return false
        val tried = attemptedSources.getOrPut(channel.id) { mutableSetOf(channel.streamUrl) }
        tried.add(streamUrl)
        val next = channel.alternativeStreams.firstOrNull { it.isNotBlank() && it !in tried } ?: return false
        tried.add(next)
        Log.i(TAG, "alternate-source channel=${channel.id} after ${event.message}")
        currentStreamUrl = next
        val token = newRequestToken()
        preparePlayback(StreamInfo(next, title = channel.name), token, true)
        return true
    }

    fun canRetryAlternate(channel: Channel): Boolean {
        val tried = attemptedSources[channel.id].orEmpty()
        return channel.alternativeStreams.any { it.isNotBlank() && it !in tried }
    }

    /** Reconnecting stops after [MAX_LIVE_RECONNECTS] tries, and for answers that say access is refused. */
    fun isLiveReconnectBlocked(channel: Channel, message: String?): Boolean {
        if (liveReconnectAttempts >= MAX_LIVE_RECONNECTS) {
            showRecoveryMessage(
                "We couldn't reconnect to ${channel.name}. Try again or choose another channel.",
                RecoveryType.NETWORK,
                recoveryOptionsFor(RecoveryType.NETWORK),
            )
            return true
        }
        val text = message.orEmpty()
        return text.contains("401") || text.contains("403") || text.contains("access denied", ignoreCase = true)
    }

    /** After [backoffMs], re-tunes [channel] unless a newer session started meanwhile. */
    suspend fun reconnectLive(backoffMs: Long, sessionId: Long, channel: Channel) {
        reconnectProviderId = channel.providerId
        if (sessionId != lastSessionId) return
        LiveReconnectJob(backoffMs, channel.providerId, this, channel).run()
    }

    /** Retries what failed last: the same content from the start of its resolution. */
    fun retryPlayback() {
        val channel = currentChannel.value
        clearNotice()
        if (currentContentType == ContentType.LIVE && channel != null) {
            playChannel(channel)
        } else {
            startContent(
                currentContentType, currentContentId, currentProviderId, currentStreamUrl, currentTitle,
                currentSeriesId, currentSeasonNumber, currentEpisodeNumber,
            )
        }
    }

    // ── A/V sync: a channel's own offset (stored with its preferences), previewed in the dialog before it is saved ──
    /** The settings under the name the given preference jobs call. */
    val settingsGateway: ContentSettingsRepository get() = settingsRepository
    /** The offset the A/V dialog previews; null when none (the given RetryBackoffJob clears it once saved). */
    val seekRequest = MutableStateFlow<Int?>(null)
    val avOffsetUi = MutableStateFlow(app.player.coroutines.PlayerAudioVideoOffsetUiState())

    /** A channel's stored preferences arrived (the given observeChannelPreferences): its offset applies while it plays. */
    fun applyChannelPreferenceState(preference: com.bririro.data.local.entity.ChannelPreferenceEntity?) {
        if (preference != null && preference.channelId != currentChannel.value?.id) return
        updateAvOffset(channelOverrideMs = preference?.audioVideoOffsetMs, previewMs = seekRequest.value)
    }

    /** Plays with [offsetMs] (within ±2 s) until it is saved or reset. */
    fun previewAudioVideoOffset(offsetMs: Int) {
        seekRequest.value = offsetMs.coerceIn(-MAX_AV_OFFSET_MS, MAX_AV_OFFSET_MS)
        updateAvOffset(avOffsetUi.value.channelOverrideMs, seekRequest.value)
    }

    /** Back to the offset saved for the channel. */
    fun resetAudioVideoOffset() {
        seekRequest.value = null
        updateAvOffset(avOffsetUi.value.channelOverrideMs, null)
    }

    /** Saves the previewed offset as the playing channel's own. */
    fun saveAudioVideoOffset() {
        val channel = currentChannel.value ?: return
        val offset = avOffsetUi.value.effectiveOffsetMs
        viewModelScope.launch { app.player.coroutines.RetryBackoffJob(offset, channel.id, this@PlayerViewModel).invoke() }
    }

    private fun updateAvOffset(channelOverrideMs: Int?, previewMs: Int?) {
        val global = avOffsetUi.value.globalOffsetMs
        val state = app.player.coroutines.PlayerAudioVideoOffsetUiState(global, channelOverrideMs, previewMs, previewMs ?: channelOverrideMs ?: global)
        avOffsetUi.value = state
        playerEngine.setAvOffset(state.effectiveOffsetMs)
    }

    // ── Sleep timer: the given PlaybackTimerLoop polls the time left and stops playback when it runs out ──────
    /** The sleep timer as the overlay shows it (the stop timer: its minutes and the time left). */
    val sleepTimerState = MutableStateFlow(app.player.coroutines.SleepTimerUiState())
    private var sleepTimerEndsAt = 0L
    private var sleepTimerJob: Job? = null

    /** The time a timer has left ([PlaybackTimerLoop]'s index 0: the stop timer). */
    class TimerRemaining(val millis: Long)

    /** A short message over the picture; cleared after a while by the given clearNowPlaying (when it is still the same). */
    data class TransientMessage(val id: String, val text: String)
    val transientMessage = MutableStateFlow<TransientMessage?>(null)

    /** Stops playback in [minutes] (0 or less: the timer is off). */
    fun setSleepTimer(minutes: Int) {
        sleepTimerJob?.cancel()
        if (minutes <= 0) {
            sleepTimerState.value = app.player.coroutines.SleepTimerUiState()
            return
        }
        sleepTimerEndsAt = android.os.SystemClock.elapsedRealtime() + minutes * 60_000L
        sleepTimerState.value = app.player.coroutines.SleepTimerUiState(minutes, 0, minutes * 60_000L, 0L)
        sleepTimerJob = viewModelScope.launch { app.player.coroutines.PlaybackTimerLoop(0, this@PlayerViewModel).invoke() }
    }

    /** The time the sleep timer has left, kept in [sleepTimerState] as the overlay shows it. */
    fun remainingTimeMs(index: Int): TimerRemaining {
        val left = (sleepTimerEndsAt - android.os.SystemClock.elapsedRealtime()).coerceAtLeast(0L)
        val state = sleepTimerState.value
        sleepTimerState.value = app.player.coroutines.SleepTimerUiState(state.stopTimerMinutes, state.idleTimerMinutes, left, state.idleRemainingMs)
        return TimerRemaining(left)
    }

    /** The sleep timer ran out: playback pauses and a message says why. */
    fun onTimerExpired() {
        sleepTimerState.value = app.player.coroutines.SleepTimerUiState()
        playerEngine.pause()
        savePlaybackProgress()
        val message = TransientMessage("sleep-${android.os.SystemClock.elapsedRealtime()}", "Sleep timer: playback stopped")
        transientMessage.value = message
        viewModelScope.launch { clearNowPlaying(TRANSIENT_MESSAGE_MS, message.id) }
    }

    // ── The player's settings and engine flows as the given collectors hand them on (PlayerStateListener) ──
    /** The engine the player uses, under the name the given event collectors follow it by (the engine's flows, kinds 4-6). */
    val playerEvents: StateFlow<PlayerCallbacks> get() = playerStateFlow
    /** The engine's playback state, as PlayerDataCollector waits on it. */
    val playbackState: StateFlow<PlayerState> get() = playerEngine.playbackState

    /** The playback flags PlaybackFlagReset clears [flagResetDelayMs] after they are set. */
    var flagResetDelayMs: Long = 3_000L
    val _resumeFlag = MutableStateFlow(false)
    val _pendingFlag = MutableStateFlow(false)

    /** PlaybackWatchdog re-tunes a live stream that plays behind its live edge while this is set. */
    var shouldCheckBehindLive: Boolean = false
    fun recheckLiveStream() = seekToLiveEdge()

    /** The list position that a sort change keeps in view (PlayerResetCoroutine clears it once saved). */
    val pendingSortTarget = MutableStateFlow<Long?>(null)

    // ── The overlay's callbacks and keys (the given PlayerCallbacks, LiveKeyHandler, RecordingAction) ──
    /** The provider playing and its kind, as the overlay labels it (providerLabelJob). */
    data class ProviderLabelState(val providerName: String = "", val providerTypeLabel: String = "")
    val playerState = MutableStateFlow(ProviderLabelState())

    /** The repository whose refresh brings the history up to date (InitPlaybackCoroutine). */
    val contentRepository: app.player.coroutines.PlayerContentRepository by lazy {
        app.player.coroutines.PlayerContentRepository(this, playbackHistoryRepository as app.library.browse.ContentRepository)
    }

    /** The saved position of what plays (InitPlaybackCoroutine: before the refresh). */
    suspend fun loadPlaybackState(): PlaybackHistory? = loadPlaybackResult()

    /** A category list load pending on the overlay (cleared when a category is chosen). */
    val pendingLoading = MutableStateFlow(false)
    /** The category chosen on the overlay's channel list. */
    val selectedCategoryId = MutableStateFlow(-1L)
    var isVirtualCategory: Boolean = false
    /** The guide overlay is shown (openEpgOverlay). */
    val showEpgOverlay = MutableStateFlow(false)
    /** The channel list overlay is shown. */
    val showChannelList = MutableStateFlow(false)
    /** The time of the last key the player handled (onUserInteraction). */
    val lastUserInteraction = MutableStateFlow(0L)

    /** The channels of [categoryId] become the list the player zaps through. */
    fun loadCategoryChannels(categoryId: Long, providerId: Long, isVirtual: Boolean, currentId: Long) {
        viewModelScope.launch {
            val channels = channelRepository.getChannelsByCategory(providerId, categoryId).first()
            if (channels.isNotEmpty() && selectedCategoryId.value == categoryId) setChannelList(channels)
        }
    }

    /** Plays a past programme from the archive (the overlay's replay). */
    fun playReplay(program: Program) = playCatchUp(program)

    fun onUserInteraction() {
        lastUserInteraction.value = android.os.SystemClock.uptimeMillis()
    }

    /** Selects the audio track at [position] of the stream's list. */
    fun selectAudioTrack(position: Int) {
        playerEngine.audioTracks.value.getOrNull(position)?.let { playerEngine.selectAudioTrack(it.id) }
    }

    /** Selects the subtitle track at [position] of the stream's list; a position outside it turns subtitles off. */
    fun selectSubtitleTrack(position: Int) {
        playerEngine.selectSubtitleTrack(playerEngine.subtitleTracks.value.getOrNull(position)?.id)
    }

    /** Closes every overlay over the picture: the controls, the channel banner, the guide and the channel list. */
    fun dismissOverlays() {
        overlayTimeoutActive.value = false
        showEpgOverlay.value = false
        showChannelList.value = false
        hideChannelOverlay()
    }

    /** The reminder state of the overlay's programme, under the name RecordingAction reads it. */
    val reminderUiState: MutableStateFlow<app.guide.ProgramReminderUiState> get() = programReminderState

    suspend fun scheduleProgramReminder(providerId: Long, channelId: String, program: Program) {
        reminderRepository.scheduleReminder(providerId, channelId, currentChannel.value?.name ?: channelId, program)
    }

    suspend fun unscheduleProgramReminder(providerId: Long, channelId: String, program: Program) {
        reminderRepository.cancelReminder(providerId, channelId, program.title, program.startTime)
    }

    /** Reloads the reminder state of [channel]'s programme on air (the given RecordingStateUpdater). */
    suspend fun refreshReminderUiState(channel: Channel) {
        val program = currentProgramFlow.value ?: channelOverlay.value.currentProgram ?: return
        app.player.coroutines.RecordingStateUpdater(this, channel.providerId, program.channelId.ifBlank { channel.epgChannelId ?: "" }, program).update()
    }

    /** Schedules a recording of [program] on [channel] (the given GuideRecordingScheduler). */
    fun scheduleGuideRecording(channel: Channel, program: Program, recurrence: com.bririro.domain.model.RecordingRecurrence) {
        viewModelScope.launch { app.player.coroutines.GuideRecordingScheduler(channel, program, recurrence, this@PlayerViewModel).invoke() }
    }

    // ── The first-frame watch (the given TuneRetryJob) ──
    /** The channels tried next when a tune fails, with the label the notice shows. */
    class FallbackQueue {
        var channels: List<Channel> = emptyList()
        var label: String = ""
    }
    val fallbackQueue = FallbackQueue()

    /** Whether request [expectedRequestId] (and channel [expectedChannelId], when given) is still what plays. */
    fun isRequestCurrent(expectedChannelId: Long?, expectedRequestId: Long): Boolean =
        expectedRequestId == requestToken && (expectedChannelId == null || expectedChannelId == currentChannelId)

    // ── The local rewind as the overlay shows it (the given TimeshiftStateCollector) ──
    /** Whether live rewind is on for this session, and the depth it keeps. */
    data class TimeshiftConfig(val enabled: Boolean = false, val bufferedDurationMs: Long = 0L)
    var timeshiftConfig = TimeshiftConfig()
    val timeshiftUiState = MutableStateFlow(app.player.coroutines.PlayerTimeshiftUiState())

    // ── The programme on air and the guide's refresh (the given EpgRefreshLoop, StartRecordingJob) ──
    val currentProgram: StateFlow<Program?> get() = currentProgramFlow
    /** The guide request of the channel playing; a loop started for another one stops. */
    @Volatile
    var _activeSessionToken: app.player.coroutines.EpgRequestKey? = null

    /** Now and next from [entries] (the guide's window around [now]). */
    fun updateEpg(now: Long, entries: List<Program>) {
        val programs = entries.sortedBy { it.startTime }
        val current = programs.firstOrNull { it.startTime <= now && now < it.endTime }
        val next = programs.firstOrNull { it.startTime >= (current?.endTime ?: now) }
        _currentProgram.value = current ?: _currentProgram.value
        _channelOverlay.value = _channelOverlay.value.copy(
            currentProgram = current ?: _channelOverlay.value.currentProgram,
            nextProgram = next ?: _channelOverlay.value.nextProgram,
        )
    }

    /** The local guide has nothing for the channel: what was shown stays until the guide's sync brings programmes. */
    fun refreshEpgFromRemote(sourceId: Long, epgChannelId: String, durationMs: Long, now: Long) {
        Log.d(TAG, "epg: no programmes for channel=$sourceId epg=$epgChannelId")
    }

    fun showPlayerMessage(message: String, recoveryType: RecoveryType) = showPlayerMessage(message, recoveryType, recoveryOptionsFor(recoveryType))

    // ── The global A/V offsets (the given ApplyOffsetsJob) ──
    /** A stored offset in milliseconds (none is 0). */
    fun readOffsetMs(value: Int?): Int = value ?: 0
    /** Something plays now. */
    val hasActivePlayback: Boolean get() = currentStreamUrl.isNotEmpty() && playerEngine.isPlaying.value
    /** The sleep timers as ApplyOffsetsJob reads them. */
    val timerState: StateFlow<app.player.coroutines.SleepTimerUiState> get() = sleepTimerState

    /** The global live offset applies on a live channel that has no offset of its own. */
    fun applyLiveAudioOffset(offsetMs: Int) {
        if (currentContentType == ContentType.LIVE && avOffsetUi.value.channelOverrideMs == null && seekRequest.value == null) playerEngine.setAvOffset(offsetMs)
    }

    /** The global on-demand offset applies to movies and episodes. */
    fun applyVodAudioOffset(offsetMs: Int) {
        if (currentContentType != ContentType.LIVE) playerEngine.setAvOffset(offsetMs)
    }

    override fun onCleared() {
        savePlaybackProgress()
        playerEngine.stop()
        super.onCleared()
    }

    companion object : app.player.coroutines.PlayerUtils(), app.player.coroutines.PlayerViewModelCompanion {
        private const val TAG = "PlayerVM"

        /** The address the current request plays, resolved as the engine gets it. */
        @JvmStatic
        suspend fun resolveStreamUrl(viewModel: PlayerViewModel): String? = with(viewModel) {
            resolveStreamInfo(currentStreamUrl, currentContentId, currentProviderId, currentContentType)?.url
        }

        /** Plays on from the saved position the resume prompt offers. */
        @JvmStatic
        suspend fun resumePlayback(viewModel: PlayerViewModel) = viewModel.resumeFromSavedPosition()

        /** Ends what plays: its position goes to the history and the engine stops. */
        @JvmStatic
        suspend fun stopPlaybackSession(viewModel: PlayerViewModel) {
            viewModel.savePlaybackProgress()
            viewModel.playerEngine.stop()
        }

        /** [channel] gave no picture ([reason]): the notice offers the recovery actions of a timeout. */
        @JvmStatic
        fun markChannelDead(viewModel: PlayerViewModel, channel: Channel, reason: String) {
            Log.w(TAG, "channel ${channel.id} dead: $reason")
            viewModel.showRecoveryMessage("${channel.name} is not responding.", RecoveryType.TIMEOUT, viewModel.recoveryOptionsFor(RecoveryType.TIMEOUT))
        }

        /** The ids of [channels] of the provider playing (all of them while none is set): PlayerSourceFilter's mode 2. */
        @JvmStatic
        fun filterPlayerList(viewModel: PlayerViewModel, channels: List<*>): List<Long> =
            channels.filterIsInstance<Channel>()
                .filter { viewModel.currentProviderId <= 0L || it.providerId == viewModel.currentProviderId }
                .map { it.id }
        const val PROGRESS_SAVE_INTERVAL_MS = 10_000L
        const val OVERLAY_TIMEOUT_MS = 5_000L
        const val CONTROLS_TIMEOUT_MS = 8_000L
        const val EPG_WINDOW_MS = 6 * 60 * 60 * 1000L
        const val SEEK_STEP_MS = 10_000L
        const val MAX_LIVE_RECONNECTS = 5
        const val AUTOPLAY_COUNTDOWN_SECONDS = 10
        const val TRANSIENT_MESSAGE_MS = 5_000L
        const val MAX_AV_OFFSET_MS = 2_000

        /** Guide titles that name no programme (lowercase, the multiview's): not reported as now playing. */
        val IGNORED_PROGRAM_TITLES get() = DynamicMultiViewViewModel.PLACEHOLDER_VALUES

        // ── Playback helper: the steps the given frames resume statically (PlayerFetchContinuation,
        // PlayerLoadContinuation, PlayerLoadContinuation2, PlayerStartJob) ──────────────────────────────
        /**
         * The guide's programmes of [channelId] in the window from [positionMs] + [offsetMs] lasting [durationMs];
         * [startHour]/[endHour] (hours from the window's start) narrow it when given.
         */
        @JvmStatic
        suspend fun fetchRange(viewModel: PlayerViewModel, channelId: Long, positionMs: Long, offsetMs: Long, durationMs: Long, startHour: Int?, endHour: Int?): List<Program> {
            val windowStart = positionMs + offsetMs
            val from = windowStart + (startHour ?: 0) * 3_600_000L
            val to = endHour?.let { windowStart + it * 3_600_000L } ?: (windowStart + durationMs)
            return viewModel.epgRepository.getProgramsForChannels(viewModel.currentProviderId, listOf(channelId), from, to)
                .values.flatten().sortedBy { it.startTime }
        }

        /** Loads [streamUrl] again for request [token] after the engine's [event] (kept as the latest event). */
        @JvmStatic
        suspend fun loadStream(viewModel: PlayerViewModel, streamUrl: String?, token: Long, event: app.playback.PlayerEvent?) {
            if (event != null) viewModel.lastPlayerEvent.value = event
            viewModel.loadStreamOfSession(streamUrl ?: viewModel.currentStreamUrl, token, false)
        }

        /** The position to start [contentId] from: the history's, else [fallbackPositionMs]. */
        @JvmStatic
        suspend fun loadPlayback(viewModel: PlayerViewModel, contentId: Long, type: ContentType?, providerId: Long, fallbackPositionMs: Long): Long =
            viewModel.playbackHistoryRepository.getPlaybackHistory(contentId, providerId, type ?: viewModel.currentContentType)
                ?.resumePositionMs?.takeIf { it > 0L } ?: fallbackPositionMs

        /** Plays [streamUrl] as [title] with the request's settings ([PlayerStartJob]); [mask] marks the defaulted flags. */
        @JvmStatic
        fun startPlayback(
            viewModel: PlayerViewModel, streamUrl: String, title: String?, contentId: Long, startPositionMs: Long, endPositionMs: Long,
            autoPlay: Boolean, minBufferMs: Long?, maxBufferMs: Long?, userAgent: String?, referer: String?, cookie: String?,
            liveOffsetMs: Long?, timeshiftMs: Long?, channelKey: String?, recordingId: Long?, videoWidth: Int?, videoHeight: Int?,
            isRetry: Boolean, useCache: Boolean, mask: Int,
        ): Boolean {
            val retry = if (mask and 0x20000 != 0) false else isRetry
            val headers = buildMap { referer?.let { put("Referer", it) }; cookie?.let { put("Cookie", it) } }
            val info = StreamInfo(url = streamUrl, headers = headers, userAgent = userAgent, title = title ?: viewModel.currentTitle)
            viewModel.pendingSeekMs = startPositionMs.takeIf { it > 0L }
            return viewModel.preparePlayback(info, viewModel.requestToken, retry).also { if (it && autoPlay) viewModel.playerEngine.play() }
        }
    }

    // ── Playback helper: the instance steps the given fragments call (PlayerLoadItemContinuation,
    // PlayerLoadStreamContinuation, MultiViewAction) ─────────────────────────────────────────────────
    /** What the library names [title] as (the media sync's item); the item playing when none is given. */
    suspend fun loadItem(title: String?): MediaItem? = loadCurrentMediaItem()

    /** Plays [streamUrl] (the request's when null) as [title] from [startPositionMs]. */
    suspend fun loadStream(streamUrl: String?, title: String?, startPositionMs: Long?, type: ContentType?) {
        val url = streamUrl ?: currentStreamUrl
        val info = resolveStreamInfo(url, currentContentId, currentProviderId, type ?: currentContentType) ?: return
        pendingSeekMs = startPositionMs?.takeIf { it > 0L }
        if (preparePlayback(info.copy(title = info.title ?: title ?: currentTitle), requestToken, false)) playerEngine.play()
    }

    /** Shows [channel]'s banner with [program] as the programme on air (ProgramTimelineJob). */
    fun showProgram(channel: Channel, program: Program) {
        showChannelOverlay(channel)
        _currentProgram.value = program
    }

    /** Before the multiview opens: what plays is saved and the player stops (the multiview plays its own). */
    fun prepareMultiView() {
        savePlaybackProgress()
        playerEngine.stop()
    }

    // ── The controls overlay's pieces (PlayerControlsOverlayParts.3/.4): the members they call, under those names ──
    /** The programme the compact guide dialog shows over the player, with its channel; null while it is closed. */
    val compactGuideProgram = MutableStateFlow<Pair<Channel, Program>?>(null)
    /** The channel the mini guide shows (it steps through the list without tuning); null: the one playing. */
    val epgChannel = MutableStateFlow<Channel?>(null)
    val showCategoryList = MutableStateFlow(false)
    /** The categories the user starred in the category list (a long press toggles one). */
    val favoriteCategoryIds = MutableStateFlow<Set<Long>>(emptySet())
    /** The channel list asked for the global search (the screen opens it and clears this). */
    val globalSearchRequested = MutableStateFlow(false)
    val isCurrentChannelFavorite = MutableStateFlow(false)
    val castConnectionState = MutableStateFlow(app.cast.CastConnectionState.DISCONNECTED)
    /** The picture's resize mode, stepped by the overlay's Aspect and saved for the item (the given PositionSaver). */
    val aspectMode = MutableStateFlow(app.playback.ResizeMode.FIT)

    /** The guide's programmes around now on the channel playing (the overlay's now and next). */
    private val overlayNowNext: kotlinx.coroutines.flow.Flow<List<Program>> =
        kotlinx.coroutines.flow.combine(currentProgramFlow, channelOverlay) { now, overlay -> listOfNotNull(now ?: overlay.currentProgram, overlay.nextProgram) }

    /** The overlay's programmes that the archive can replay, by programme id. */
    val catchUpPrograms: StateFlow<Map<Long, Program>> = overlayNowNext
        .map { programs -> programs.filter { it.hasArchive }.associateBy { it.id } }
        .stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, emptyMap())

    /** The programme on air while the local rewind holds it (live rewind on and behind live), by id. */
    val timeshiftProgramIds: StateFlow<Set<Long>> = kotlinx.coroutines.flow.combine(overlayNowNext, timeshiftUiState) { programs, rewind ->
        if (rewind.enabledForSession) programs.take(1).map { it.id }.toSet() else emptySet()
    }.stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, emptySet())

    /** The overlay's programmes that a recording of the channel playing covers (running or scheduled), by id. */
    val recordingProgramIds: StateFlow<Set<Long>> = kotlinx.coroutines.flow.combine(overlayNowNext, recordings) { programs, items ->
        val channelId = currentChannelId
        val covering = items.filter {
            it.channelId == channelId && (it.status == com.bririro.domain.model.RecordingStatus.RECORDING || it.status == com.bririro.domain.model.RecordingStatus.SCHEDULED)
        }
        programs.filter { program -> covering.any { it.scheduledStartMs < program.endTime && program.startTime < it.scheduledEndMs } }.map { it.id }.toSet()
    }.stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, emptySet())

    fun closeCompactGuideDialog() { compactGuideProgram.value = null }

    /** Loads whether [program] on [channel] has a reminder into [programReminderState] (the given RecordingStateUpdater). */
    fun refreshProgramReminderState(channel: Channel, program: Program) {
        val providerId = program.providerId.takeIf { it > 0L } ?: channel.providerId
        viewModelScope.launch { app.player.coroutines.RecordingStateUpdater(this@PlayerViewModel, providerId, program.channelId, program).update() }
    }

    /** Sets or clears [program]'s reminder (the given RecordingAction, kind 0). */
    fun toggleProgramReminder(channel: Channel, program: Program) = app.player.coroutines.RecordingAction(this, channel, program, 0).invoke()

    /** Plays [program] of [channel] from its start, from the archive (tuning to [channel] first when another plays). */
    fun playPastProgram(channel: Channel, program: Program) {
        closeCompactGuideDialog()
        if (currentChannel.value?.id != channel.id) {
            _currentChannel.value = channel
            currentCategoryId = channel.categoryId ?: currentCategoryId
        }
        playCatchUp(program)
    }

    /** The compact guide's Replay: [program] from the archive. */
    fun openProgramReplay(channel: Channel, program: Program) = playPastProgram(channel, program)

    /** Records [program] on [channel] once, or stops the recording of it that runs now. */
    fun toggleManualRecordingForProgram(channel: Channel, program: Program) {
        if (recordingStatusOf(channel.id) == com.bririro.domain.model.RecordingStatus.RECORDING) {
            stopCurrentRecording()
        } else {
            app.player.coroutines.RecordingAction(this, channel, program, 1).invoke()
        }
    }

    fun openGlobalSearch() {
        showChannelList.value = false
        globalSearchRequested.value = true
    }

    /** The channel list's Favourites only: flips the list's flag held in [favoritesOnly]. */
    fun setChannelListFavoritesOnly(favoritesOnly: androidx.compose.runtime.MutableState<Boolean>) {
        favoritesOnly.value = !favoritesOnly.value
        onLiveOverlayInteraction()
    }

    fun openChannelList() { showChannelList.value = true }
    fun closeChannelList() { showChannelList.value = false }
    fun closeCategoryList() { showCategoryList.value = false }

    /** Shows the mini guide on the channel playing (the given PlayerUtils2.openEpgOverlay, which loads its programmes). */
    fun showEpgOverlay() {
        epgChannel.value = null
        app.player.coroutines.PlayerUtils2.openEpgOverlay(this, false)
    }

    private fun epgNeighbour(from: Channel?, step: Int): Channel? {
        val channels = liveChannels
        if (channels.isEmpty()) return null
        val index = channels.indexOfFirst { it.id == (from ?: currentChannel.value)?.id }.takeIf { it >= 0 } ?: 0
        return channels[(index + step).mod(channels.size)]
    }

    /** The mini guide steps to the channel before [channel] (the programme focused is kept by the guide). */
    fun navigateEpgToPreviousChannel(channel: Channel, program: Program) {
        epgChannel.value = epgNeighbour(channel, -1)
        onLiveOverlayInteraction()
    }

    fun navigateEpgToNextChannel() {
        epgChannel.value = epgNeighbour(epgChannel.value, +1)
        onLiveOverlayInteraction()
    }

    /** Tunes to the channel the mini guide shows now, then hides the guide ([shown] is the screen's flag). */
    fun recallZapChannelNow(shown: androidx.compose.runtime.MutableState<Boolean>) {
        val channel = epgChannel.value
        if (channel != null && channel.id != currentChannel.value?.id) {
            currentChannelIndex = liveChannels.indexOfFirst { it.id == channel.id }
            playChannel(channel)
        }
        hideMiniEpg(shown)
    }

    fun hideMiniEpg(shown: androidx.compose.runtime.MutableState<Boolean>) {
        shown.value = false
        showEpgOverlay.value = false
        epgChannel.value = null
    }

    /** The channel list shows [category]'s channels; the category list closes ([shown] is the screen's flag). */
    fun selectChannelListCategory(category: com.bririro.domain.model.Category, shown: androidx.compose.runtime.MutableState<Boolean>) {
        selectedCategoryId.value = category.id
        isVirtualCategory = category.isVirtual
        loadCategoryChannels(category.id, currentProviderId, category.isVirtual, currentChannelId)
        shown.value = false
        showCategoryList.value = false
        showChannelList.value = true
    }

    fun toggleCategoryFavorite(category: com.bririro.domain.model.Category) {
        favoriteCategoryIds.value = favoriteCategoryIds.value.let { if (category.id in it) it - category.id else it + category.id }
    }

    fun startManualRecording() = app.player.coroutines.PlayerRecordingActions.startManualRecording(this)
    fun stopCurrentRecording() = app.player.coroutines.PlayerRecordingActions.stopCurrentRecording(this)
    fun scheduleRecording() = app.player.coroutines.PlayerRecordingActions.scheduleRecordingWithRecurrence(this, com.bririro.domain.model.RecordingRecurrence.NONE)
    fun scheduleDailyRecording() = app.player.coroutines.PlayerRecordingActions.scheduleRecordingWithRecurrence(this, com.bririro.domain.model.RecordingRecurrence.DAILY)
    fun scheduleWeeklyRecording() = app.player.coroutines.PlayerRecordingActions.scheduleRecordingWithRecurrence(this, com.bririro.domain.model.RecordingRecurrence.WEEKLY)

    /** Cancels the channel playing's scheduled recordings. */
    fun cancelScheduledRecording() {
        val channelId = currentChannelId
        val scheduled = recordings.value.filter { it.channelId == channelId && it.status == com.bririro.domain.model.RecordingStatus.SCHEDULED }
        viewModelScope.launch { scheduled.forEach { recordingManager.cancelRecording(it.id) } }
    }

    /** Adds the channel playing to the favourites, or removes it (the given FavoriteToggler). */
    fun toggleCurrentChannelFavorite() {
        val channel = currentChannel.value ?: return
        viewModelScope.launch {
            app.player.coroutines.FavoriteToggler(this@PlayerViewModel, channel.id, channel.providerId).toggle()
            isCurrentChannelFavorite.value = favoriteRepository.isFavorite(channel.providerId, channel.id, ContentType.LIVE)
        }
    }

    fun playPreviousChannel() = channelDown()
    fun playNextChannel() = channelUp()
    fun pause() = playerEngine.pause()
    fun play() = playerEngine.play()

    /** Steps the picture's resize mode (fit, fill, zoom) and saves it for the item. */
    fun cycleAspectRatio() {
        val modes = app.playback.ResizeMode.entries
        val mode = modes[(aspectMode.value.ordinal + 1) % modes.size]
        aspectMode.value = mode
        viewModelScope.launch { app.player.coroutines.PositionSaver(this@PlayerViewModel, mode).save() }
    }

    /** Opens the cast route chooser from [activity] (the given CastLauncherAction, kind 0). */
    fun startCasting(activity: com.bririro.app.MainActivity) {
        castConnectionState.value = app.cast.CastConnectionState.CONNECTING
        app.player.coroutines.CastLauncherAction(activity, 0).invoke()
    }

    fun stopCasting() { castConnectionState.value = app.cast.CastConnectionState.DISCONNECTED }

    // ── The given PlayerStateCollector2 (the player's collector of its settings, engine and recording flows): the
    // state its kinds hand in, under its names ──
    /** A provider sync's progress over the player (kind 0); it never drops below [syncProgressBase]. */
    var syncProgressState: Int = 0
    var syncProgressBase: Int = 0
    var syncStatusTextState: String? = null
    var syncProgressLabelState: String? = null
    /** The least time a notice stays (ms). */
    var lastReconnectMs: Long = 0L
    var overlayVisibleState: Boolean = false
    var channelOverlayVisibleState: Boolean = false
    val guideState = MutableStateFlow(app.player.coroutines.PlayerGuideState())
    var currentChannelRequest: app.playback.rewind.StreamRequest? = null
    val timeshiftState = MutableStateFlow(app.player.coroutines.TimeshiftSourceState())
    val channelState: MutableStateFlow<Channel?> get() = _currentChannel
    val currentMediaId: Long get() = currentContentId
    /** The channel's own address, when the request's is not known. */
    val fallbackUrl: String get() = currentChannel.value?.streamUrl.orEmpty()
    var bufferingJob: Job? = null
    /** The software decoder was tried for the stream (once per request). */
    var decoderFallbackTriggered: Boolean = false
    var decoderMode: com.bririro.domain.model.DecoderMode = com.bririro.domain.model.DecoderMode.AUTO
    var decoderModeSelected: com.bririro.domain.model.DecoderMode = com.bririro.domain.model.DecoderMode.AUTO
    var surfaceMode: com.bririro.domain.model.PlayerSurfaceMode = com.bririro.domain.model.PlayerSurfaceMode.AUTO
    var lastChannelId: Long? = null
    var lastChannelName: String? = null
    var lastTuneUptimeMs: Long = 0L
    var lastPlaybackState: PlayerState? = null
    var previousPlaybackState: PlayerState? = null
    var bufferingStartMs: Long = 0L
    var stallWatchJob: Job? = null
    private var noticeLockJob: Job? = null
    val noticeState: StateFlow<PlayerNoticeState?> get() = playerNotice
    val recordingsState: MutableStateFlow<List<com.bririro.domain.model.RecordingItem>> get() = recordings
    /** Recordings whose failure was announced. */
    val failedRecordingIds: MutableSet<String> = HashSet()
    val categoriesState = MutableStateFlow<List<com.bririro.domain.model.Category>>(emptyList())
    val recentCategories = MutableStateFlow<com.bririro.domain.model.Category?>(null)
    var numberingMode: com.bririro.domain.model.ChannelNumberingMode = com.bririro.domain.model.ChannelNumberingMode.PROVIDER
    val channelSource: List<Channel> get() = liveChannels
    val filteredChannels = MutableStateFlow<List<Channel>>(emptyList())
    var excludedChannelId: Long? = null
    val aspectRatioState: MutableStateFlow<app.playback.ResizeMode> get() = aspectMode
    val streamInspector = app.player.coroutines.StreamInspector()

    /** A global A/V offset from the settings (live or on-demand, as what plays). */
    fun onAvOffsetChanged(offsetMs: Int) {
        if (currentContentType == ContentType.LIVE) applyLiveAudioOffset(offsetMs) else applyVodAudioOffset(offsetMs)
    }

    /** A new stream request: its retries and the decoder fallback start over. */
    fun resetAfterPlayback(reason: String?) {
        decoderFallbackTriggered = false
        retryCount.value = 0
    }

    fun canRetryWithSoftware(url: String, mediaId: Long): Boolean =
        url.isNotBlank() && decoderMode != com.bririro.domain.model.DecoderMode.SOFTWARE

    /** Plays [url] again on a new player (with the decoders now chosen). */
    fun play(url: String) {
        (playerEngine as? app.playback.Media3PlayerEngine)?.releasePlayer()
        currentStreamUrl = url
        preparePlayback(StreamInfo(url, title = currentTitle), requestToken, true)
    }

    fun setStatus(status: String) = setPlaybackStatus(status)

    /** Shows [message] for at least [lockMs] (then it clears unless another notice replaced it). */
    fun showNotice(message: String, status: app.player.coroutines.PlayerNoticeKind = app.player.coroutines.PlayerNoticeKind.UNKNOWN, lockMs: Long = 0L) {
        val notice = PlayerNoticeState(message, app.player.coroutines.recoveryTypeOf(status), emptyList(), status != app.player.coroutines.PlayerNoticeKind.UNKNOWN)
        _notice.value = notice
        noticeLockJob?.cancel()
        if (lockMs > 0L) noticeLockJob = viewModelScope.launch {
            delay(lockMs)
            if (_notice.value === notice) clearNotice()
        }
    }

    fun retryDelayFor(kind: app.player.coroutines.PlayerNoticeKind): Long =
        if (kind == app.player.coroutines.PlayerNoticeKind.DECODER) 6_000L else 4_000L

    /** A failure of the stream playing goes to the recovery path. */
    suspend fun recoverPlayback(mediaId: Long, url: String, error: app.playback.PlayerException) {
        handleChannelError(requestToken, currentStreamUrl, ErrorEvent(error.message ?: "Playback failed"))
    }

    fun stop() {
        savePlaybackProgress()
        playerEngine.stop()
    }

    /** The overlay's programme follows the recordings as they change. */
    fun refreshRecordings(items: List<com.bririro.domain.model.RecordingItem>) {
        val channel = currentChannel.value ?: return
        val program = currentProgram.value ?: return
        refreshProgramReminderState(channel, program)
    }

    /** The channel list again (its numbers follow [numberingMode]). */
    fun refreshChannelNumbers() = setChannelList(channelList.value)

    /** Extracts [url]'s seek thumbnails ahead, one each 10 s of [durationMs] (the given PeriodicReporter). */
    suspend fun trackProgress(durationMs: Long, url: String) = kotlinx.coroutines.coroutineScope {
        with(app.player.coroutines.PeriodicReporter(durationMs, this@PlayerViewModel, url)) { report() }
    }

    // ── Seek preview (the given PlayerArtworkLoader: the frame at the previewed position) ──
    /** Extracts frames of plain streams ([StreamThumbnails] through the given ThumbnailCacheLoader). */
    val frameLoader: StreamThumbnails get() = streamThumbnails
    /** The latest preview request; a frame loaded for an older one is dropped. */
    var previewRequestId: Long = 0L
    internal val previewState = MutableStateFlow(app.player.coroutines.SeekPreviewState())
    /** The preview's artwork (the programme's or the item's), when known. */
    var previewSubtitle: String? = null

    /** Closes what the player shows over the picture (the given OverlayModeAction, before a pop-out opens). */
    fun dismissOverlay() = dismissOverlays()

    /** Selects the stream's chosen subtitle track again (the given PlayerAutoPlayAction, after the overlays reset). */
    fun refreshSubtitles() {
        playerEngine.subtitleTracks.value.firstOrNull { it.isSelected }?.let { playerEngine.selectSubtitleTrack(it.id) }
    }

    // ── The given PlayerAutoplayAction (play/pause, and leaving the app: what played pauses and resumes after) ──
    /** The player is in front (false once the user left the app while it played). */
    @JvmField var isInForeground: Boolean = true
    @JvmField var wasPlayingBeforeBackground: Boolean = false

    /** What is chosen in the pop-out panel or the cast menu; the given PlayerPanelAction clears it as the panel closes. */
    @JvmField val panelSelection = MutableStateFlow<Any?>(null)

    fun pausePlayback() = playerEngine.pause()

    fun resumePlayback() = playerEngine.resumeAfterFocusLoss()

    // ── The given StreamUrlRenewer: an address that expires is fetched again shortly before it does ──
    private var renewalJob: Job? = null
    /** The address the request started from (the channel's own for live TV). */
    val mediaId: String get() = currentChannel.value?.streamUrl ?: currentStreamUrl
    val secondaryId: Long get() = currentProviderId
    var currentUrl: String
        get() = currentStreamUrl
        set(value) { currentStreamUrl = value }

    fun isCurrentRequest(sessionId: Long): Boolean = sessionId == requestToken

    suspend fun loadStreamInfo(streamUrl: String, contentId: Long, providerId: Long, type: ContentType): StreamInfo? =
        resolveStreamInfo(streamUrl, contentId, providerId, type)

    /** Renews the stream's address before [expirationTime] (epoch ms), if it has one. */
    fun scheduleRenewal(expirationTime: Long?) {
        renewalJob?.cancel()
        if (expirationTime == null || expirationTime <= 0L) return
        val session = requestToken
        renewalJob = viewModelScope.launch { app.player.coroutines.StreamUrlRenewer(this@PlayerViewModel, expirationTime, session).renew() }
    }

    /** The stream probe's HTTP client (StreamProbeAction): the main engine's, through which the streams play. */
    @JvmField val httpClient: okhttp3.OkHttpClient? = (playerCallbacks as? app.playback.Media3PlayerEngine)?.okHttpClient

    // playback2
    // ── The channel list and mini guide over the live player (the given slots of the controls overlay) ──
    /** The channels of the list the player zaps through that are in the favourites of their provider. */
    fun favoriteChannels(): kotlinx.coroutines.flow.Flow<List<Channel>> =
        kotlinx.coroutines.flow.combine(favoriteRepository.observeFavorites(currentProviderId, ContentType.LIVE), channelList) { favorites, channels ->
            val ids = favorites.map { it.contentId }.toSet()
            channels.filter { it.id in ids }
        }

    /** The channel list's choice: tunes to [channel] and closes the list. */
    fun playFromChannelList(channel: Channel) {
        if (channel.id != currentChannel.value?.id) {
            currentChannelIndex = liveChannels.indexOfFirst { it.id == channel.id }
            playChannel(channel)
        }
        closeChannelList()
    }

    // playback
    // ── The overlays and timeouts as the given PlayerUtils2 drives them ──
    /** The info overlay (the player's own controls): OverlayTimeoutJob, which PlayerUtils2.secondaryJob launches, hides it. */
    val showInfoOverlay: MutableStateFlow<Boolean> get() = overlayTimeoutActive
    /** The live overlay (the channel banner's timeout): PlayerTimeoutJob, which PlayerUtils2.primaryJob launches, hides it. */
    val showLiveOverlay: MutableStateFlow<Boolean> get() = playerTimeoutActive
    /** The side panel over the picture (closed when another overlay opens). */
    val showSidePanel = MutableStateFlow(false)
    /** The overlay timeouts PlayerUtils2 launches and cancels. */
    var playerTimeoutJob: Job? = null
    var overlayTimeoutJob: Job? = null
    /** The steady-playback watch (the given PlayerFlowCollectJob) PlayerUtils2 restarts while nothing covers the picture. */
    var flowCollectJob: Job? = null
    /** Whether the picture plays: the flow PlayerFlowCollectJob waits on. */
    val playerFlow: StateFlow<Boolean> get() = playerEngine.isPlaying

    /** Playback went on steadily with nothing over it: the retries start over. */
    fun onPlayerFlowReady() {
        retryCount.value = 0
    }

    val providerId: Long get() = currentProviderId
    /** The categories of the provider playing (the channel list's). */
    val categories: StateFlow<List<com.bririro.domain.model.Category>> get() = categoriesState
    /** The guide overlay's channels: the list the player zaps through. */
    val epgChannels: StateFlow<List<Channel>> get() = channelList
    val epgChannelsState: MutableStateFlow<List<Channel>> get() = _channelList
    /** A category's channels finished loading into the list. */
    var categoryLoadComplete: Boolean = false
    /** The guide overlay's programmes, by the key the guide gives each channel (`buildEpgRefreshKey`). */
    val epgPrograms = MutableStateFlow<Map<String, List<Program>>>(emptyMap())
    /** The same programmes under the name the given FullscreenEpgLoader fills them by. */
    val overlayPrograms: MutableStateFlow<Map<String, List<Program>>> get() = epgPrograms
    /** The guide overlay's channels as FullscreenEpgLoader reads and seeds them: the list the player zaps through. */
    val overlayChannels: MutableStateFlow<List<Channel>> get() = _channelList
    /** The provider's guide read many channels at a time (FullscreenEpgLoader's refresh of channels the store lacks). */
    val epgProvider: app.repository.EpgBatchProvider by lazy { app.repository.EpgBatchProvider(epgRepository) }
    /** The programme DAO of the guide's database (FullscreenEpgLoader's store read through GuideProgramsLoader). */
    val guideProgramDao: app.data.query.ProgramDao get() = (epgRepository as app.library.browse.EpgRepositoryImpl).programStore
    /** The provider's channels, playing channel's provider: the guide overlay's list while the zap list is empty. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    val fallbackChannels: StateFlow<List<Channel>> = currentChannel
        .map { it?.providerId }
        .distinctUntilChanged()
        .flatMapLatest { providerId -> if (providerId == null) kotlinx.coroutines.flow.flowOf(emptyList()) else channelRepository.getChannels(providerId) }
        .stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, emptyList())

    /** Loads the guide overlay's programmes of its channels (the given FullscreenEpgLoader: the store, then the provider's guide). */
    fun refreshEpgPrograms() {
        viewModelScope.launch { app.player.coroutines.FullscreenEpgLoader(this@PlayerViewModel).load() }
    }

    /** The last channel and format VariantSyncJob recorded. */
    var lastVariantKey: String? = null

    /** The engine, as the given settings collectors pair each mode with it (ConfigFlowCollector, StateFlowCollector2). */
    val stateFlow: kotlinx.coroutines.flow.Flow<PlayerEngine> get() = playerStateFlow.map { it as PlayerEngine }

    // playback3
    // ── The given PlaybackSourceResolver: the channel list the player zaps through ──────────────
    /** The running list job (the resolver collects until the next list is asked for). */
    private var channelListJob: Job? = null
    /** The channel the list was asked for: the list when its source holds no channel. */
    private var listFallbackChannel: Channel? = null
    /** The combined M3U profile the list comes from, when one plays. */
    val combinedProviderId: Long? get() = activeCombinedProfileId
    val combinedRepository: app.player.coroutines.PlayerCombinedChannels by lazy {
        app.player.coroutines.PlayerCombinedChannels(liveSourceRepository, channelRepository)
    }

    /** Every channel of a combined profile, numbered from 1 across its sources. */
    fun numberedChannelsFlow(combinedId: Long, channels: List<Channel>): kotlinx.coroutines.flow.Flow<List<Channel>> =
        kotlinx.coroutines.flow.flowOf(channels.mapIndexed { index, channel -> channel.copy(number = index + 1) })

    /** The provider ids of the combined profile's enabled members. */
    fun combinedSourcesFor(combinedId: Long): kotlinx.coroutines.flow.Flow<List<Long>> = combinedRepository.memberProviderIds(combinedId)

    /** The live channels last watched on [sources], the latest first. */
    suspend fun recentChannelsOf(sources: List<Long>): List<Channel> = channelsForIds(recentChannelIdsOf(sources))

    /** The favourite live channels of [sources]. */
    suspend fun favoriteChannelsOf(sources: List<Long>): List<Channel> =
        channelsForIds(channelIdsOf(favoriteRepository.getFavoritesForProviders(sources, ContentType.LIVE).first()))

    fun channelIdsOf(favorites: List<com.bririro.domain.model.Favorite>): List<Long> = favorites.map { it.contentId }

    /** The channels of [ids], in the order of [ids]. */
    suspend fun channelsForIds(ids: List<Long>): List<Channel> {
        if (ids.isEmpty()) return emptyList()
        val byId = channelRepository.getChannelsByIds(ids).first().associateBy { it.id }
        return ids.mapNotNull { byId[it] }
    }

    /** A virtual list (recents, favourites) as a playlist: numbered in its own order. */
    fun toPlaylist(channels: List<Channel>): List<Channel> = channels.mapIndexed { index, channel -> channel.copy(number = index + 1) }

    /** The combined profile's channels of [categoryId]. */
    fun categoryChannelsFlow(categoryId: Long, combinedId: Long, channels: List<Channel>): kotlinx.coroutines.flow.Flow<List<Channel>> =
        kotlinx.coroutines.flow.flowOf(channels.filter { it.categoryId == categoryId })

    /** A list from the resolver, numbered as the setting says; [requestedChannelId] is the channel it was asked for. */
    suspend fun applyChannelList(channels: List<Channel>, mode: com.bririro.domain.model.ChannelNumberingMode, requestedChannelId: Long) {
        // The given ChannelListUpdater applies it: the mode, the list, the playing channel's place and number.
        val list = channels.ifEmpty { listOfNotNull(listFallbackChannel?.takeIf { it.id == requestedChannelId }) }
        app.player.coroutines.ChannelListUpdater.updatePlayerChannels(this, requestedChannelId).emit(app.player.coroutines.numberChannels(list, mode))
    }

    // ── The given LoadChannelJob (loadChannel): a channel taken in by id, with its title, source label and preferences ──
    /** What the playing session shows: its channel is the current channel's flow. */
    class PlaybackSessionState(val channel: MutableStateFlow<Channel?>)
    val playbackSession: PlaybackSessionState by lazy { PlaybackSessionState(_currentChannel) }
    /** The title of what plays, as a flow. */
    val currentTitleState = MutableStateFlow("")
    /** Where the stream plays from: "Primary" (the channel's own address), "Alternate", "Direct" or "Catch-up". */
    var streamSourceLabel: String = ""
        private set

    fun updateStreamSourceLabel(label: String) {
        streamSourceLabel = label
    }

    /** A new current channel: its favourite mark follows it. */
    fun onChannelChanged() {
        val channel = currentChannel.value
        if (channel == null) {
            isCurrentChannelFavorite.value = false
            return
        }
        viewModelScope.launch {
            isCurrentChannelFavorite.value = favoriteRepository.isFavorite(channel.providerId, channel.id, ContentType.LIVE)
        }
    }

    /** The channel's saved preferences apply while it plays (its A/V offset through observeChannelPreferences). */
    fun applySavedChannelPreferences(channel: Channel) = observeChannelPreferences(channel.id)

    fun loadEpgForChannel(providerId: Long, streamId: Long, dbChannelId: Long, epgChannelId: String?) =
        loadChannelEpg(providerId, streamId, dbChannelId, epgChannelId)

    /** The channel's details that depend on it: the programme reminder's state. */
    suspend fun refreshChannelDetails(channel: Channel) = refreshReminderUiState(channel)

    // ── The given LoadChannelInfoJob: the channel's info (itself, its programmes, its preference) as it changes ──
    /** The channel a request waits for, while one does. */
    val pendingChannelId: Long? get() = pendingPlaybackTracker.pendingRequest?.takeIf { it.isActive }?.contentId
    val channelId: Long get() = currentChannelId
    val programRepository: app.player.coroutines.PlayerProgramSource by lazy { app.player.coroutines.PlayerProgramSource(epgRepository) }

    fun channelFlowById(id: Long): kotlinx.coroutines.flow.Flow<Channel?> = channelRepository.observeChannel(id)

    /** PlayerStateListener's case 17: the playing channel's programme on air and the next, and its saved preference. */
    fun applyChannelInfo(info: app.player.coroutines.PlayerChannelInfo) {
        val channel = info.channel ?: return
        if (channel.id != currentChannel.value?.id) return
        val now = System.currentTimeMillis()
        val sorted = info.programs.sortedBy { it.startTime }
        val onAir = sorted.firstOrNull { it.startTime <= now && now < it.endTime }
        val next = sorted.firstOrNull { it.startTime >= (onAir?.endTime ?: now) }
        if (onAir != null) {
            _currentProgram.value = onAir
            _channelOverlay.value = _channelOverlay.value.copy(currentProgram = onAir, nextProgram = next ?: _channelOverlay.value.nextProgram)
        }
        applyChannelPreferenceState(info.preference)
    }

    // ── The given ProgramGuideJob: the guide's source is the current channel ──
    val channel: StateFlow<Channel?> get() = currentChannel

    // ── The given ChannelListUpdater (updatePlayerChannels): a list applied with its numbering ──
    var channelNumberingMode: com.bririro.domain.model.ChannelNumberingMode
        get() = numberingMode
        set(value) { numberingMode = value }
    /** The list as the player publishes it. */
    val channelsFlow: MutableStateFlow<List<Channel>> get() = _channelList
    /** The number the playing channel shows (as the numbering setting says). */
    val currentChannelNumber = MutableStateFlow(0)

    /** The mode the list was last numbered by (each list applied announces its mode). */
    private var announcedNumberingMode: com.bririro.domain.model.ChannelNumberingMode? = null

    /** A new numbering mode changes the numbers: a number being typed is dropped. */
    fun onChannelNumberingChanged() {
        val previous = announcedNumberingMode
        announcedNumberingMode = numberingMode
        if (previous == null || previous == numberingMode) return
        channelNumberJob?.cancel()
        pendingChannelNumber = 0
        _numericInput.value = NumericChannelInputState()
    }

    fun updateChannelList(channels: List<Channel>) {
        _channelList.value = channels
    }

    /** The overlay shows the playing channel as the list has it now (its number may have changed). */
    internal fun refreshOverlayChannel() {
        val channel = currentChannel.value ?: return
        val overlay = _channelOverlay.value
        if (overlay.channel?.id == channel.id) _channelOverlay.value = overlay.copy(channel = channel, channelNumber = channel.number)
    }

    // playbackR2
    /**
     * The live channels last watched on [sources], the latest first, one per provider and channel: the sources'
     * histories combined through the given FlowSourceAdapter (kind 0), whose PlaybackTimerLoop2 step flattens them
     * (CombinedListTransform) and keeps the first [recentChannelLimit].
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun recentChannelIdsOf(sources: List<Long>): List<Long> {
        if (sources.isEmpty()) return emptyList()
        val histories: Array<kotlinx.coroutines.flow.Flow<*>> = sources.map { playbackHistoryRepository.getRecentlyWatched(24, it) }.toTypedArray()
        return (app.player.coroutines.FlowSourceAdapter(histories, recentChannelLimit, 0) as kotlinx.coroutines.flow.Flow<List<Long>>).first()
    }

    /** How many recent channels a combined profile's list holds (as many as one provider's recents). */
    private val recentChannelLimit get() = 24

    // playA
    /**
     * The stored engine settings reach the engine through the given PlayerSettingsAction's kinds: the media-session
     * toggle, the startup buffer (each paired with the engine) and, through the given PlaybackInitContinuation, the
     * subtitle style with each failure of the engine.
     */
    @Suppress("UNCHECKED_CAST")
    private fun collectEngineSettings() {
        viewModelScope.launch {
            kotlinx.coroutines.flow.combine(stateFlow, app.browse.filter.FlowCollectWrapper(settingsRepository.changes, 9) as kotlinx.coroutines.flow.Flow<Boolean>) { engine, enabled -> Pair(engine, enabled) }
                .collect(app.player.coroutines.PlayerSettingsAction.clampSpeedKind)
        }
        viewModelScope.launch {
            kotlinx.coroutines.flow.combine(stateFlow, app.browse.filter.FlowCollectWrapper(settingsRepository.changes, 28) as kotlinx.coroutines.flow.Flow<Int>) { engine, seconds -> Pair(engine, seconds) }
                .collect(app.player.coroutines.PlayerSettingsAction.snapSpeedKind)
        }
        viewModelScope.launch { initPlayback() }
        viewModelScope.launch { app.player.coroutines.InitialDataLoader(this@PlayerViewModel).load() }
    }

    /** The stored playback and display preferences (the given InitialDataLoader): the default speed and the channel banner's seconds. */
    fun applyPlaybackPreferences(speed: Float, bannerSeconds: Int) {
        playerTimeoutMs = bannerSeconds * 1000L
        playerEngine.setPlaybackSpeed(speed)
    }

    /** The stored subtitle style: its text scale, text and background colour (FlowCollectWrapper's kinds 16-18). */
    @Suppress("UNCHECKED_CAST")
    private val subtitleStyleSetting: kotlinx.coroutines.flow.Flow<app.playback.PlayerSubtitleStyle>
        get() = kotlinx.coroutines.flow.combine(
            app.browse.filter.FlowCollectWrapper(settingsRepository.changes, 16) as kotlinx.coroutines.flow.Flow<Float>,
            app.browse.filter.FlowCollectWrapper(settingsRepository.changes, 17) as kotlinx.coroutines.flow.Flow<Int>,
            app.browse.filter.FlowCollectWrapper(settingsRepository.changes, 18) as kotlinx.coroutines.flow.Flow<Int>,
        ) { scale, text, background -> app.playback.PlayerSubtitleStyle(scale, text, background, 0) }.distinctUntilChanged()

    /**
     * The player's settings as the given PlaybackInitContinuation combines them: the engine, each time a view shows
     * it, with the stored subtitle style.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    val playerSettings: kotlinx.coroutines.flow.Flow<Pair<PlayerEngine, app.playback.PlayerSubtitleStyle>>
        get() = kotlinx.coroutines.flow.combine(
            stateFlow.flatMapLatest { engine -> (engine as app.playback.Media3PlayerEngine).viewBinding.views.filterNotNull().map { engine } },
            subtitleStyleSetting,
        ) { engine, style -> Pair(engine, style) }

    /** A combined profile's categories by id, as the given CategoryMapCollector last received them. */
    var categoryMap: Map<Long, com.bririro.domain.model.CombinedCategory> = emptyMap()

    /** The stored parental control level (the given PlaybackSourceLoader pairs it with the player settings). */
    val parentalControlLevel: kotlinx.coroutines.flow.Flow<Int?> get() = settingsRepository.parentalControlLevel

    /** The engine's last failure (null while it plays), as the given PlaybackInitContinuation reads it. */
    val PlayerEngine.playerError: StateFlow<app.playback.PlayerFailure?> get() = error

    // moviesA
    // The player actions under the names the given app.ui.movies.PlayerActionReference calls.
    fun registerUserInteraction() = onUserInteraction()

    fun toggleAspectRatio() = cycleAspectRatio()

    /** Turns the sleep timer (stop playback) off. */
    fun disableStopPlaybackTimer() = setSleepTimer(0)

    /** Turns the idle standby timer off; the stop timer stays as it is. */
    fun disableIdleStandbyTimer() {
        val state = sleepTimerState.value
        sleepTimerState.value = app.player.coroutines.SleepTimerUiState(state.stopTimerMinutes, 0, state.stopRemainingMs, 0L)
    }

    /** Shows the player's own controls, or hides them. */
    fun toggleControls() {
        overlayTimeoutActive.value = !overlayTimeoutActive.value
    }

    /** The A/V dialog's previewed offset and its state. */
    val audioVideoOffsetPreview: MutableStateFlow<Int?> get() = seekRequest
    val audioVideoOffsetUiState: MutableStateFlow<app.player.coroutines.PlayerAudioVideoOffsetUiState> get() = avOffsetUi

    /** Saves [offsetMs] as channel [channelId]'s own offset (the given RetryBackoffJob). */
    suspend fun saveChannelAudioVideoOffset(channelId: Long, offsetMs: Int) =
        app.player.coroutines.RetryBackoffJob(offsetMs, channelId, this).invoke()

    /** Saves [offsetMs] as the global offset; the channel [channelId] (if any) gives up its own so the global one applies. */
    suspend fun saveGlobalAudioVideoOffset(offsetMs: Int, channelId: Long?) {
        settingsRepository.context.dataStore.edit {
            @Suppress("UNCHECKED_CAST")
            it[app.settings.SettingsKeys.playerAvOffsetMs as androidx.datastore.preferences.core.Preferences.Key<Int>] = offsetMs
        }
        if (channelId != null) settingsRepository.clearChannelAudioVideoOffset(channelId)
        seekRequest.value = null
        avOffsetUi.value = avOffsetUi.value.copy(globalOffsetMs = offsetMs)
        updateAvOffset(null, null)
    }

    /** Takes channel [channelId]'s own offset away: the global one applies to it again. */
    suspend fun clearChannelAudioVideoOffset(channelId: Long) {
        settingsRepository.clearChannelAudioVideoOffset(channelId)
        seekRequest.value = null
        if (currentChannel.value?.id == channelId) updateAvOffset(null, null)
    }

    // playC
    /** The playing channel's content entries with the startup refresh choice (CombinedStateJob, PlayerStateListener case 18). */
    val channelContentState = MutableStateFlow<Pair<*, *>?>(null)
    /** Whether a playback error shows, as the given collectPlayerFlow keeps it (DerivedFlow kind 10, ViewModelCollector kind 5). */
    val playbackErrorShown = MutableStateFlow(false)
    /** The live channel started by the given LiveChannelStartContinuation with its latest playback state (LiveChannelStateCollector). */
    val liveChannelState = MutableStateFlow<Pair<Channel, PlayerState>?>(null)
    /** The list's previous and next channel (the given PlayerActionFunction's kinds 7 and 8). */
    fun selectPreviousChannel() = channelDown()
    fun selectNextChannel() = channelUp()
    /** Whether a catch-up programme plays (PlayerActionFunction's skip back: a live channel seeks only then). */
    val catchUpActive: StateFlow<Boolean> get() = _catchUpActive

    // ── The given PlayerViewModelFunction's player branches (scrubbing, the seek preview, the A/V step, the speed,
    // the live variant): the members it calls, under those names ──
    /** Closes the seek preview (its frame load stopped). */
    fun clearSeekPreview() {
        seekPreviewJob?.cancel()
        previewState.value = previewState.value.copy(visible = false)
    }
    /** A stream of its own for seek frames, when what plays has one; none is known, so the playing stream's frames serve. */
    var seekPreviewUrl: String = ""
    val seekThumbnailProvider: StreamThumbnails get() = streamThumbnails
    internal val seekPreviewState: MutableStateFlow<app.player.coroutines.SeekPreviewState> get() = previewState
    val currentArtworkUrl: String? get() = previewSubtitle
    var seekPreviewJob: Job? = null
    var seekPreviewRequestId: Long
        get() = previewRequestId
        set(value) { previewRequestId = value }
    /** The A/V offset the dialog previews ([seekRequest]) and the offsets in force ([avOffsetUi]). */
    internal val _offsetOverride: MutableStateFlow<Int?> get() = seekRequest
    internal val _defaultOffset: MutableStateFlow<app.player.coroutines.PlayerAudioVideoOffsetUiState> get() = avOffsetUi
    /**
     * The token of the variant's tune (the given PlayerViewModelFunction reads it under this name before the switch;
     * the given tuneChannel checks it as the request token once the stream resolves): a new request.
     */
    fun currentPositionMs(): Long = newRequestToken()
    /** The addresses tried for each channel (a new variant tries its own from the start). */
    val variantHistory: HashMap<Long, MutableSet<String>> get() = attemptedSources
    /** The playing channel's title and number as the variant switch sets them. */
    val channelTitleState = MutableStateFlow("")
    val channelIndex: Int get() = currentChannelIndex
    val channelListState: MutableStateFlow<List<Channel>> get() = _channelList
    val channelIndexState = MutableStateFlow(0)
    /** A new variant starts with no recovery behind it. */
    fun resetVariantState() = clearRecoveryState(true)
    /** The overlay and the current channel follow [channel]. */
    fun updateChannel(channel: Channel) = showChannelOverlay(channel)
    /** Why the channel last changed (the variant switch: "Variant"). */
    var lastSwitchReason: String? = null
    fun setSwitchReason(reason: String) { lastSwitchReason = reason }

    // playD
    /**
     * The settings store under the name the given PlaybackSeekCoroutine reads; its `repository` is the graph's channel
     * repository (the seek's channel load runs on it).
     */
    val contentSettingsRepository: ContentSettingsRepository get() = settingsRepository
    /** The item a seek waits on; the given PlaybackSeekCoroutine clears it (update(null)) once its channel load is done. */
    val pendingItemState = MutableStateFlow<Long?>(null)

    // auditD
    /**
     * The members the given app/player/coroutines/CatchUpReplayLoader (a past programme's replay, the catch-up step
     * of CatchUpOpenJob in its programme form) calls, over the ones CatchUpOpenJob's step uses: the latest request's
     * token, the provider (-1 while none is open, which the loader refuses), the provider repository's catch-up
     * addresses, the error line and the notice with its recovery actions, and the addresses played as a catch-up.
     */
    val playbackRequestId: Long get() = requestToken
    val activeStreamId: Long get() = currentProviderId
    val playbackRepository: ProviderRepository get() = providerRepository
    fun showErrorMessage(message: String) = setPlaybackError(message)
    fun attemptedFallbacks(type: RecoveryType): List<PlayerNoticeAction> = recoveryActionsFor(type)
    fun handlePlaybackFailure(item: String, recoveryType: RecoveryType, triedFallbacks: List<PlayerNoticeAction>) =
        showPlayerMessage(item, recoveryType, triedFallbacks)
    /** Plays the first of [urls] as [title] for request [token] (the latest one when null). */
    fun playStreams(urls: List<String>, title: String, message: String, token: Long?) =
        playStreamCandidates(urls, title, message, token ?: requestToken)

    // Members that ViewModelCollector / PlayerActionLambda call
    /** The notice over the picture, under the name PlayerActionLambda's cases 0 and 21 clear it by. */
    @JvmField internal val noticeMessage: MutableStateFlow<PlayerNoticeState?> = _notice

    /** A prompt waiting for the viewer's answer (PlayerActionLambda's case 22 dismisses it). */
    @JvmField internal val pendingPrompt = MutableStateFlow<Any?>(null)

    /** Whether the audio and subtitle track choice shows (PlayerActionLambda's cases 5 and 10 open it). */
    @JvmField internal val trackSelectionVisible = MutableStateFlow(false)

    fun showTrackSelection() {
        trackSelectionVisible.value = true
    }

    /** Whether a failed playback restarts after its error is cleared (PlayerActionLambda's case 13). */
    @JvmField internal val autoRetryEnabled = MutableStateFlow(true)

    fun clearPlaybackError() {
        _playbackError.value = null
    }

    /** A step forward, or back, by the seek step. */
    fun skip(forward: Boolean) {
        if (forward) seekForward() else seekBackward()
    }

    /** The playing channel's content entries (channelContentState), which PlayerActionLambda's case 24 shares. */
    @JvmField internal val contentItems: kotlinx.coroutines.flow.Flow<Any?> = channelContentState

    /** The engine's flow that [mapper] picks (its video format, audio or subtitle tracks) as a state, [initial] until it emits. */
    fun mapToState(initial: List<*>, mapper: (Any) -> Any): StateFlow<Any?> =
        (mapper(playerEngine) as kotlinx.coroutines.flow.Flow<Any?>).stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000L), initial)

    /** The stop and idle timers' durations as extended (PlayerActionLambda's cases 14 and 15 add 30 minutes), and whether the timer's warning showed. */
    @JvmField internal var stopTimerDurationMs: Long = 0L
    @JvmField internal var idleTimerDurationMs: Long = 0L
    @JvmField internal var sleepTimerWarningShown: Boolean = false
    private var appliedStopTimerDurationMs = 0L
    private var appliedIdleTimerDurationMs = 0L

    /**
     * Restarts the timer that [which] names (2: the stop timer, 1: the idle timer) with what its duration grew by
     * since the last start added to the time it has left.
     */
    fun startStopTimerJob(stopMinutes: Int, idleMinutes: Int, which: Int) {
        val state = sleepTimerState.value
        if (which == 2) {
            val added = stopTimerDurationMs - appliedStopTimerDurationMs
            appliedStopTimerDurationMs = stopTimerDurationMs
            sleepTimerJob?.cancel()
            sleepTimerEndsAt += added
            val left = (sleepTimerEndsAt - android.os.SystemClock.elapsedRealtime()).coerceAtLeast(0L)
            sleepTimerState.value = app.player.coroutines.SleepTimerUiState(stopMinutes, state.idleTimerMinutes, left, state.idleRemainingMs)
            sleepTimerJob = viewModelScope.launch { app.player.coroutines.PlaybackTimerLoop(0, this@PlayerViewModel).invoke() }
        } else {
            val added = idleTimerDurationMs - appliedIdleTimerDurationMs
            appliedIdleTimerDurationMs = idleTimerDurationMs
            sleepTimerState.value = app.player.coroutines.SleepTimerUiState(state.stopTimerMinutes, idleMinutes, state.stopRemainingMs, state.idleRemainingMs + added)
        }
    }
}
