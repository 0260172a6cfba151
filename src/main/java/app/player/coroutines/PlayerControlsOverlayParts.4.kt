/*
 * Builds the animated channel info overlay for the player. The internal channelInfo entry takes an
 * AnimatedVisibilityScope plus a long list of State and MutableState holders and forwards them
 * unchanged to a private scope extension. That extension reads every State value during
 * composition, derives flags and counts from them, and wraps each PlayerViewModel action in a
 * remembered lambda. It then passes the values and lambdas positionally to ChannelInfoOverlay.
 * Toggles such as the recording menu, track panel, stats panel, sleep timer, selected variant and
 * sports overlay dismissal are written straight into the caller's MutableState holders, so the
 * caller owns that state.
 */
package app.player.coroutines

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.cast.CastConnectionState
import app.ui.player.ChannelInfoOverlay
import com.bririro.app.MainActivity
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.LiveChannelVariant
import com.bririro.domain.model.Program
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingStatus
import app.player.coroutines.PlayerControlsOverlayParts.isAudioOnly
import app.player.coroutines.PlayerControlsOverlayParts.isMuted
import app.player.coroutines.PlayerControlsOverlayParts.isPlaybackReady

// Player control overlay helpers. isPlaybackReady, isMuted and isAudioOnly are declared with the
// other members of this object.
internal object ChannelInfoOverlayParts {

