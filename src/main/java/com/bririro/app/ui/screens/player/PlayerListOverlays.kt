package com.bririro.app.ui.screens.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.player.coroutines.PlayerControlsOverlaySlots
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

/**
 * The live player's channel list and mini guide, opened from the controls' Channels and Guide: drawn through the given
 * slots of the controls overlay (PlayerControlsOverlayParts.3). The list shows the channels the player zaps through
 * (the favourites starred, or only they); choosing one tunes to it. The guide shows a channel's programmes around now,
 * steps through the channels without tuning, and tunes to the one it shows.
 */
@Composable
internal fun PlayerChannelListAndGuide(viewModel: PlayerViewModel, modifier: Modifier) {
    val showChannels by viewModel.showChannelList.collectAsStateWithLifecycle()
    val showGuide by viewModel.showEpgOverlay.collectAsStateWithLifecycle()
    val channels = viewModel.channelList.collectAsStateWithLifecycle()
    val current = viewModel.currentChannel.collectAsStateWithLifecycle()

    val listFocus = remember { FocusRequester() }
    val favoritesOnly = remember { mutableStateOf(false) }
    // The favourites are read while the list is shown.
    val favorites = remember(viewModel, showChannels, current.value?.providerId) {
        if (showChannels) viewModel.favoriteChannels() else kotlinx.coroutines.flow.flowOf(emptyList())
    }.collectAsStateWithLifecycle(emptyList())
    val listed = remember { derivedStateOf { if (favoritesOnly.value) favorites.value else channels.value } }
    val categories = viewModel.categoriesState.collectAsStateWithLifecycle()
    val selectedCategoryId by viewModel.selectedCategoryId.collectAsStateWithLifecycle()
    val category = remember { derivedStateOf { categories.value.firstOrNull { it.id == selectedCategoryId } } }
    AnimatedVisibility(showChannels, modifier, enter = fadeIn(), exit = fadeOut()) {
        PlayerControlsOverlaySlots.channelList(
            viewModel.currentChannelId, viewModel, viewModel::playFromChannelList, listFocus,
            listed, favorites, current, category, favoritesOnly, this,
        )
    }
    LaunchedEffect(showChannels, listed.value.size) { if (showChannels) runCatching { listFocus.requestFocus() } }

    val guideShown = remember { mutableStateOf(false) }
    LaunchedEffect(showGuide) { guideShown.value = showGuide }
    val shownChannel = viewModel.epgChannel.collectAsStateWithLifecycle()
    val guideChannel = remember { derivedStateOf { shownChannel.value ?: current.value } }
    val programs = produceState(emptyList<Program>(), showGuide, guideChannel.value?.id) {
        val channel = guideChannel.value
        value = if (!showGuide || channel == null) emptyList()
        else PlayerViewModel.fetchRange(viewModel, channel.id, System.currentTimeMillis(), -GUIDE_BEHIND_MS, GUIDE_WINDOW_MS, null, null)
    }
    val onAir = remember { derivedStateOf { programs.value.indexOfFirst { System.currentTimeMillis() in it.startTime until it.endTime } } }
    val now = remember { derivedStateOf { programs.value.getOrNull(onAir.value) } }
    val next = remember { derivedStateOf { if (onAir.value >= 0) programs.value.getOrNull(onAir.value + 1) else null } }
    AnimatedVisibility(showGuide, modifier, enter = fadeIn(), exit = fadeOut()) {
        PlayerControlsOverlaySlots.epg(
            viewModel, { channel: Channel -> viewModel.epgChannel.value = channel; viewModel.recallZapChannelNow(guideShown) },
            guideChannel, programs, onAir, now, next, channels, guideShown, guideShown, this,
        )
    }
}

/** The mini guide's window: from an hour back to five hours on. */
private const val GUIDE_BEHIND_MS = 3_600_000L
private const val GUIDE_WINDOW_MS = 6 * 3_600_000L

/**
 * The live channel's info overlay while the channel banner shows (a zap, OK on the remote): the given builder of
 * PlayerControlsOverlayParts.4 (ChannelInfoOverlayParts) reads the player's states collected here and remembers the
 * overlay's actions (previous/next channel, seek and live edge, guide and channel list, record and its schedules,
 * favourite, mute, tracks, sleep timer, aspect, cast). The settings, track and sleep-timer panels are the screen's
 * ([onOpenSettings], [showTrackPanel], [showSleepTimer]).
 */
