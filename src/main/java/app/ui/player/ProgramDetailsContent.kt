package app.ui.player

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.player.coroutines.PlayerTimeshiftUiState
import app.player.coroutines.SeekPreviewState
import app.player.coroutines.SleepTimerUiState
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Program
import com.bririro.domain.model.RecordingStatus

/**
 * The controls overlay in the form the given ProgramDetailsContent restarts: a guide programme's details over the live
 * player ([program] on air, its time, the channel's number and group, tracks, resolution, recording status) with the
 * overlay's actions, in the order of the overlay's fuller form (PlayerOverlayLambda's): drawn by the overlay. Its
 * callbacks between the info and the seek/speed ones (16 to 27) and their flags, which no caller names, are taken and
 * left. The channel list is the player's (its view model's), so Channels (categories) shows once it has channels.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ProgramDetailsContent(
    isPlaying: Boolean, program: Program?, programTime: String?, channelNumber: Int, groupName: String?,
    audioTracks: List<*>, subtitleTracks: List<*>, onTrackSelected: (String?) -> Unit, resolutionLabel: String?,
    videoWidth: Int, videoHeight: Int, bufferPercent: Int, recordingStatus: RecordingStatus?, isFavorite: Boolean,
    aspectRatioLabel: String?, sleepTimerState: SleepTimerUiState, timeshiftState: PlayerTimeshiftUiState,
    playFocusRequester: FocusRequester, progressFocusRequester: FocusRequester,
    onPlayPause: () -> Unit, onRewind: () -> Unit, onFastForward: () -> Unit, onPreviousChannel: () -> Unit,
    onNextChannel: () -> Unit, onOpenGuide: () -> Unit, onOpenCategories: () -> Unit, onOpenAudioTracks: () -> Unit,
    onOpenSubtitles: () -> Unit, onOpenSpeed: () -> Unit, onOpenAspectRatio: () -> Unit, onToggleFavorite: () -> Unit,
    onRecord: () -> Unit, onOpenSleepTimer: () -> Unit, onOpenInfo: () -> Unit,
    action16: () -> Unit, action17: () -> Unit, action18: () -> Unit, flag3: Boolean, action19: () -> Unit,
    action20: () -> Unit, flag4: Boolean, action21: () -> Unit, flag5: Boolean, action22: () -> Unit,
    action23: () -> Unit, action24: () -> Unit, action25: () -> Unit, action26: () -> Unit, action27: () -> Unit,
    onSeekTo: (Long) -> Unit, onSpeedSelected: (Float) -> Unit, isSleepTimerActive: Boolean, onCancelSleepTimer: () -> Unit,
    showNextEpisode: Boolean, isPictureInPicture: Boolean, onEnterPictureInPicture: () -> Unit, isCasting: Boolean,
    onCast: () -> Unit = {},
) {
    PlayerControlsOverlay(
        isPlaying = isPlaying, title = program?.title ?: groupName.orEmpty(), subtitle = programTime.orEmpty(),
        showControls = !isPictureInPicture, locked = false, program = program, channelName = groupName.orEmpty(),
        streamType = if (program != null) 1 else 0, positionMs = 0L, bufferedPositionMs = 0L, statusText = resolutionLabel,
        channels = hiltViewModel<PlayerViewModel>().channelList.collectAsStateWithLifecycle().value,
        bufferDepthMs = 0, bufferedBehindLiveMs = 0, engineStateCode = 0, status = recordingStatus,
        canSeekToLive = timeshiftState.canSeekToLive, playbackSpeed = 1f, seekPreviewTitle = null,
        sleepTimerState = sleepTimerState, timeshiftState = timeshiftState,
        primaryFocus = playFocusRequester, secondaryFocus = progressFocusRequester,
        onLock = {}, onCast = onCast, onAudio = onOpenAudioTracks, onCaption = onOpenSubtitles, onPlayClick = onPlayPause,
        onLongPress = onOpenInfo, onProgress = {}, onSeekBackward = onRewind, onSeekForward = onFastForward,
        onJumpToLive = {}, onRestartProgram = {}, onShowGuide = onOpenGuide, onShowChannels = onOpenCategories,
        onToggleFavorite = onToggleFavorite, onRecord = onRecord, onStopRecording = onRecord, onShowInfo = onOpenInfo,
        onShowSettings = {}, onSpeedClick = onOpenSpeed, onAspectRatio = onOpenAspectRatio,
        onPictureInPicture = onEnterPictureInPicture, onStopTimer = onCancelSleepTimer, isBuffering = false, onRetry = {},
        onTimeshiftPause = {}, onTimeshiftResume = {}, onQualityClick = {}, hasCatchup = false, onCatchup = {},
        onExit = {}, onMultiView = {}, onSeekPreview = onSeekTo, onCaptionSelected = onTrackSelected,
        seekPreview = SeekPreviewState(), onSleepTimer = { onOpenSleepTimer() }, onDismissSeekPreview = {},
        isFavorite = isFavorite,
    )
}
