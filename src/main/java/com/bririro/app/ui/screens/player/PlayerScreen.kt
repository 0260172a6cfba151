package com.bririro.app.ui.screens.player

import app.player.coroutines.PlayerUtils2
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.fantasy.ui.PlayerRenderView
import app.playback.ResizeMode
import app.player.coroutines.FavoriteToggler
import app.ui.player.PlayerDialogs
import app.ui.player.PlayerNumericInputOverlay
import app.ui.player.PlayerZapOverlay
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.playback.PlayerState
import app.player.coroutines.CastLauncherAction
import app.player.coroutines.PictureInPictureUpdateJob
import app.player.coroutines.PlayerControlsOverlayHost
import app.player.coroutines.overlayTimeoutJob
import app.player.coroutines.PlayerTimeshiftUiState
import app.player.coroutines.SeekPreviewState
import app.player.coroutines.SleepTimerUiState
import app.player.coroutines.PlayerRecordingActions
import com.bririro.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

/**
 * The player route: plays what the route names (a live channel, a movie, an episode of a series or
 * a finished recording) on the main engine, with the zap banner (channel, now and next), the
 * notices of the recovery path, the resume prompt and the next-episode countdown. The remote's
 * up/down and channel keys zap, digits tune by number (the typed number shows until it tunes),
 * centre shows the banner (live) or pauses, left/right seek on-demand content; back leaves through
 * [onBack].
 */