@Composable
internal fun PlayerChannelInfo(
    viewModel: PlayerViewModel,
    activity: com.bririro.app.MainActivity,
    onOpenSettings: (PlayerViewModel) -> Unit,
    showTrackPanel: androidx.compose.runtime.MutableState<Boolean>,
    showSleepTimer: androidx.compose.runtime.MutableState<Boolean>,
    modifier: Modifier,
) {
    val overlay = viewModel.channelOverlay.collectAsStateWithLifecycle()
    val live = viewModel.currentContentType == com.bririro.domain.model.ContentType.LIVE
    val engine = viewModel.playerEngine
    val playing = engine.isPlaying.collectAsStateWithLifecycle()
    val videoFormat = engine.videoFormat.collectAsStateWithLifecycle()
    val current = viewModel.currentChannel.collectAsStateWithLifecycle()
    val channels = viewModel.channelList.collectAsStateWithLifecycle()
    val categories = viewModel.categoriesState.collectAsStateWithLifecycle()
    val selectedCategoryId = viewModel.selectedCategoryId.collectAsStateWithLifecycle()
    val recordings = viewModel.recordings.collectAsStateWithLifecycle()
    val muted = viewModel.isMuted.collectAsStateWithLifecycle()
    val favorite = viewModel.isCurrentChannelFavorite.collectAsStateWithLifecycle()
    val cast = viewModel.castConnectionState.collectAsStateWithLifecycle()
    val timeshift = viewModel.timeshiftUiState.collectAsStateWithLifecycle()
    // The sports card's state is the given PlayerSportsViewModel's.
    val sports = androidx.hilt.navigation.compose.hiltViewModel<PlayerSportsViewModel>().uiState.collectAsStateWithLifecycle()
    val favorites = remember(viewModel, overlay.value.visible, current.value?.providerId) {
        if (overlay.value.visible) viewModel.favoriteChannels() else kotlinx.coroutines.flow.flowOf(emptyList())
    }.collectAsStateWithLifecycle(emptyList())
    val channelNumber = remember { derivedStateOf { overlay.value.channelNumber } }
    val currentProgram = remember { derivedStateOf { overlay.value.currentProgram } }
    val nextProgram = remember { derivedStateOf { overlay.value.nextProgram } }
    val category = remember { derivedStateOf { categories.value.firstOrNull { it.id == selectedCategoryId.value } } }
    val info = remember { derivedStateOf { app.player.coroutines.PlayerInfoState(selectedCategoryId.value.takeIf { it > 0L }?.toString()) } }
    // The channel's running recording, else its scheduled one.
    val activeRecording = remember {
        derivedStateOf {
            recordings.value.filter { it.channelId == current.value?.id }
                .minByOrNull { if (it.status == com.bririro.domain.model.RecordingStatus.RECORDING) 0 else 1 }
        }
    }
    // No video track: the stream is audio only (the overlay offers no aspect then).
    val audioOnly = remember { derivedStateOf { playing.value && videoFormat.value == null } }
    val locked = remember { mutableStateOf(false) }
    val expanded = remember { mutableStateOf(false) }
    val minVisibleRows = remember { mutableStateOf(0) }
    val recordingMenu = remember { mutableStateOf(false) }
    val statsPanel = remember { mutableStateOf(false) }
    val variant = remember { mutableStateOf<com.bririro.domain.model.LiveChannelVariant?>(null) }
    val sportsDismissed = remember { mutableStateOf(false) }
    val focus = remember { FocusRequester() }
    AnimatedVisibility(live && overlay.value.visible, modifier, enter = fadeIn(), exit = fadeOut()) {
        @Suppress("UNCHECKED_CAST")
        app.player.coroutines.ChannelInfoOverlayParts.channelInfo(
            this, viewModel, viewModel.currentContentType.name, focus, categories.value, viewModel::playFromChannelList, playing,
            onOpenSettings, {}, activity, expanded, current, channelNumber, currentProgram, nextProgram, category, channels,
            locked, sports, activeRecording, info, audioOnly, recordings as androidx.compose.runtime.State<List<Any?>>,
            channels as androidx.compose.runtime.State<List<Any?>>, minVisibleRows, favorites as androidx.compose.runtime.State<List<Any?>>,
            muted, favorite, cast, timeshift, recordingMenu, showTrackPanel, statsPanel, showSleepTimer, variant, sportsDismissed,
        )
    }
}