    /**
     * Content of the animated channel info overlay: reads the current player state, remembers the
     * overlay actions and passes everything to [ChannelInfoOverlay].
     */
    @Composable
    private fun AnimatedVisibilityScope.buildChannelInfoOverlay(
        model: PlayerViewModel,
        playerMode: String,
        focusConfig: FocusRequester,
        categories: List<Category>,
        onChannelSelected: (Channel) -> Unit,
        playbackState: State<Boolean>,
        onOpenSettings: (PlayerViewModel) -> Unit,
        onShowMultiView: () -> Unit,
        activity: MainActivity,
        isExpanded: MutableState<Boolean>,
        channelState: State<Channel?>,
        channelNumberState: State<Int>,
        currentProgramState: State<Program?>,
        nextProgramState: State<Program?>,
        categoryState: State<Category?>,
        channelsState: State<List<Channel>>,
        lockedState: State<Boolean>,
        sportsState: State<PlayerSportsState>,
        activeRecordingState: State<RecordingItem?>,
        infoState: State<PlayerInfoState>,
        audioOnlyState: State<Boolean>,
        sessionItemsState: State<List<Any?>>,
        visibleRowsState: State<List<Any?>>,
        minVisibleRows: MutableState<Int>,
        favoritesState: State<List<Any?>>,
        muteState: State<Boolean>,
        favoriteState: State<Boolean>,
        castState: State<CastConnectionState>,
        overlayInfoState: State<ChannelOverlayState>,
        showRecordingMenu: MutableState<Boolean>,
        showTrackPanel: MutableState<Boolean>,
        showStatsPanel: MutableState<Boolean>,
        showSleepTimer: MutableState<Boolean>,
        selectedVariant: MutableState<LiveChannelVariant?>,
        sportsOverlayDismissed: MutableState<Boolean>
    ) {
        // Reading each .value here, during composition, subscribes this composable to that State,
        // so any change recomposes it and rebuilds the arguments below. ChannelInfoOverlay
        // receives plain snapshot values, not the holders.
        val channel = channelState.value
        val channelNumber = channelNumberState.value
        val currentProgram = currentProgramState.value
        val nextProgram = nextProgramState.value
        // A null category gives a null name rather than a default label.
        val categoryName = categoryState.value?.name
        val channels = channelsState.value
        // Each model action is wrapped in remember keyed on model, so the same lambda instance
        // survives recompositions and ChannelInfoOverlay gets stable parameters. A new
        // PlayerViewModel instance produces fresh lambdas bound to it.
        val onOverlayInteraction = remember(model) {
            { model.onLiveOverlayInteraction() }
        }
        // Exact, case-sensitive match: any other playerMode value, including "live" in lowercase,
        // counts as not live.
        val isLive = playerMode == "LIVE"
        val isExpandedValue = isExpanded.value
        // The favorite rail needs isMuted applied to lockedState to return false and the sports
        // state to report isNfl; failing either one hides it.
        val isFavoriteRailVisible = !isMuted(lockedState) && sportsState.value.isNfl
        // Reads lockedState directly and requires a non-null game, so a locked player hides the
        // NBA overlay even when a game is present.
        val showNbaOverlay = !lockedState.value && sportsState.value.game != null
        // Null when there is no active recording, and ChannelInfoOverlay then receives a null
        // status.
        val status: RecordingStatus? = activeRecordingState.value?.status
        val onStartRecording = remember(model) {
            { model.startManualRecording() }
        }
        val onStopRecording = remember(model) {
            { model.stopCurrentRecording() }
        }
        val onScheduleOneTime = remember(model) {
            { model.scheduleRecording() }
        }
        val onScheduleDaily = remember(model) {
            { model.scheduleDailyRecording() }
        }
        val onScheduleWeekly = remember(model) {
            { model.scheduleWeeklyRecording() }
        }
        val onSeekBackward = remember(model) {
            { model.seekBackward() }
        }
        val onSeekForward = remember(model) {
            { model.seekForward() }
        }
        val onSeekToLiveEdge = remember(model) {
            { model.seekToLiveEdge() }
        }
        // Taken once per composition for display. The play/pause action below calls
        // isPlaybackReady again at click time.
        val playbackReady = isPlaybackReady(playbackState)
        val selectedCategoryId = infoState.value.selectedCategoryId
        val audioOnly = isAudioOnly(audioOnlyState)
        // Only the sizes of the session, row and favorite lists are passed on, not their contents.
        val sessionCount = sessionItemsState.value.size
        // Never below minVisibleRows: 3 visible rows with a minimum of 5 gives 5, and 7 rows with
        // a minimum of 5 gives 7.
        val maxVisible = maxOf(visibleRowsState.value.size, minVisibleRows.value)
        val visibleFavoriteCount = favoritesState.value.size
        // Falls back to 0 when no channel is selected or the channel's variants list is null.
        val variantCount = channelState.value?.variants?.size ?: 0
        val isMutedValue = muteState.value
        val onToggleMute = remember(model) {
            { model.toggleMute() }
        }
        val isFavorite = favoriteState.value
        val onToggleFavorite = remember(model) {
            { model.toggleCurrentChannelFavorite() }
        }
        // Only CONNECTED counts as casting; every other CastConnectionState value yields false.
        val isCasting = castState.value == CastConnectionState.CONNECTED
        val onStopCasting = remember(model) {
            { model.stopCasting() }
        }
        val overlayInfo = overlayInfoState.value
        // Keyed on onChannelSelected, so a new callback from the caller replaces this wrapper
        // instead of the first one staying in use.
        val onChannelClick = remember(onChannelSelected) {
            { selected: Channel -> onChannelSelected(selected) }
        }
        val onRetry = remember(model) {
            { model.retryPlayback() }
        }
        val onShowEpg = remember(model) {
            { model.showEpgOverlay() }
        }
        val onOpenChannelList = remember(model) {
            { model.openChannelList() }
        }
        val onCancelScheduledRecording = remember(model) {
            { model.cancelScheduledRecording() }
        }
        // Has no key, so this lambda keeps the showRecordingMenu instance from the first
        // composition. The caller must keep passing the same MutableState for the write to reach
        // it. The other unkeyed flag lambdas below follow the same rule.
        val onShowRecordingMenu = remember {
            { showRecordingMenu.value = true }
        }
        val onPreviousChannel = remember(model) {
            { model.playPreviousChannel() }
        }
        val onNextChannel = remember(model) {
            { model.playNextChannel() }
        }
        // Keyed on playbackState as well as model, and calls isPlaybackReady when invoked instead
        // of using playbackReady above, so a click reads the latest state. When it reports ready
        // the action pauses; otherwise it calls play.
        val onTogglePlayPause = remember(playbackState, model) {
            {
                if (isPlaybackReady(playbackState)) {
                    model.pause()
                } else {
                    model.play()
                }
            }
        }
        // Binds the current model into the caller's settings callback and is rebuilt when either
        // of them changes.
        val onOpenSettingsClick = remember(model, onOpenSettings) {
            { onOpenSettings(model) }
        }
        val onShowTrackPanel = remember {
            { showTrackPanel.value = true }
        }
        val onHideTrackPanel = remember {
            { showTrackPanel.value = false }
        }
        // This toggle and the show/hide pair above all write the same showTrackPanel holder, so
        // they stay consistent whichever one ChannelInfoOverlay calls.
        val onToggleTrackPanel = remember {
            { showTrackPanel.value = !showTrackPanel.value }
        }
        val onToggleStats = remember {
            { showStatsPanel.value = !showStatsPanel.value }
        }
        val onShowSleepTimer = remember {
            { showSleepTimer.value = true }
        }
        val onCycleAspectRatio = remember(model) {
            { model.cycleAspectRatio() }
        }
        // Also keyed on activity because startCasting receives the MainActivity, so a new activity
        // instance gets a fresh lambda instead of the first one captured.
        val onStartCasting = remember(model, activity) {
            { model.startCasting(activity) }
        }
        // Only writes the chosen variant into the caller-owned selectedVariant; the model is not
        // called here.
        val onSelectVariant = remember {
            { variant: LiveChannelVariant -> selectedVariant.value = variant }
        }
        // Sets the dismissal flag and then reports the interaction to the model. The key covers
        // model only, so the sportsOverlayDismissed written is the instance captured at first
        // composition.
        val onDismissSportsOverlay = remember(model) {
            {
                sportsOverlayDismissed.value = true
                model.onLiveOverlayInteraction()
            }
        }
        // Unlike the other flag toggles, this one is keyed on its holder, so a different
        // isExpanded instance from the caller gets a new lambda.
        val onToggleExpanded = remember(isExpanded) {
            { isExpanded.value = !isExpanded.value }
        }
        // Mirrors the dismiss action by clearing the same flag, and also counts as an overlay
        // interaction for the model.
        val onShowSportsOverlay = remember(model) {
            {
                sportsOverlayDismissed.value = false
                model.onLiveOverlayInteraction()
            }
        }
        // Arguments are positional, so their order must match ChannelInfoOverlay's parameter list
        // exactly. Swapping two lambdas or two Booleans of the same type still compiles but wires
        // up the wrong action or flag.
        ChannelInfoOverlay(
            channel,
            channelNumber,
            currentProgram,
            nextProgram,
            focusConfig,
            categoryName,
            categories,
            channels,
            onChannelClick,
            onRetry,
            onOverlayInteraction,
            onShowEpg,
            onOpenChannelList,
            status,
            onStartRecording,
            onStopRecording,
            onScheduleOneTime,
            onScheduleDaily,
            onScheduleWeekly,
            onCancelScheduledRecording,
            onShowRecordingMenu,
            onPreviousChannel,
            onNextChannel,
            onTogglePlayPause,
            onSeekBackward,
            onSeekForward,
            onSeekToLiveEdge,
            playbackReady,
            selectedCategoryId,
            audioOnly,
            onOpenSettingsClick,
            sessionCount,
            maxVisible,
            visibleFavoriteCount,
            variantCount,
            isMutedValue,
            onToggleMute,
            onShowTrackPanel,
            onHideTrackPanel,
            onToggleTrackPanel,
            onToggleStats,
            onShowSleepTimer,
            onCycleAspectRatio,
            isFavorite,
            onToggleFavorite,
            onShowMultiView,
            isCasting,
            onStartCasting,
            onStopCasting,
            overlayInfo,
            onSelectVariant,
            isFavoriteRailVisible,
            onDismissSportsOverlay,
            isLive,
            isExpandedValue,
            onToggleExpanded,
            showNbaOverlay,
            onShowSportsOverlay
        )
    }

