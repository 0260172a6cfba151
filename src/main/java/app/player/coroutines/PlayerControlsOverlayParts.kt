/*
 * Holds stateless helpers for the player controls overlay and keeps no state of its own. The
 * one-line readers return a State's current value, so a read inside a composable makes that
 * composable recompose when the value changes. The composable entry points forward their inputs to
 * PlayerControlsOverlaySlots or PlayerControlsOverlayHost. PlayerScreen opens the stream in the
 * view model from an effect and then draws the real player screen. findMainActivity walks a chain
 * of context wrappers to find the activity.
 */
package app.player.coroutines

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.playback.PlayerEvent
import app.playback.PlayerTrack
import com.bririro.app.MainActivity
import com.bririro.domain.model.VideoFormat
import app.ui.compose.PreferenceKeys
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import com.bririro.domain.model.RecordingStatus
import androidx.compose.ui.Modifier

// Helpers for the player controls overlay: readers that unwrap Compose state values,
// a helper that picks the selected track's name for a format, and a lookup that walks
// a context chain to find the main activity.
internal object PlayerControlsOverlayParts {

    /**
     * Each reader returns the current value at call time and keeps no copy, so callers see
     * whatever the State holds at that moment.
     */
    fun providerInsertAdapterValue(state: State<ProviderInsertAdapter>): ProviderInsertAdapter = state.value

    fun stringValue(state: State<String>): String = state.value

    fun playerEventValue(state: State<PlayerEvent>): PlayerEvent = state.value

    fun preferenceKeysValue(state: State<PreferenceKeys>): PreferenceKeys = state.value

    fun seekPreviewValue(state: State<SeekPreviewState>): SeekPreviewState = state.value

    /**
     * The eight Boolean readers, firstFlag through eighthFlag, have identical bodies and differ
     * only in name. Which overlay flag each one reads depends entirely on the MutableState the
     * caller passes in.
     */
    fun firstFlag(state: MutableState<Boolean>): Boolean = state.value

    fun secondFlag(state: MutableState<Boolean>): Boolean = state.value

    fun thirdFlag(state: MutableState<Boolean>): Boolean = state.value

    fun fourthFlag(state: MutableState<Boolean>): Boolean = state.value

    fun fifthFlag(state: MutableState<Boolean>): Boolean = state.value

    fun sixthFlag(state: MutableState<Boolean>): Boolean = state.value

    fun trackListValue(state: State<List<PlayerTrack>>): List<PlayerTrack> = state.value

    fun seventhFlag(state: MutableState<Boolean>): Boolean = state.value

    fun eighthFlag(state: MutableState<Boolean>): Boolean = state.value

    // Returns the first selected track's name unless that track is the automatic choice.
    fun pickSelectedValue(
        format: VideoFormat,
        values: List<PlayerTrack>,
        fallback: String,
    ): String? = when {
        // An empty format gives null rather than the fallback, so a caller can tell "no format"
        // apart from "nothing selected".
        format.isEmpty() -> null
        else -> {
            // If more than one track is marked selected, only the first one in list order counts.
            val selected = values.firstOrNull { it.isSelected }
            // The fallback is used both when no track is selected and when the selected track has
            // the id "__auto__". For example, [auto selected, 720p] gives the fallback, [auto,
            // 720p selected] gives "720p", and a list with nothing selected gives the fallback.
            if (selected != null && selected.id != "__auto__") selected.name else fallback
        }
    }

    // The flag readers the pieces and the compiled player lambdas call by these names (State<Boolean>'s value).
    @JvmStatic
    fun isPlaybackReady(state: State<Boolean>): Boolean = state.value

    /**
     * These four readers take a read-only State, so a MutableState<Boolean> can be passed to them
     * as well.
     */
    @JvmStatic
    fun isMuted(state: State<Boolean>): Boolean = state.value

    @JvmStatic
    fun isAudioOnly(state: State<Boolean>): Boolean = state.value

    @JvmStatic
    fun isSubtitleEnabled(state: State<Boolean>): Boolean = state.value

    /**
     * The category list over the player (app/ui/compose/ScreenLambda3's kind 4, in its animated slot): the slot of
     * PlayerControlsOverlayParts.3 over the categories and the selected id.
     */
    @JvmStatic
    @Composable
    fun controlsOverlay(
        focusRequester: FocusRequester,
        model: PlayerViewModel,
        categories: State<List<Category>>,
        selectedCategoryId: State<Long>,
        overlayState: MutableState<Boolean>,
        scope: AnimatedVisibilityScope,
    ): Any {
        // The arguments are passed to the slot in a different order from this function's own
        // parameters: model, scope, categories, selectedCategoryId, focusRequester, overlayState.
        PlayerControlsOverlaySlots.categoryList(model, scope, categories, selectedCategoryId, focusRequester, overlayState)
        // Unit is returned as Any so that callers expecting a value get one. The overlay itself is
        // drawn by the call above as a side effect of composition.
        return Unit
    }

