package app.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import app.pin.TextEntry
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import app.compose.focus.TvClickableSurface
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.player.coroutines.PlayerTimeshiftUiState
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import com.bririro.domain.model.RecordingStatus

/** The player's overlays as the given compiled screens call them. */
object PlayerOverlays {
    /**
     * The timeshift row (the given ScreenUpdateCallback redraws it): the rewind's status, then Rewind, Forward,
     * Back, Live (on a live channel, while behind it) and the jump forward; the first takes [firstFocus], Forward
     * [seekFocus].
     */
    @Composable
    @JvmStatic
    fun timeshiftControls(
        state: PlayerTimeshiftUiState,
        isLive: Boolean,
        onRewind: () -> Unit,
        onFastForward: () -> Unit,
        onBack: () -> Unit,
        onJumpToLive: () -> Unit,
        onJumpForward: () -> Unit,
        firstFocus: FocusRequester,
        seekFocus: FocusRequester,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (state.statusMessage.isNotBlank()) Text(state.statusMessage, color = Color.White)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onRewind, modifier = Modifier.focusRequester(firstFocus)) { Text("Rewind") }
                Button(onClick = onFastForward, modifier = Modifier.focusRequester(seekFocus)) { Text("Forward") }
                Button(onClick = onBack) { Text("Back") }
                if (isLive && state.canSeekToLive) Button(onClick = onJumpToLive) { Text("Live") }
                Button(onClick = onJumpForward) { Text("Jump forward") }
            }
        }
    }

    /**
     * The channel list over the player (the given ChannelListOverlayLambda redraws it; PlayerControlsOverlayParts.3's
     * channel list slot draws it): [categoryName] (else "Channels"), Search ([onSearch]) and Favourites only
     * ([onToggleFavoritesOnly]), the channels with [currentChannelId] marked and focused ([focusRequester]); a
     * channel chosen runs [onChannelSelected], Close [onClose]. Each press counts as an interaction
     * ([onInteraction]: the overlay stays up). [favoriteChannels] are starred.
     */
    @Composable
    @JvmStatic
    fun ChannelListOverlay(
        channels: List<Channel>,
        favoriteChannels: List<Channel>,
        currentChannelId: Long,
        focusRequester: FocusRequester,
        categoryName: String?,
        onSearch: () -> Unit,
        onToggleFavoritesOnly: () -> Unit,
        onChannelSelected: (Channel) -> Unit,
        onClose: () -> Unit,
        onInteraction: () -> Unit,
    ) {
        val favoriteIds = favoriteChannels.map { it.id }.toSet()
        Column(Modifier.background(Color(0xE6202124)).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(categoryName ?: "Channels", color = Color.White)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { onInteraction(); onSearch() }) { Text("Search") }
                Button(onClick = { onInteraction(); onToggleFavoritesOnly() }) { Text("Favourites only") }
            }
            // Each row is the given ChannelItemContent (its focus and choice count as interactions); its labels are the
            // rows' marks: the channel playing and the favourites.
            val labels = channels.associate { c -> c.id to ((if (c.id == currentChannelId) "\u2713 " else "") + (if (c.id in favoriteIds) "\u2605" else "")).trim() }
            val rows = ChannelItemContent(channels, onInteraction, { id: Long? -> channels.firstOrNull { it.id == id }?.let(onChannelSelected) }, {}, labels)
            LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                items(channels.size) { index ->
                    androidx.compose.foundation.layout.Box(if (channels[index].id == currentChannelId) Modifier.focusRequester(focusRequester) else Modifier) {
                        rows.invoke(this@items, index, androidx.compose.runtime.currentComposer, 0)
                    }
                }
            }
            Button(onClick = onClose) { Text("Close") }
        }
    }

    /**
     * The guide over the player (the given EpgOverlayInvoker redraws it; PlayerControlsOverlayParts.3's guide slot
     * draws it): [channel] with the programme on air ([nowProgram]) and the next one, then [programs] with the one at
     * [focusedProgramIndex] marked, and marks for what can be replayed ([catchUpPrograms]), what the local rewind
     * holds ([timeshiftProgramIds]) and what is recorded ([recordingProgramIds]), by programme id. A programme chosen
     * or Watch runs [onClick] (tune to the channel shown); Previous and Next channel run [onUp] and [onDown]; Play
     * channel hands [channel] to [onLeft]; Close runs [onHide]. [visible] are the channels it steps through. Each
     * press counts as an interaction ([onInteraction]).
     */
    @Composable
    @JvmStatic
    fun EpgOverlay(
        channel: Channel?,
        programs: List<Program>,
        focusedProgramIndex: Int,
        nowProgram: Program?,
        nextProgram: Program?,
        visible: List<Channel>,
        onLeft: (Channel) -> Unit,
        onUp: (Channel, Program) -> Unit,
        onDown: () -> Unit,
        onClick: () -> Unit,
        onHide: () -> Unit,
        onInteraction: () -> Unit,
        catchUpPrograms: Map<*, *> = emptyMap<Any, Any>(),
        timeshiftProgramIds: Set<*> = emptySet<Any>(),
        recordingProgramIds: Set<*> = emptySet<Any>(),
    ) {
        // The focused programme, the list's scroll and the times' format, which the given EpgOverlayFactory's content reads.
        val focusedIndex = androidx.compose.runtime.remember(focusedProgramIndex) { androidx.compose.runtime.mutableStateOf(focusedProgramIndex) }
        val listState = androidx.compose.foundation.lazy.rememberLazyListState()
        val timeFormat = androidx.compose.runtime.remember { java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT) }
        Column(Modifier.background(Color(0xE6202124)).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The guide's body: the given EpgOverlayFactory (its kind 0) draws it through epgOverlayContent.
            EpgOverlayFactory(
                visible, channel, catchUpPrograms, { onInteraction(); onClick() }, { c: Channel -> onInteraction(); onLeft(c) },
                { c: Channel, p: Program -> onInteraction(); onUp(c, p) }, timeshiftProgramIds, recordingProgramIds, focusedIndex,
                nowProgram, programs, listState, channel, timeFormat, nextProgram,
            ).invoke(this, androidx.compose.runtime.currentComposer, 0)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (visible.size > 1) Button(onClick = { onInteraction(); onDown() }) { Text("Next channel") }
                Button(onClick = onHide) { Text("Close") }
            }
        }
    }

    /**
     * The guide's body (the given EpgOverlayFactory, kind 0): [channel] with the programme on air ([nowProgram]) and
     * the next one, then [programs] (scrolled by [listState], each at its start in [timeFormat]) with the one at
     * [focusedIndex] marked, and marks for what can be replayed ([catchUpPrograms]), what the local rewind holds
     * ([timeshiftProgramIds]) and what is recorded ([recordingProgramIds]). A programme chosen or Watch runs [onClick];
     * Previous channel hands the channel and the focused programme to [onUp]; Play channel [playingChannel] to
     * [onLeft]. [channels] are the channels the guide steps through.
     */
    @JvmStatic
    fun epgOverlayContent(
        channels: List<Channel>,
        channel: Channel?,
        catchUpPrograms: Map<*, *>,
        onClick: () -> Unit,
        onLeft: (Channel) -> Unit,
        onUp: (Channel, Program) -> Unit,
        timeshiftProgramIds: Set<*>,
        recordingProgramIds: Set<*>,
        focusedIndex: MutableState<*>,
        nowProgram: Program?,
        programs: List<Program>,
        listState: androidx.compose.foundation.lazy.LazyListState,
        playingChannel: Channel?,
        timeFormat: java.text.DateFormat,
        nextProgram: Program?,
        scope: androidx.compose.foundation.layout.ColumnScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ): Any {
        val body: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
            epgOverlayBody(channel, catchUpPrograms, onClick, onLeft, onUp, timeshiftProgramIds, recordingProgramIds, focusedIndex, nowProgram, programs, listState, playingChannel, timeFormat, nextProgram)
        }
        composableBody<Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int, Unit>>(body).invoke(scope, composer, changed)
        return Unit
    }

    @Composable
    private fun epgOverlayBody(
        channel: Channel?,
        catchUpPrograms: Map<*, *>,
        onClick: () -> Unit,
        onLeft: (Channel) -> Unit,
        onUp: (Channel, Program) -> Unit,
        timeshiftProgramIds: Set<*>,
        recordingProgramIds: Set<*>,
        focusedIndex: MutableState<*>,
        nowProgram: Program?,
        programs: List<Program>,
        listState: androidx.compose.foundation.lazy.LazyListState,
        playingChannel: Channel?,
        timeFormat: java.text.DateFormat,
        nextProgram: Program?,
    ) {
        val focusedProgramIndex = focusedIndex.value as? Int ?: -1
        Text(channel?.name.orEmpty(), color = Color.White)
        nowProgram?.let {
            Text("Now: ${it.title}", color = Color.White)
            Text(timeFormat.format(java.util.Date(it.startTime)) + " \u2013 " + timeFormat.format(java.util.Date(it.endTime)), color = Color.LightGray)
        }
        nextProgram?.let { Text("Next: ${it.title}", color = Color.White) }
        LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            items(programs.size) { i ->
                val program = programs[i]
                val marks = buildString {
                    if (i == focusedProgramIndex) append("\u2713 ")
                    if (program.id in recordingProgramIds) append("REC ")
                    if (program.id in timeshiftProgramIds) append("\u21BA ")
                    if (catchUpPrograms.containsKey(program.id)) append("\u25B6 ")
                }
                Button(onClick = onClick) { Text(marks + timeFormat.format(java.util.Date(program.startTime)) + "  " + program.title) }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            val focused = programs.getOrNull(focusedProgramIndex) ?: nowProgram
            if (channel != null && focused != null) Button(onClick = { onUp(channel, focused) }) { Text("Previous channel") }
            if (playingChannel != null) Button(onClick = { onLeft(playingChannel) }) { Text("Play channel") }
            Button(onClick = onClick) { Text("Watch") }
        }
    }

    /**
     * The channel's information over the player (the given ChannelInfoOverlayInvoker redraws it): the channel and
     * its number, the programme on air and the next one, [infoText], and the actions the overlay offers: previous and
     * next channel, guide, record or stop, favourite, audio, subtitles, catch-up, live and close. The parameters it
     * draws nothing for are taken and left.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    @JvmStatic
    fun ChannelInfoOverlay(
        channel: Channel?,
        channelNumber: Int,
        currentProgram: Program?,
        nextProgram: Program?,
        focusRequester: FocusRequester,
        infoText: String?,
        programs: List<*>,
        variants: List<*>,
        onVariantSelected: (Any?) -> Unit,
        onDismiss: () -> Unit,
        onOpenGuide: () -> Unit,
        onPreviousChannel: () -> Unit,
        onNextChannel: () -> Unit,
        recordingStatus: RecordingStatus?,
        onStartRecording: () -> Unit,
        onStopRecording: () -> Unit,
        onScheduleRecording: () -> Unit,
        onToggleFavorite: () -> Unit,
        onShowAudioTracks: () -> Unit,
        onShowSubtitles: () -> Unit,
        onShowVideoTracks: () -> Unit,
        onChangeAspectRatio: () -> Unit,
        onShowSleepTimer: () -> Unit,
        onShowSpeed: () -> Unit,
        onOpenSettings: () -> Unit,
        onRestartProgram: () -> Unit,
        onOpenCatchUp: () -> Unit,
        isFavorite: Boolean,
        aspectRatioLabel: String?,
        isCatchUpAvailable: Boolean,
        onShowVariants: () -> Unit,
        audioTrackCount: Int,
        subtitleTrackCount: Int,
        videoTrackCount: Int,
        variantCount: Int,
        isTimeshiftEnabled: Boolean,
        onTimeshiftPause: () -> Unit,
        onTimeshiftResume: () -> Unit,
        onTimeshiftRewind: () -> Unit,
        onTimeshiftForward: () -> Unit,
        onTimeshiftGoLive: () -> Unit,
        onShowMultiview: () -> Unit,
        onShowSearch: () -> Unit,
        isMultiviewAvailable: Boolean,
        onShowReminders: () -> Unit,
        onShowInfo: () -> Unit,
        isLocked: Boolean,
        onLock: () -> Unit,
        onUnlock: () -> Unit,
        timeshiftState: PlayerTimeshiftUiState,
        onSeek: (Long) -> Unit,
        showDiagnostics: Boolean,
        onToggleDiagnostics: () -> Unit,
        isRecordingAvailable: Boolean,
        isReminderSet: Boolean,
        onToggleReminder: () -> Unit,
        isSplitScreen: Boolean = false,
        onToggleSplitScreen: () -> Unit = {},
    ) {
        // One composable in two forms: the given ChannelInfoOverlayInvoker calls it here, by position.
        @Suppress("UNCHECKED_CAST")
        app.ui.player.ChannelInfoOverlay(
            channel, channelNumber, currentProgram, nextProgram, focusRequester, infoText,
            programs as List<com.bririro.domain.model.Category>, variants as List<Channel>, onVariantSelected, onDismiss,
            onOpenGuide, onPreviousChannel, onNextChannel, recordingStatus, onStartRecording, onStopRecording,
            onScheduleRecording, onToggleFavorite, onShowAudioTracks, onShowSubtitles, onShowVideoTracks,
            onChangeAspectRatio, onShowSleepTimer, onShowSpeed, onOpenSettings, onRestartProgram, onOpenCatchUp, isFavorite,
            aspectRatioLabel, isCatchUpAvailable, onShowVariants, audioTrackCount, subtitleTrackCount, videoTrackCount,
            variantCount, isTimeshiftEnabled, onTimeshiftPause, onTimeshiftResume, onTimeshiftRewind, onTimeshiftForward,
            onTimeshiftGoLive, onShowMultiview, onShowSearch, isMultiviewAvailable, onShowReminders, onShowInfo, isLocked,
            onLock, onUnlock, timeshiftState, onSeek as (com.bririro.domain.model.LiveChannelVariant) -> Unit,
            showDiagnostics, onToggleDiagnostics, isRecordingAvailable, isReminderSet, onToggleReminder, isSplitScreen,
            onToggleSplitScreen,
        )
    }

    /** Selects [mode] in the overlay's live-mode choice held in [state] (none clears it), then runs [action]. */
    @JvmStatic
    fun selectLiveMode(action: () -> Any?, state: MutableState<LiveMode?>, mode: LiveMode?) {
        state.value = mode
        action()
    }

    /** A text entry as an item of an overlay's list (ActionHandler's kind 2): [label]'s field over [text], Cancel, OK. */
    @JvmStatic
    @Composable
    fun overlayItem(label: String, onDismiss: () -> Unit, onUpdate: () -> Unit, text: MutableState<String>, itemScope: LazyItemScope): Any {
        with(itemScope) { TextEntry(label, onDismiss, onUpdate, text, Modifier.fillParentMaxWidth()) }
        return Unit
    }

    /** Sets the overlay's pending action in [state] to [overlayAction] (none clears it), then runs [action] (StateResetAction). */
    @JvmStatic
    fun resetAndInvoke(action: () -> Any?, state: MutableState<OverlayAction?>, overlayAction: OverlayAction?) {
        state.value = overlayAction
        action()
    }

    /**
     * A channel variant as an item of the variant list (VariantListInvoker's kind 0): its name, marked when its id is
     * [selectedId] (which takes [focus]); choosing it runs [onSelect] with it, then [onDismiss]. [onFocus] is taken
     * and left.
     */
    @JvmStatic
    @Composable
    fun variantListItem(
        items: List<*>, selectedId: Long, onDismiss: () -> Unit, focus: FocusRequester, onSelect: (Any?) -> Unit,
        onFocus: () -> Unit, itemScope: LazyItemScope, index: Int,
    ): Any {
        val item = items[index]
        val id = (item as? Channel)?.id
        optionListRow(if (id == selectedId) "✓ ${labelOf(item)}" else labelOf(item), if (id == selectedId) focus else null) {
            onSelect(item)
            onDismiss()
        }
        return Unit
    }

    /**
     * A track as an item of the track list (VariantListInvoker's kind 1): its name, marked when selected (which
     * takes [focus]); choosing it runs [onSelect] with it, then [onDismiss]. [onFocus] is taken and left.
     */
    @JvmStatic
    @Composable
    fun trackListItem(
        items: List<*>, selectedId: Long, onDismiss: () -> Unit, onSelect: (Any?) -> Unit, focus: FocusRequester,
        onFocus: (Any?) -> Unit, itemScope: LazyItemScope, index: Int,
    ): Any {
        val item = items[index]
        val selected = (item as? app.playback.PlayerTrack)?.isSelected ?: (index.toLong() == selectedId)
        optionListRow(if (selected) "✓ ${labelOf(item)}" else labelOf(item), if (selected) focus else null) {
            onSelect(item)
            onDismiss()
        }
        return Unit
    }

    private fun labelOf(item: Any?): String = when (item) {
        is Channel -> item.name
        is app.playback.PlayerTrack -> item.name
        else -> item.toString()
    }

    @Composable
    private fun optionListRow(label: String, focus: FocusRequester?, onClick: () -> Unit) {
        Button(onClick = onClick, modifier = if (focus != null) Modifier.focusRequester(focus) else Modifier) { Text(label) }
    }

    /**
     * An item of the overlay's two-item grid (GridContentLambda's kind 0): the first one, which takes [first]; OK runs
     * [onClick]. [state] holds its label.
     */
    @JvmStatic
    @Composable
    fun firstGridItemContent(first: FocusRequester, onClick: () -> Unit, state: MutableState<*>, second: FocusRequester, itemScope: LazyItemScope): Any {
        optionListRow(state.value?.toString().orEmpty(), first, onClick)
        return Unit
    }

    /** The grid's second item (the other kinds): it takes [second]. */
    @JvmStatic
    @Composable
    fun secondGridItemContent(first: FocusRequester, onClick: () -> Unit, state: MutableState<*>, second: FocusRequester, itemScope: LazyItemScope): Any {
        optionListRow(state.value?.toString().orEmpty(), second, onClick)
        return Unit
    }

    /** An item's content drawn in its box (ChannelActionInvoker's kind 0). */
    @JvmStatic
    @Composable
    fun wrappedContent(content: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit, scope: androidx.compose.foundation.layout.BoxScope): Any {
        scope.content()
        return Unit
    }

    /**
     * The categories of the channel list (CategoryListOverlayLambda's kind 0; PlayerControlsOverlayParts.3's category
     * list slot): each of [categories] by its name, the one with [selectedCategoryId] marked and focused
     * ([focusRequester]); choosing one runs [onCategorySelect] with it, a long press [onFavoritesToggle]. Close runs
     * [onClose]; each press counts as an interaction ([onInteraction]).
     */
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun CategoryListOverlay(
        categories: List<com.bririro.domain.model.Category>,
        selectedCategoryId: Long,
        focusRequester: FocusRequester,
        onCategorySelect: (com.bririro.domain.model.Category) -> Unit,
        onClose: () -> Unit = {},
        onInteraction: () -> Unit = {},
        onFavoritesToggle: (com.bririro.domain.model.Category) -> Unit = {},
    ) {
        Column(Modifier.background(Color(0xE6202124)).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = onClose) { Text("Close") }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                items(categories.size) { index ->
                    val category = categories[index]
                    val selected = category.id == selectedCategoryId
                    androidx.compose.foundation.layout.Box(
                        (if (selected) Modifier.focusRequester(focusRequester) else Modifier)
                            .combinedClickable(
                                onClick = { onInteraction(); onCategorySelect(category) },
                                onLongClick = { onInteraction(); onFavoritesToggle(category) },
                            )
                            .padding(8.dp),
                    ) { Text(if (selected) "✓ ${category.name}" else category.name, color = Color.White) }
                }
            }
        }
    }

    /**
     * A game of the live overlay's list (SportsGameLambda's kind 0): "LIVE" while [isLive], the summary [summary]
     * holds, and its buttons: Watch ([onClick]), Stats ([onStats]) and Favorite ([onFavorite]).
     */
    @JvmStatic
    @Composable
    fun liveOverlayItemContent(isLive: Boolean, onClick: () -> Unit, onFavorite: () -> Unit, onStats: () -> Unit, summary: MutableState<*>, itemScope: LazyItemScope): Any {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (isLive) Text("LIVE", color = Color.Red)
            Text(summary.value?.toString().orEmpty(), color = Color.White)
            Button(onClick = onClick) { Text("Watch") }
            Button(onClick = onStats) { Text("Stats") }
            Button(onClick = onFavorite) { Text("Favorite") }
        }
        return Unit
    }

    /**
     * The overlay list's nine item bodies (TrackDispatchLambda's kinds 0-7 and the rest): each shows what [state] holds;
     * OK runs the first action, a long press the second.
     */
    @JvmStatic
    @Composable
    fun firstOverlayItemContent(onFirst: () -> Unit, onSecond: () -> Unit, state: MutableState<*>, itemScope: LazyItemScope): Any = overlayItemBody(onFirst, onSecond, state)

    @JvmStatic
    @Composable
    fun secondOverlayItemContent(onFirst: () -> Unit, onSecond: () -> Unit, state: MutableState<*>, itemScope: LazyItemScope): Any = overlayItemBody(onFirst, onSecond, state)

    @JvmStatic
    @Composable
    fun thirdOverlayItemContent(onFirst: () -> Unit, onSecond: () -> Unit, state: MutableState<*>, itemScope: LazyItemScope): Any = overlayItemBody(onFirst, onSecond, state)

    @JvmStatic
    @Composable
    fun fourthOverlayItemContent(onFirst: () -> Unit, onSecond: () -> Unit, state: MutableState<*>, itemScope: LazyItemScope): Any = overlayItemBody(onFirst, onSecond, state)

    @JvmStatic
    @Composable
    fun fifthOverlayItemContent(onFirst: () -> Unit, onSecond: () -> Unit, state: MutableState<*>, itemScope: LazyItemScope): Any = overlayItemBody(onFirst, onSecond, state)

    @JvmStatic
    @Composable
    fun sixthOverlayItemContent(onFirst: () -> Unit, onSecond: () -> Unit, state: MutableState<*>, itemScope: LazyItemScope): Any = overlayItemBody(onFirst, onSecond, state)

    @JvmStatic
    @Composable
    fun seventhOverlayItemContent(onFirst: () -> Unit, onSecond: () -> Unit, state: MutableState<*>, itemScope: LazyItemScope): Any = overlayItemBody(onFirst, onSecond, state)

    @JvmStatic
    @Composable
    fun eighthOverlayItemContent(onFirst: () -> Unit, onSecond: () -> Unit, state: MutableState<*>, itemScope: LazyItemScope): Any = overlayItemBody(onFirst, onSecond, state)

    @JvmStatic
    @Composable
    fun ninthOverlayItemContent(onFirst: () -> Unit, onSecond: () -> Unit, state: MutableState<*>, itemScope: LazyItemScope): Any = overlayItemBody(onFirst, onSecond, state)

    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @Composable
    private fun overlayItemBody(onFirst: () -> Unit, onSecond: () -> Unit, state: MutableState<*>): Any {
        androidx.compose.foundation.layout.Box(Modifier.combinedClickable(onClick = onFirst, onLongClick = onSecond).padding(8.dp)) {
            Text(state.value?.toString().orEmpty(), color = Color.White)
        }
        return Unit
    }

    /** A toggle option of the channel overlay's list (ChannelOverlayInvoker's kind 0): On or Off as [on] says. */
    @JvmStatic
    @Composable
    fun toggleOptionItem(on: Boolean, onClick: () -> Unit, onLongClick: () -> Unit, focused: MutableState<Boolean>, itemScope: LazyItemScope): Any {
        optionItem(if (on) "On" else "Off", true, onClick, onLongClick, focused)
        return Unit
    }

    /** A switch option (kind 1): its mark filled while [on]. */
    @JvmStatic
    @Composable
    fun switchOptionItem(on: Boolean, onClick: () -> Unit, onLongClick: () -> Unit, focused: MutableState<Boolean>, itemScope: LazyItemScope): Any {
        optionItem(if (on) "●" else "○", true, onClick, onLongClick, focused)
        return Unit
    }

    /** A check option (kind 2): checked while [on]. */
    @JvmStatic
    @Composable
    fun checkOptionItem(on: Boolean, onClick: () -> Unit, onLongClick: () -> Unit, focused: MutableState<Boolean>, itemScope: LazyItemScope): Any {
        optionItem(if (on) "☑" else "☐", true, onClick, onLongClick, focused)
        return Unit
    }

    /** An action option (kind 3 and the rest): runs [onClick] while [enabled]. */
    @JvmStatic
    @Composable
    fun actionOptionItem(enabled: Boolean, onClick: () -> Unit, onLongClick: () -> Unit, focused: MutableState<Boolean>, itemScope: LazyItemScope): Any {
        optionItem("›", enabled, onClick, onLongClick, focused)
        return Unit
    }

    /** An option's mark: a click runs [onClick], a long click [onLongClick]; [focused] follows its focus. */
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @Composable
    private fun optionItem(mark: String, enabled: Boolean, onClick: () -> Unit, onLongClick: () -> Unit, focused: MutableState<Boolean>) {
        androidx.compose.foundation.layout.Box(
            Modifier.onFocusChanged { focused.value = it.isFocused }
                .combinedClickable(enabled = enabled, onClick = onClick, onLongClick = onLongClick)
                .background(if (focused.value) Color.White.copy(alpha = 0.2f) else Color.Transparent)
                .padding(8.dp),
        ) { Text(mark, color = if (enabled) Color.White else Color.Gray) }
    }

    /** A button of the player's overlays (the guide's toolbar shares it): [label]; OK runs [onClick], a long press [onLongClick]. */
    @JvmStatic
    @Composable
    fun OverlayButton(label: String, onClick: () -> Unit, onLongClick: () -> Unit, modifier: Modifier = Modifier) {
        TvClickableSurface(onClick = onClick, modifier = modifier, onLongClick = onLongClick) {
            Text(label, modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
        }
    }

    /** A category chip's text in its box (ComposeLambdaRouter, kind 2): the category's name, in the accent colour while [selected]. */
    @JvmStatic
    @Composable
    fun renderCategoryChip(category: com.bririro.domain.model.Category, selected: Boolean, scope: androidx.compose.foundation.layout.BoxScope): Any {
        Text(category.name, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp), color = if (selected) Color(0xFFFFB300) else Color.White)
        return Unit
    }

    /**
     * An overlay's action panel (ScreenLambda2, kind 3): a clickable surface in [colors] with [title] over
     * [subtitle]; a click runs [onClick], a long press [onLongClick].
     */
    @JvmStatic
    @Composable
    fun actionPanel(
        title: String,
        subtitle: String,
        modifier: Modifier = Modifier,
        colors: androidx.tv.material3.ClickableSurfaceColors = androidx.tv.material3.ClickableSurfaceDefaults.colors(),
        onClick: () -> Unit,
        onLongClick: () -> Unit = {},
    ) {
        androidx.tv.material3.Surface(onClick = onClick, modifier = modifier, onLongClick = onLongClick, colors = colors) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(title)
                if (subtitle.isNotBlank()) Text(subtitle)
            }
        }
    }

    /** A label and its value on one line, at most [maxLines] lines (ComposableActionLambda, kind 1). */
    @JvmStatic
    @Composable
    fun LabeledText(label: String, value: String, maxLines: Int = 1) {
        Text("$label: $value", maxLines = maxLines)
    }

    /** app/pin/FlagLambda, branch 4: the flag's state in its box. */
    @JvmStatic
    @Composable
    fun playerOverlay(enabled: Boolean, scope: androidx.compose.foundation.layout.BoxScope): Any = app.pin.FlagStateText(enabled)

    /** app/pin/FlagLambda, branch 5: the flag's state in its box. */
    @JvmStatic
    @Composable
    fun playerOverlayButton(enabled: Boolean, scope: androidx.compose.foundation.layout.BoxScope): Any = app.pin.FlagStateText(enabled)

    /** app/ui/compose/ScreenLambda3, kind 5: Play, Restart and Close as one item; the first takes [focusRequester]. */
    @JvmStatic
    @Composable
    fun actionsItem(focusRequester: androidx.compose.ui.focus.FocusRequester, onPlay: () -> Unit, onRestart: () -> Unit, onClose: () -> Unit, shown: androidx.compose.runtime.MutableState<Any?>, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        app.ui.compose.ChoiceButtons(listOf("Play" to onPlay, "Restart" to onRestart, "Close" to { shown.value = false; onClose() }), focusRequester)
        return Unit
    }

    /**
     * app/ui/compose/ScreenLambda3, kind 6: the series details' season chooser as the given SeriesDetailsContent's item
     * (SeasonSelector: [seasons], [onOpen], [onSeasonSelected], [onRetry], [progress]).
     */
    @JvmStatic
    @Composable
    fun entriesItem(seasons: List<*>, onOpen: () -> Unit, onSeasonSelected: (Any?) -> Unit, onRetry: () -> Unit, progress: Map<*, *>, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        @Suppress("UNCHECKED_CAST")
        SeasonSelector(seasons as List<Int>, onOpen, onSeasonSelected, onRetry, progress)
        return Unit
    }

    /** app/ui/compose/ScreenLambda3, kind 7: [title] and [items] in its box, with Close ([onClose], focused by [focusRequester]). */
    @JvmStatic
    @Composable
    fun sectionColumn(title: String, items: List<*>, onClose: () -> Unit, focusRequester: androidx.compose.ui.focus.FocusRequester, lastFocus: androidx.compose.ui.focus.FocusRequester, scope: androidx.compose.foundation.layout.BoxScope): Any {
        with(scope) {
            androidx.compose.foundation.layout.Column(Modifier.align(androidx.compose.ui.Alignment.Center), verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp)) {
                Text(title, style = androidx.tv.material3.MaterialTheme.typography.titleMedium)
                items.forEach { Text(it.toString()) }
                app.ui.compose.ChoiceButtons(listOf("Close" to onClose), focusRequester)
            }
        }
        return Unit
    }

    /** A text over the player in its box (ArgumentDispatchCall's kind 0): [text], marked while [flag], over [secondaryText]. */
    @JvmStatic
    @Composable
    fun textOverlay(text: String, flag: Boolean, secondaryText: String, scope: androidx.compose.foundation.layout.BoxScope): Any {
        TextPairContent(text, flag, secondaryText)
        return Unit
    }

    /** A title over its line on the player in its box (the compiled ScreenRouter, kind 4). */
    @JvmStatic
    @Composable
    fun PlayerOverlay(title: String, subtitle: String, scope: androidx.compose.foundation.layout.BoxScope): Any {
        TextPairContent(title, false, subtitle)
        return Unit
    }

    // settingsC
    /** An option of an overlay's list as an item (app/autotune/ScreenContentFactory, kind 9): [state] holds its label; it takes [focus]; OK runs [onClick]. */
    @JvmStatic
    @Composable
    fun overlayListItem(onClick: () -> Unit, state: MutableState<*>, focus: FocusRequester, itemScope: LazyItemScope): Any {
        optionListRow(state.value?.toString().orEmpty(), focus, onClick)
        return Unit
    }

    /** The player's info panel (kind 10): the guide search, the stream's codecs and size, the timeshift's state. */
    @JvmStatic
    @Composable
    fun overlayPanelContent(search: app.player.coroutines.GuideSearchState, stats: app.playback.PlayerStats, timeshift: app.player.coroutines.PlayerTimeshiftUiState, scope: androidx.compose.foundation.layout.ColumnScope): Any {
        if (search.query.isNotBlank()) LabeledText("Search", search.query)
        LabeledText("Video", "${stats.videoCodec} ${stats.width}x${stats.height}")
        LabeledText("Audio", stats.audioCodec)
        LabeledText("Dropped frames", stats.droppedFrames.toString())
        if (timeshift.available) LabeledText("Timeshift", timeshift.statusMessage.ifBlank { timeshift.backendLabel })
        return Unit
    }

    /** A label of the player's overlay (app/ui/sync/DispatchFunction2, arity 1). */
    @JvmStatic
    @Composable
    fun overlayLabel(text: String) {
        Text(text, color = Color.White)
    }
}

/**
 * A title and its line in a box (ArgumentDispatchCall's three kinds): [text] (marked while [flag]), then
 * [secondaryText] when it has any.
 */
@Composable
fun TextPairContent(text: String, flag: Boolean, secondaryText: String?) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(if (flag) "\u2713 $text" else text, color = Color.White)
        if (!secondaryText.isNullOrBlank()) Text(secondaryText, color = Color(0xFFB0B0B0))
    }
}