    // The builder under the name the player screen calls (PlayerControlsOverlaySlots' pattern): the info overlay's
    // animated content.
    @Composable
    internal fun channelInfo(
        scope: AnimatedVisibilityScope, model: PlayerViewModel, playerMode: String, focusConfig: FocusRequester,
        categories: List<Category>, onChannelSelected: (Channel) -> Unit, playbackState: State<Boolean>,
        onOpenSettings: (PlayerViewModel) -> Unit, onShowMultiView: () -> Unit, activity: MainActivity,
        isExpanded: MutableState<Boolean>, channelState: State<Channel?>, channelNumberState: State<Int>,
        currentProgramState: State<Program?>, nextProgramState: State<Program?>, categoryState: State<Category?>,
        channelsState: State<List<Channel>>, lockedState: State<Boolean>, sportsState: State<PlayerSportsState>,
        activeRecordingState: State<RecordingItem?>, infoState: State<PlayerInfoState>, audioOnlyState: State<Boolean>,
        sessionItemsState: State<List<Any?>>, visibleRowsState: State<List<Any?>>, minVisibleRows: MutableState<Int>,
        favoritesState: State<List<Any?>>, muteState: State<Boolean>, favoriteState: State<Boolean>,
        castState: State<CastConnectionState>, overlayInfoState: State<ChannelOverlayState>,
        showRecordingMenu: MutableState<Boolean>, showTrackPanel: MutableState<Boolean>, showStatsPanel: MutableState<Boolean>,
        showSleepTimer: MutableState<Boolean>, selectedVariant: MutableState<LiveChannelVariant?>,
        sportsOverlayDismissed: MutableState<Boolean>,
    ) = scope.buildChannelInfoOverlay(
        model, playerMode, focusConfig, categories, onChannelSelected, playbackState, onOpenSettings, onShowMultiView,
        activity, isExpanded, channelState, channelNumberState, currentProgramState, nextProgramState, categoryState,
        channelsState, lockedState, sportsState, activeRecordingState, infoState, audioOnlyState, sessionItemsState,
        visibleRowsState, minVisibleRows, favoritesState, muteState, favoriteState, castState, overlayInfoState,
        showRecordingMenu, showTrackPanel, showStatsPanel, showSleepTimer, selectedVariant, sportsOverlayDismissed,
    )
}