    /**
     * The controls overlay in its compiled form (72 values; PlayerOverlayInvoker, its restart lambda, calls it so): the
     * values in PlayerControlsOverlayHost's order with its defaults, the player engine as the host's callbacks.
     */
    @JvmStatic
    @Composable
    fun buildOverlay(
        player: app.playback.PlayerEngine,
        isPlaying: Boolean,
        title: String,
        subtitle: String,
        showControls: Boolean = false,
        locked: Boolean,
        program: Program?,
        channelName: String,
        streamType: Int,
        adaptive: Boolean = false,
        onBack: () -> Unit = {},
        artworkUrl: String? = null,
        categories: List<String> = emptyList(),
        channels: List<Channel> = emptyList(),
        onChannelSelected: (Channel) -> Unit = {},
        statusText: String?,
        bufferDepthMs: Int,
        bufferedBehindLiveMs: Int,
        engineStateCode: Int,
        status: RecordingStatus?,
        canSeekToLive: Boolean,
        playbackSpeed: Float,
        seekPreviewTitle: String?,
        sleepTimerState: SleepTimerUiState,
        timeshiftState: TimeshiftUiState,
        primaryFocus: FocusRequester,
        secondaryFocus: FocusRequester,
        modifier: Modifier = Modifier,
        onLock: () -> Unit,
        onCast: () -> Unit,
        onAudio: () -> Unit,
        onCaption: () -> Unit,
        onPlayClick: () -> Unit = onAudio,
        onLongPress: () -> Unit = onCaption,
        onProgress: () -> Unit,
        onSeekBackward: () -> Unit,
        onSeekForward: () -> Unit,
        onJumpToLive: () -> Unit,
        onRestartProgram: () -> Unit,
        onShowGuide: () -> Unit,
        onShowChannels: () -> Unit,
        onToggleFavorite: () -> Unit,
        onRecord: () -> Unit,
        onStopRecording: () -> Unit,
        onShowInfo: () -> Unit,
        onShowSettings: () -> Unit,
        onSpeedClick: () -> Unit,
        onAspectRatio: () -> Unit,
        onPictureInPicture: () -> Unit,
        onStopTimer: () -> Unit = {},
        isBuffering: Boolean,
        onRetry: () -> Unit,
        onTimeshiftPause: () -> Unit,
        onTimeshiftResume: () -> Unit,
        onSubtitleSettings: () -> Unit = {},
        onQualityClick: () -> Unit,
        hasCatchup: Boolean,
        onCatchup: () -> Unit,
        onExit: () -> Unit,
        onMultiView: () -> Unit,
        onSeekPreview: (Long) -> Unit,
        onCaptionSelected: (String?) -> Unit,
        seekPreview: SeekPreviewUiState,
        onSleepTimer: (Int) -> Unit,
        onDismissSeekPreview: () -> Unit,
        showSplitScreen: Boolean = false,
        onSplitScreen: () -> Unit = {},
        showReconnect: Boolean = false,
        onReconnect: () -> Unit = {},
        isFavorite: Boolean = false,
        isMuted: Boolean = false,
        onToggleMute: () -> Unit = {},
    ) {
        // Every value is passed through by name without change, and the player engine goes in as
        // playerCallbacks. Defaults are applied here before forwarding. If onPlayClick is omitted
        // it becomes onAudio, and if onLongPress is omitted it becomes onCaption. In that case a
        // play click runs the audio callback and a long press runs the caption callback.
        PlayerControlsOverlayHost(
            playerCallbacks = player,
            isPlaying = isPlaying,
            title = title,
            subtitle = subtitle,
            showControls = showControls,
            locked = locked,
            program = program,
            channelName = channelName,
            streamType = streamType,
            adaptive = adaptive,
            onBack = onBack,
            artworkUrl = artworkUrl,
            categories = categories,
            channels = channels,
            onChannelSelected = onChannelSelected,
            statusText = statusText,
            bufferDepthMs = bufferDepthMs,
            bufferedBehindLiveMs = bufferedBehindLiveMs,
            engineStateCode = engineStateCode,
            status = status,
            canSeekToLive = canSeekToLive,
            playbackSpeed = playbackSpeed,
            seekPreviewTitle = seekPreviewTitle,
            sleepTimerState = sleepTimerState,
            timeshiftState = timeshiftState,
            primaryFocus = primaryFocus,
            secondaryFocus = secondaryFocus,
            modifier = modifier,
            onLock = onLock,
            onCast = onCast,
            onAudio = onAudio,
            onCaption = onCaption,
            onPlayClick = onPlayClick,
            onLongPress = onLongPress,
            onProgress = onProgress,
            onSeekBackward = onSeekBackward,
            onSeekForward = onSeekForward,
            onJumpToLive = onJumpToLive,
            onRestartProgram = onRestartProgram,
            onShowGuide = onShowGuide,
            onShowChannels = onShowChannels,
            onToggleFavorite = onToggleFavorite,
            onRecord = onRecord,
            onStopRecording = onStopRecording,
            onShowInfo = onShowInfo,
            onShowSettings = onShowSettings,
            onSpeedClick = onSpeedClick,
            onAspectRatio = onAspectRatio,
            onPictureInPicture = onPictureInPicture,
            onStopTimer = onStopTimer,
            isBuffering = isBuffering,
            onRetry = onRetry,
            onTimeshiftPause = onTimeshiftPause,
            onTimeshiftResume = onTimeshiftResume,
            onSubtitleSettings = onSubtitleSettings,
            onQualityClick = onQualityClick,
            hasCatchup = hasCatchup,
            onCatchup = onCatchup,
            onExit = onExit,
            onMultiView = onMultiView,
            onSeekPreview = onSeekPreview,
            onCaptionSelected = onCaptionSelected,
            seekPreview = seekPreview,
            onSleepTimer = onSleepTimer,
            onDismissSeekPreview = onDismissSeekPreview,
            showSplitScreen = showSplitScreen,
            onSplitScreen = onSplitScreen,
            showReconnect = showReconnect,
            onReconnect = onReconnect,
            isFavorite = isFavorite,
            isMuted = isMuted,
            onToggleMute = onToggleMute,
        )
    }