@Composable
fun PlayerScreen(
    channelId: Long?,
    movieId: Long?,
    episodeId: Long?,
    seriesId: Long?,
    providerId: Long?,
    recordingId: String?,
    onBack: () -> Unit,
    viewModel: PlayerViewModel = hiltViewModel(),
) {
    LaunchedEffect(channelId, movieId, episodeId, recordingId) {
        when {
            channelId != null && channelId > 0L -> viewModel.openContent(ContentType.LIVE, channelId, providerId ?: -1L, "", "")
            movieId != null && movieId > 0L -> viewModel.openMovie(movieId)
            episodeId != null && episodeId > 0L -> viewModel.openEpisode(providerId ?: -1L, seriesId ?: -1L, episodeId)
            !recordingId.isNullOrBlank() -> viewModel.openRecording(recordingId)
        }
    }
    val overlay by viewModel.channelOverlay.collectAsStateWithLifecycle()
    val notice by viewModel.playerNotice.collectAsStateWithLifecycle()
    val error by viewModel.playbackError.collectAsStateWithLifecycle()
    val resume by viewModel.resumePrompt.collectAsStateWithLifecycle()
    val countdown by viewModel.autoPlayCountdown.collectAsStateWithLifecycle()
    val numericInput by viewModel.numericInput.collectAsStateWithLifecycle()
    val focus = remember { FocusRequester() }
    val activity = LocalContext.current as? MainActivity
    // The player's own controls (menu key): shown until a while without keys, or back.
    val controlsShown by viewModel.overlayTimeoutActive.collectAsStateWithLifecycle()
    var lastKeyAt by remember { mutableStateOf(0L) }
    // Back hides the controls (the given PlayerUtils2.resetAfterPlayback; the timeout stays while another overlay shows).
    BackHandler(enabled = controlsShown) { PlayerUtils2.resetAfterPlayback(viewModel) }
    BackHandler(enabled = !controlsShown, onBack = onBack)
    // The channel list and the mini guide close with Back.
    val channelListShown by viewModel.showChannelList.collectAsStateWithLifecycle()
    val guideShown by viewModel.showEpgOverlay.collectAsStateWithLifecycle()
    val listsShown = channelListShown || guideShown
    BackHandler(enabled = listsShown) { viewModel.closeChannelList(); viewModel.showEpgOverlay.value = false }
    val channelList by viewModel.channelList.collectAsStateWithLifecycle()
    val engine = viewModel.playerEngine
    val playbackState = engine.playbackState.collectAsStateWithLifecycle()
    val buffering = remember { derivedStateOf { playbackState.value == PlayerState.BUFFERING } }
    val videoFormat = engine.videoFormat.collectAsStateWithLifecycle()
    val isPlaying by engine.isPlaying.collectAsStateWithLifecycle()
    val title = overlay.channel?.name ?: viewModel.contentTitle
    val recordings by viewModel.recordings.collectAsStateWithLifecycle()
    val playbackSpeed by engine.playbackSpeed.collectAsStateWithLifecycle()
    var speedDialog by remember { mutableStateOf(false) }
    val sleepDialogState = remember { mutableStateOf(false) }
    var sleepDialog by sleepDialogState
    var avDialog by remember { mutableStateOf(false) }
    val avOffset by viewModel.avOffsetUi.collectAsStateWithLifecycle()
    var trackDialog by remember { mutableStateOf<app.playback.ItemType?>(null) }
    val audioTracks by engine.audioTracks.collectAsStateWithLifecycle()
    val subtitleTracks by engine.subtitleTracks.collectAsStateWithLifecycle()
    val sleepTimer by viewModel.sleepTimerState.collectAsStateWithLifecycle()
    val transientMessage by viewModel.transientMessage.collectAsStateWithLifecycle()
    var sleepWarningDismissed by remember(sleepTimer.stopTimerMinutes) { mutableStateOf(false) }
    // The activity's picture-in-picture parameters follow what plays (entered on leaving the app).
    LaunchedEffect(activity, title, playbackState.value, buffering.value, videoFormat.value) {
        @Suppress("UNCHECKED_CAST")
        (PictureInPictureUpdateJob(activity, title, playbackState, buffering, videoFormat, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    // A live channel's format, once it plays, is recorded for the channel or its variant (the given VariantSyncJob).
    LaunchedEffect(playbackState.value, videoFormat.value) { app.player.coroutines.VariantSyncJob(viewModel, playbackState, videoFormat).run() }
    val scope = rememberCoroutineScope()
    Box(
        Modifier.fillMaxSize().background(Color.Black).focusRequester(focus)
            // While a prompt is up its buttons take the keys.
            .onKeyEvent {
                lastKeyAt = System.currentTimeMillis()
                // Menu shows the controls, closing the other panels (the given PlayerUtils2.closeAllOverlays), or hides
                // them (resetAfterPlayback); a key restarts the timeouts of the overlays shown (refreshOverlayState).
                if (it.type == KeyEventType.KeyDown && it.key == Key.Menu) {
                    if (controlsShown) PlayerUtils2.resetAfterPlayback(viewModel) else PlayerUtils2.closeAllOverlays(viewModel)
                }
                PlayerUtils2.refreshOverlayState(viewModel)
                if (it.type == KeyEventType.KeyDown && it.key == Key.Menu) { viewModel.overlayTimeoutActive.value = !controlsShown; true }
                else !resume.show && countdown == null && !listsShown && onPlayerKey(viewModel, it)
            }.focusable(),
    ) {
        // The aspect (resize mode) kept for the channel playing; the overlay's Aspect steps through the modes and saves it.
        var resizeMode by remember { mutableStateOf(ResizeMode.FIT) }
        val channelId = overlay.channel?.id
        LaunchedEffect(channelId) {
            val saved = channelId?.let { viewModel.preferencesRepository.aspectRatioFlow(it).first() }
            resizeMode = ResizeMode.entries.firstOrNull { it.name == saved } ?: ResizeMode.FIT
        }
        PlayerRenderView(viewModel.playerEngine, resizeMode, Modifier.fillMaxSize())
        val playFocus = remember { FocusRequester() }
        val captionFocus = remember { FocusRequester() }
        val live = viewModel.currentContentType == ContentType.LIVE
        PlayerControlsOverlayHost(
            playerCallbacks = engine, isPlaying = isPlaying, title = title, subtitle = overlay.nextProgram?.title.orEmpty(),
            showControls = controlsShown, locked = false, program = overlay.currentProgram, channelName = overlay.channel?.name.orEmpty(),
            streamType = if (live) 1 else 0, statusText = error, bufferDepthMs = 0, bufferedBehindLiveMs = 0, engineStateCode = playbackState.value.ordinal,
            status = viewModel.recordingStatusOf(overlay.channel?.id, recordings), canSeekToLive = false, playbackSpeed = playbackSpeed, seekPreviewTitle = null, sleepTimerState = sleepTimer,
            timeshiftState = PlayerTimeshiftUiState(), primaryFocus = playFocus, secondaryFocus = captionFocus,
            modifier = Modifier.align(Alignment.BottomCenter),
            onLock = {}, onCast = { activity?.let { app.player.coroutines.PlayerActionCallback(viewModel, it, 1).invoke() } }, onAudio = { trackDialog = app.playback.ItemType.AUDIO }, onCaption = { trackDialog = app.playback.ItemType.TEXT }, onPlayClick = viewModel::togglePlayPause,
            onProgress = {}, onSeekBackward = viewModel::seekBackward, onSeekForward = viewModel::seekForward, onJumpToLive = viewModel::seekToLiveEdge,
            onRestartProgram = {}, onToggleFavorite = {},
            // Guide and Channels open the mini guide and the channel list (the overlay's given slots) in place of the controls.
            onShowGuide = { viewModel.overlayTimeoutActive.value = false; viewModel.showEpgOverlay() },
            onShowChannels = { viewModel.overlayTimeoutActive.value = false; viewModel.openChannelList() }, channels = channelList,
            // Record and Stop recording are the given PlayerActionFunction's references (kinds 1 and 2).
            onRecord = { app.player.coroutines.PlayerActionFunction(0, viewModel, PlayerRecordingActions::class.java, "startRecording", "startRecording(Lcom/bririro/app/ui/screens/player/PlayerViewModel;)V", 0, 1).invoke() },
            onStopRecording = { app.player.coroutines.PlayerActionFunction(0, viewModel, PlayerRecordingActions::class.java, "stopRecording", "stopRecording(Lcom/bririro/app/ui/screens/player/PlayerViewModel;)V", 0, 2).invoke() },
            onShowInfo = viewModel::onLiveOverlayInteraction, onShowSettings = { avDialog = true }, onSpeedClick = { speedDialog = true }, onAspectRatio = {
                resizeMode = ResizeMode.entries[(resizeMode.ordinal + 1) % ResizeMode.entries.size]
                val mode = resizeMode
                scope.launch { app.player.coroutines.PositionSaver(viewModel, mode).save() }
            },
            onPictureInPicture = { CastLauncherAction(activity, 2).invoke() }, isBuffering = buffering.value, onRetry = {},
            onTimeshiftPause = {}, onTimeshiftResume = {}, onQualityClick = {}, hasCatchup = false, onCatchup = {}, onExit = onBack,
            onMultiView = {}, onSeekPreview = {}, onCaptionSelected = {}, seekPreview = SeekPreviewState(), onSleepTimer = { sleepDialog = true }, onDismissSeekPreview = {},
        )
        PlayerChannelListAndGuide(viewModel, Modifier.align(Alignment.CenterStart).padding(48.dp))
        // Focus follows the controls (the given ControlsVisibilityJob): their leading button (Play) once they show, the screen
        // when they hide, unless the channel list or guide took it.
        val controlsVisible = androidx.compose.runtime.rememberUpdatedState(controlsShown)
        LaunchedEffect(controlsShown, listsShown) {
            if (controlsShown || !listsShown) app.player.coroutines.ControlsVisibilityJob(viewModel.currentContentType.name, playFocus, playFocus, viewModel, focus, controlsVisible).run()
        }
        // The controls hide a while after the last key (the given OverlayTimeoutJob).
        LaunchedEffect(controlsShown, lastKeyAt) { if (controlsShown && !live) viewModel.overlayTimeoutJob() }
        // (PlayerUtils2 runs it for live channels, from the key handler; on-demand content runs it here.)
        val now = overlay.currentProgram?.title
        val next = overlay.nextProgram?.title
        PlayerZapOverlay(
            overlay.visible,
            overlay.channelNumber,
            overlay.channel?.name.orEmpty(),
            listOfNotNull(now?.let { "Now: $it" }, next?.let { "Next: $it" }).joinToString("  ·  ").ifEmpty { null },
            Modifier.align(Alignment.BottomStart).padding(48.dp),
        )
        // With the banner up, the channel's info overlay (the given builder of PlayerControlsOverlayParts.4): its
        // favourite goes through FavoriteToggler, its Tracks opens the audio tracks.
        val trackPanel = remember { mutableStateOf(false) }
        LaunchedEffect(trackPanel.value) { if (trackPanel.value) { trackDialog = app.playback.ItemType.AUDIO; trackPanel.value = false } }
        if (activity != null) PlayerChannelInfo(viewModel, activity, { avDialog = true }, trackPanel, sleepDialogState, Modifier.align(Alignment.TopStart).padding(48.dp))
        PlayerNumericInputOverlay(numericInput, true, Modifier.align(Alignment.TopEnd).padding(48.dp))
        Box(Modifier.align(Alignment.Center)) {
            // The speed chosen plays and is kept as the default speed; a track chosen plays (the given
            // PlayerViewModelFunction's selectors 6 and 2-4).
            PlayerDialogs.PlayerSpeedSelectionDialog(speedDialog, playbackSpeed, { speedDialog = false }, { speed -> app.player.coroutines.PlayerViewModelFunction(6, viewModel)(speed) })
            PlayerDialogs.PlayerTrackSelectionDialog(
                trackDialog, audioTracks, subtitleTracks, (engine as? app.playback.Media3PlayerEngine)?.trackManager?.videoTracks?.value.orEmpty(), { trackDialog = null },
                { id -> app.player.coroutines.PlayerViewModelFunction(2, viewModel)(id) },
                { id -> app.player.coroutines.PlayerViewModelFunction(4, viewModel)(id) },
                { id -> app.player.coroutines.PlayerViewModelFunction(3, viewModel)(id) },
            )
            PlayerDialogs.PlayerAudioVideoOffsetDialog(
                avDialog, avOffset, live && overlay.channel != null, { avDialog = false }, viewModel::previewAudioVideoOffset,
                { viewModel.previewAudioVideoOffset(avOffset.effectiveOffsetMs - AV_OFFSET_STEP_MS) },
                { viewModel.previewAudioVideoOffset(avOffset.effectiveOffsetMs + AV_OFFSET_STEP_MS) },
                viewModel::resetAudioVideoOffset, viewModel::saveAudioVideoOffset,
            )
            PlayerDialogs.PlayerSleepTimerDialog(sleepDialog, "Sleep timer", sleepTimer.stopTimerMinutes, { sleepDialog = false }, viewModel::setSleepTimer)
        }
        // The sleep timer's last minute, and what it did when it ran out.
        if (sleepTimer.isStopTimerActive && sleepTimer.stopRemainingMs <= SLEEP_WARNING_MS && !sleepWarningDismissed) {
            PlayerDialogs.PlayerSleepTimerWarningOverlay(
                sleepTimer, Modifier.align(Alignment.TopCenter).padding(32.dp),
                onDismiss = { sleepWarningDismissed = true }, onExtend = { viewModel.setSleepTimer(SLEEP_EXTEND_MINUTES) }, onCancel = { viewModel.setSleepTimer(0) }, onTimeout = {},
            )
        }
        transientMessage?.let {
            Text(it.text, color = Color.White, fontSize = 18.sp, modifier = Modifier.align(Alignment.TopCenter).padding(32.dp))
        }
        val shownNotice = notice
        if (shownNotice != null) {
            PlayerDialogs.PlayerNoticeBanner(
                shownNotice, viewModel::dismissPlayerNotice, viewModel::onPlayerNoticeAction, Modifier.align(Alignment.TopCenter).padding(32.dp),
            )
        } else if (error != null) {
            Text(error.orEmpty(), color = Color.White, fontSize = 18.sp, modifier = Modifier.align(Alignment.Center))
        }
        if (resume.show) {
            PlayerPrompt(
                "Resume from ${formatPosition(resume.positionMs)}?",
                "Resume" to viewModel::resumeFromSavedPosition,
                "Start over" to viewModel::startFromBeginning,
                Modifier.align(Alignment.Center),
            )
        }
        countdown?.let { state ->
            PlayerDialogs.NextEpisodeCountdownOverlay(
                state.episode, state.secondsRemaining, PlayerViewModel.AUTOPLAY_COUNTDOWN_SECONDS,
                { viewModel.playEpisode(state.episode, false) }, viewModel::cancelAutoPlayCountdown,
                Modifier.align(Alignment.BottomEnd).padding(48.dp),
            )
        }
    }
    // The player takes the keys again once no prompt holds the focus.
    val promptShown = resume.show || countdown != null
    LaunchedEffect(promptShown) { if (!promptShown) runCatching { focus.requestFocus() } }
}

@Composable
private fun PlayerPrompt(message: String, first: Pair<String, () -> Unit>, second: Pair<String, () -> Unit>, modifier: Modifier) {
    val firstButton = remember { FocusRequester() }
    LaunchedEffect(Unit) { runCatching { firstButton.requestFocus() } }
    Column(
        modifier.background(Color(0xE6202124), RoundedCornerShape(12.dp)).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(message, color = Color.White, fontSize = 18.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = first.second, modifier = Modifier.focusRequester(firstButton)) { Text(first.first) }
            Button(onClick = second.second) { Text(second.first) }
        }
    }
}

/** The sleep timer's warning shows in its last minute; Extend sets it to a quarter of an hour again. */
private const val SLEEP_WARNING_MS = 60_000L
private const val SLEEP_EXTEND_MINUTES = 15
/** The A/V sync dialog's step. */
private const val AV_OFFSET_STEP_MS = 50

private fun formatPosition(positionMs: Long): String {
    val seconds = positionMs / 1000
    return if (seconds >= 3600) "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
    else "%d:%02d".format(seconds / 60, seconds % 60)
}

/** The remote's keys on the player (key down only); false leaves a key to the prompts' buttons and back. */
internal fun onPlayerKey(viewModel: PlayerViewModel, event: KeyEvent): Boolean {
    if (event.type != KeyEventType.KeyDown) return false
    val live = viewModel.currentContentType == ContentType.LIVE
    val digit = DIGIT_KEYS.indexOf(event.key).takeIf { it != -1 } ?: NUMPAD_KEYS.indexOf(event.key)
    when {
        live && digit != -1 -> viewModel.onNumberKey(digit)
        // While the controls show, Up and Down move the focus between their rows; hidden, they zap.
        viewModel.overlayTimeoutActive.value && (event.key == Key.DirectionUp || event.key == Key.DirectionDown) -> return false
        live && (event.key == Key.DirectionUp || event.key == Key.ChannelUp) -> viewModel.channelUp()
        live && (event.key == Key.DirectionDown || event.key == Key.ChannelDown) -> viewModel.channelDown()
        live && event.key == Key.DirectionCenter -> viewModel.onLiveOverlayInteraction()
        event.key == Key.MediaPlayPause || (!live && event.key == Key.DirectionCenter) -> viewModel.togglePlayPause()
        !live && (event.key == Key.DirectionLeft || event.key == Key.MediaRewind) -> viewModel.seekBackward()
        !live && (event.key == Key.DirectionRight || event.key == Key.MediaFastForward) -> viewModel.seekForward()
        else -> return false
    }
    return true
}

private val DIGIT_KEYS = listOf(Key.Zero, Key.One, Key.Two, Key.Three, Key.Four, Key.Five, Key.Six, Key.Seven, Key.Eight, Key.Nine)
private val NUMPAD_KEYS = listOf(
    Key.NumPad0, Key.NumPad1, Key.NumPad2, Key.NumPad3, Key.NumPad4, Key.NumPad5, Key.NumPad6, Key.NumPad7, Key.NumPad8, Key.NumPad9,
)