    /**
     * The player screen for a stream handed in whole (the given PlayerScreenAction redraws it): the stream plays as
     * live or on-demand content under its title, in the player screen. The other inputs (positions, headers, size,
     * codec) are taken and left: the player resolves them itself.
     */
    @JvmStatic
    @Composable
    fun PlayerScreen(
        mediaId: String?,
        streamUrl: String?,
        title: String?,
        subtitle: String?,
        position: Long,
        duration: Long?,
        bufferedPosition: Long?,
        isLive: Boolean,
        startPosition: Long?,
        endPosition: Long?,
        userAgent: String?,
        seekStart: Long?,
        seekEnd: Long?,
        referer: String?,
        timeout: Long?,
        width: Int?,
        height: Int?,
        codec: String?,
        onBack: () -> Unit,
        onSelect: (Any?) -> Unit = {},
        viewModel: PlayerViewModel,
    ) {
        // The effect is keyed on mediaId and streamUrl only. A change to title or isLive alone
        // does not reopen the content. It runs after composition, so the inner screen below is
        // composed before openContent is called.
        androidx.compose.runtime.LaunchedEffect(mediaId, streamUrl) {
            // With a null or blank URL nothing is opened, but the player screen is still drawn for
            // whatever the view model already holds.
            if (!streamUrl.isNullOrBlank()) {
                // isLive picks LIVE or MOVIE. mediaId is parsed as a Long, and a null or
                // non-numeric id becomes -1L; for example, "42" gives 42 and "abc" gives -1. The
                // next argument is always -1L, and a null title is passed as an empty string.
                viewModel.openContent(
                    if (isLive) com.bririro.domain.model.ContentType.LIVE else com.bririro.domain.model.ContentType.MOVIE,
                    mediaId?.toLongOrNull() ?: -1L, -1L, streamUrl, title.orEmpty(),
                )
            }
        }
        // The inner screen gets null for its first six arguments and receives only onBack and the
        // view model. position, duration, the headers, size, codec and onSelect are not read
        // anywhere in this function.
        com.bririro.app.ui.screens.player.PlayerScreen(null, null, null, null, null, null, onBack, viewModel)
    }

    /**
     * Because this extension is declared inside the object, it can be called only where
     * PlayerControlsOverlayParts is in scope as a receiver.
     */
    fun Context.findMainActivity(): MainActivity? {
        var currentContext: Context? = this
        // The walk moves from the starting context outward through each wrapper's base context.
        while (currentContext != null) {
            // The first MainActivity found is returned, so the search stops at the innermost
            // match.
            if (currentContext is MainActivity) return currentContext
            // A context that is not a ContextWrapper makes the next step null, which ends the
            // loop.
            currentContext = (currentContext as? android.content.ContextWrapper)?.baseContext
        }
        // The chain ran out without reaching a MainActivity, for example when starting from a
        // context that is not attached to that activity.
        return null
    }

    // settingsC
    /** The player's notice slot in its animated panel (app/autotune/ScreenContentFactory, kind 8): [PlayerControlsOverlaySlots.playerNotice]. */
    @JvmStatic
    @Composable
    fun buildAnimatedPanel(model: PlayerViewModel, onNotice: (DeviceInfo) -> Unit, noticeState: State<DeviceInfo?>, scope: androidx.compose.animation.AnimatedVisibilityScope): Any {
        // The model, notice callback, notice state and animation scope are forwarded unchanged and
        // in the same order. Unit is returned as Any, as in controlsOverlay.
        PlayerControlsOverlaySlots.playerNotice(model, onNotice, noticeState, scope)
        return Unit
    }
}
