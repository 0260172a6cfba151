package app.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.BoxScope
import androidx.tv.material3.Button
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import app.player.coroutines.PlayerNoticeAction
import androidx.tv.material3.Text
import app.player.coroutines.PlayerNoticeState
import app.ui.theme.AppColors
import com.bririro.domain.model.Episode

/** The player's dialogs and banners. */
object PlayerDialogs {

    /** Offers to resume where the last viewing stopped: [message], then Resume ([onResume]) or Close ([onDismiss]). */
    @Composable
    @JvmStatic
    fun PlayerResumePrompt(message: String, onResume: () -> Unit, onDismiss: () -> Unit) {
        Column(
            Modifier.widthIn(max = 640.dp).background(Color(0xE6202124), RoundedCornerShape(12.dp)).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(message, color = Color.White, fontSize = 18.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onResume) { Text("Resume") }
                Button(onClick = onDismiss) { Text("Close") }
            }
        }
    }

    /**
     * The notice slot's form (PlayerControlsOverlayParts.3): [notice], when there is one, as the banner; choosing one
     * of its actions hands the notice to [onNotice] (the slot's handler), Close runs [onDismiss].
     */
    @Composable
    fun PlayerNoticeBanner(notice: PlayerNoticeState?, onDismiss: () -> Unit, onNotice: (PlayerNoticeState) -> Unit) {
        if (notice != null) PlayerNoticeBanner(notice, onDismiss, { _: PlayerNoticeAction -> onNotice(notice) })
    }

    /**
     * A playback problem and what can be done about it: [notice]'s message with one button per
     * recovery action ([onAction]); a retry notice (a reconnect in progress) offers only to close.
     */
    @Composable
    @JvmStatic
    fun PlayerNoticeBanner(
        notice: PlayerNoticeState,
        onDismiss: () -> Unit,
        onAction: (PlayerNoticeAction) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier.widthIn(max = 640.dp).background(Color(0xE6202124), RoundedCornerShape(12.dp)).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(notice.message, color = Color.White, fontSize = 18.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (!notice.isRetryNotice) {
                    // Each action's button: the given click (ArgCallbackAction) and label (ContentSlotLambda, kind 0).
                    for (action in notice.actions) {
                        @Suppress("UNCHECKED_CAST")
                        Surface(
                            onClick = ArgCallbackAction(onAction, action, 1) as () -> Unit,
                            shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(20.dp)),
                            content = ContentSlotLambda(action, 0) as @Composable BoxScope.() -> Unit,
                        )
                    }
                }
                if (PlayerNoticeAction.DISMISS !in notice.actions || notice.isRetryNotice) {
                    Button(onClick = onDismiss) { Text("Close") }
                }
            }
        }
    }

    /**
     * One row of the player's episode list: the episode's number in its season, its title and its
     * length; the episode playing ([isActive]) stands out.
     */
    @Composable
    @JvmStatic
    @JvmName("playerEpisodeListItem")
    fun EpisodeListItem(episode: Episode, isActive: Boolean, modifier: Modifier = Modifier) {
        Row(modifier.padding(horizontal = 14.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("S${episode.seasonNumber} E${episode.episodeNumber}", color = AppColors.TextSecondary, fontSize = 14.sp)
            Text(
                episode.title,
                color = if (isActive) AppColors.Coral else AppColors.Snow,
                fontSize = 16.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f),
            )
            episode.duration?.takeIf { it.isNotBlank() }?.let { Text(it, color = AppColors.TextSecondary, fontSize = 14.sp) }
        }
    }

    /**
     * An episode of [season] in its box (the given SportsDetailAction's first kind): marked when it is the selected one
     * ([selectedEpisodeId]), which takes [selectedRequester] (the others [otherRequester]); OK hands it to [onSelect].
     */
    @Composable
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun episodeSelectionItemContent(
        season: com.bririro.domain.model.Season, selectedEpisodeId: Long, episode: Episode,
        selectedRequester: androidx.compose.ui.focus.FocusRequester, otherRequester: androidx.compose.ui.focus.FocusRequester,
        onSelect: (Episode) -> Unit, scope: androidx.compose.foundation.layout.BoxScope,
    ): Any {
        val selected = episode.id == selectedEpisodeId
        Surface(onClick = { onSelect(episode) }, modifier = Modifier.focusRequester(if (selected) selectedRequester else otherRequester)) {
            EpisodeListItem(episode, selected)
        }
        return Unit
    }

    /** The label of a notice's action button (ContentSlotLambda, kind 0). */
    @Composable
    @JvmStatic
    fun noticeBannerContent(action: PlayerNoticeAction, scope: BoxScope): Unit? {
        Text(actionLabel(action), color = Color.White, fontSize = 16.sp, modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp))
        return Unit
    }

    /** The label of an error overlay's action (ContentSlotLambda's other kinds), in the error's colour. */
    @Composable
    @JvmStatic
    fun errorOverlayContent(action: PlayerNoticeAction, scope: BoxScope): Unit? {
        Text(actionLabel(action), color = AppColors.Coral, fontSize = 16.sp, modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp))
        return Unit
    }

    /**
     * The player's error over the picture (RosterRowLambda, kind 1): the failed [event]'s message under [title]; Retry
     * while [canRetry] and Close while [dismissable], each handing [onAction] whether it retries.
     */
    @Composable
    @JvmStatic
    fun PlayerErrorOverlay(
        event: app.playback.PlayerEvent,
        title: String,
        canRetry: Boolean,
        dismissable: Boolean,
        onAction: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Box(modifier.background(Color(0xCC000000), RoundedCornerShape(12.dp)).padding(24.dp)) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(title, color = AppColors.Coral, fontSize = 20.sp)
                if (!event.message.isNullOrBlank()) Text(event.message, color = Color.White, fontSize = 16.sp)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    if (canRetry) Button(onClick = { onAction(true) }) { Text("Retry") }
                    if (dismissable) Button(onClick = { onAction(false) }) { Text("Close") }
                }
            }
        }
    }

    private fun actionLabel(action: PlayerNoticeAction): String = when (action) {
        PlayerNoticeAction.RETRY -> "Retry"
        PlayerNoticeAction.ALTERNATE_SOURCE -> "Try another source"
        PlayerNoticeAction.SWITCH_DECODER -> "Switch decoder"
        PlayerNoticeAction.BACK_TO_LIVE -> "Back to live"
        PlayerNoticeAction.NEXT_CHANNEL -> "Next channel"
        PlayerNoticeAction.DISMISS -> "Close"
    }

    /** A variant row of the variant dialog (the given VariantLabelComposable): [trackSelectionItem] with its defaults, in the compiled form. */
    @JvmStatic
    fun trackSelectionItemWithDefaults(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier, composer: androidx.compose.runtime.Composer) {
        val row: @Composable () -> Unit = { trackSelectionItem(label, selected, onClick, modifier) }
        @Suppress("UNCHECKED_CAST")
        (row as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * One row of an option list in the form the given SpeedOptionList calls it (its composer handed in): [label],
     * marked when [selected], choosing it runs [onClick].
     */
    @JvmStatic
    fun SelectableOptionRow(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier, composer: androidx.compose.runtime.Composer) {
        val row: @Composable () -> Unit = {
            Button(onClick = onClick, modifier = modifier) { Text(if (selected) "\u2713 $label" else label) }
        }
        @Suppress("UNCHECKED_CAST")
        (row as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
    }

    /** A track choice's label in its surface: marked when [selected], brighter while [focused] (the compiled F1ContentLambda, kind 1). */
    @Composable
    @JvmStatic
    fun trackSelectionItemContent(selected: Boolean, focused: Boolean, label: String, scope: BoxScope): Unit? {
        Text(
            if (selected) "\u2713 $label" else label,
            color = if (focused) Color.White else AppColors.TextSecondary,
            maxLines = 1,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
        )
        return Unit
    }

    /** A track choice: its label ([trackSelectionItemContent]) in a clickable surface, marked when [selected]; OK runs [onClick] (FantasyButtonContent, kind 1). */
    @Composable
    @JvmStatic
    fun trackSelectionItem(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
        val focused = remember { mutableStateOf(false) }
        Surface(onClick = onClick, modifier = modifier.onFocusChanged { focused.value = it.isFocused }, enabled = enabled) {
            trackSelectionItemContent(selected, focused.value, text, this)
        }
    }

    /**
     * The speed dialog's list (the given ContentBlockLambda draws it): a row per speed of [speeds] (the given
     * SpeedOptionList), [selectedSpeed] marked; a choice runs [onSpeedSelected] and [onDismiss].
     */
    @Composable
    @JvmStatic
    fun speedSelectionContent(
        onDismiss: () -> Unit,
        selectedSpeed: Float,
        onSpeedSelected: (Float) -> Unit,
        speeds: List<Float>,
        focusRequester: androidx.compose.ui.focus.FocusRequester,
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        val row = SpeedOptionList(speeds, selectedSpeed, onSpeedSelected, onDismiss, speeds.take(1), focusRequester)
            as @Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit
        androidx.compose.foundation.lazy.LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            items(speeds.size, itemContent = row)
        }
        return Unit
    }

    /** The playback speeds the speed dialog offers. */
    val PLAYBACK_SPEEDS = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)

    /**
     * The playback speed dialog (the given PlayerSpeedDialogLambda restarts it): while [visible], the speeds with
     * [speed] marked; a choice runs [onSpeedSelected] and [onDismiss].
     */
    @Composable
    @JvmStatic
    fun PlayerSpeedSelectionDialog(visible: Boolean, speed: Float, onDismiss: () -> Unit, onSpeedSelected: (Float) -> Unit) {
        if (!visible) return
        val focus = androidx.compose.runtime.remember { androidx.compose.ui.focus.FocusRequester() }
        Column(
            Modifier.background(Color.Black.copy(alpha = 0.9f), RoundedCornerShape(12.dp)).padding(24.dp).widthIn(max = 320.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("Playback speed", color = Color.White, fontSize = 20.sp)
            speedSelectionContent(onDismiss, speed, onSpeedSelected, PLAYBACK_SPEEDS, focus)
        }
        androidx.compose.runtime.LaunchedEffect(Unit) { runCatching { focus.requestFocus() } }
    }

    /**
     * The track dialog (the given TrackSelectionDialogLambda restarts it): while [type] is set, the tracks of that
     * type ([audioTracks], [subtitleTracks] or [videoTracks]) with the one playing marked; a choice runs the given
     * TrackSelectLambda, which hands its id to [onAudioSelected], [onSubtitleSelected] or [onVideoSelected] by
     * type and then [onDismiss].
     */
    @Composable
    @JvmStatic
    fun PlayerTrackSelectionDialog(
        type: app.playback.ItemType?, audioTracks: List<app.playback.PlayerTrack>, subtitleTracks: List<app.playback.PlayerTrack>,
        videoTracks: List<app.playback.PlayerTrack>, onDismiss: () -> Unit, onAudioSelected: (String) -> Unit,
        onSubtitleSelected: (String) -> Unit, onVideoSelected: (String) -> Unit,
    ) {
        if (type == null) return
        val tracks = when (type) {
            app.playback.ItemType.AUDIO -> audioTracks
            app.playback.ItemType.TEXT -> subtitleTracks
            app.playback.ItemType.VIDEO -> videoTracks
        }
        val focus = androidx.compose.runtime.remember { androidx.compose.ui.focus.FocusRequester() }
        Column(
            Modifier.background(Color.Black.copy(alpha = 0.9f), RoundedCornerShape(12.dp)).padding(24.dp).widthIn(max = 420.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            val title = when (type) {
                app.playback.ItemType.AUDIO -> "Audio"
                app.playback.ItemType.TEXT -> "Subtitles"
                app.playback.ItemType.VIDEO -> "Quality"
            }
            Text(title, color = Color.White, fontSize = 20.sp)
            if (tracks.isEmpty()) Text("No other tracks", color = Color.White.copy(alpha = 0.75f), fontSize = 16.sp)
            // A row per track (the given TypedItemsContent): the selected one takes the focus, except for subtitles.
            val selected = tracks.filter { it.isSelected }
            @Suppress("UNCHECKED_CAST")
            val row = TypedItemsContent(tracks, type, onAudioSelected, onSubtitleSelected, onVideoSelected, onDismiss, selected, focus)
                as @Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit
            androidx.compose.foundation.lazy.LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                items(tracks.size, itemContent = row)
            }
            val closeTakesFocus = type == app.playback.ItemType.TEXT || selected.isEmpty()
            Button(onClick = onDismiss, modifier = if (closeTakesFocus) Modifier.focusRequester(focus) else Modifier) { Text("Close") }
        }
        androidx.compose.runtime.LaunchedEffect(type) { runCatching { focus.requestFocus() } }
    }

    /**
     * The A/V sync dialog (the given AudioVideoOffsetDialogLambda restarts it): while [visible], the offset that plays
     * ([state]'s effective one, and the channel's saved one when [hasChannel]); −50/+50 ms ([onDecrease], [onIncrease])
     * and 0 ms ([onPreviewChange]) preview a new one, Reset ([onReset]) goes back to the saved one, Save ([onSave])
     * keeps it for the channel, Close runs [onDismiss].
     */
    @Composable
    @JvmStatic
    fun PlayerAudioVideoOffsetDialog(
        visible: Boolean, state: app.player.coroutines.PlayerAudioVideoOffsetUiState, hasChannel: Boolean, onDismiss: () -> Unit,
        onPreviewChange: (Int) -> Unit, onDecrease: () -> Unit, onIncrease: () -> Unit, onReset: () -> Unit, onSave: () -> Unit,
    ) {
        if (!visible) return
        val focus = androidx.compose.runtime.remember { androidx.compose.ui.focus.FocusRequester() }
        Column(
            Modifier.background(Color.Black.copy(alpha = 0.9f), RoundedCornerShape(12.dp)).padding(24.dp).widthIn(max = 560.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("A/V sync", color = Color.White, fontSize = 20.sp)
            Text("Audio offset: ${state.effectiveOffsetMs} ms", color = Color.White, fontSize = 16.sp)
            if (hasChannel) Text("Saved for this channel: ${state.channelOverrideMs?.let { "$it ms" } ?: "none"}", color = Color.White.copy(alpha = 0.75f), fontSize = 14.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onDecrease, modifier = Modifier.focusRequester(focus)) { Text("−50 ms") }
                Button(onClick = onIncrease) { Text("+50 ms") }
                Button(onClick = { onPreviewChange(0) }) { Text("0 ms") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onReset) { Text("Reset") }
                if (hasChannel) Button(onClick = onSave) { Text("Save") }
                Button(onClick = onDismiss) { Text("Close") }
            }
        }
        androidx.compose.runtime.LaunchedEffect(Unit) { runCatching { focus.requestFocus() } }
    }

    /** A sleep timer choice's label (the given SpeedOptionRow asks it with its composer): "Off" or its minutes. */
    @JvmStatic
    fun optionLabel(option: Int, composer: androidx.compose.runtime.Composer): String = if (option <= 0) "Off" else "$option min"

    /** The sleep timer's choices in minutes (0: off). */
    val SLEEP_TIMER_MINUTES = listOf(0, 15, 30, 60, 90, 120)

    /**
     * The sleep timer dialog (the given SleepTimerDialogLambda restarts it): while [visible], [title] and the
     * timer's choices with [minutes] (the one running) marked; a choice runs [onMinutesSelected] and [onDismiss].
     */
    @Composable
    @JvmStatic
    fun PlayerSleepTimerDialog(visible: Boolean, title: String, minutes: Int, onDismiss: () -> Unit, onMinutesSelected: (Int) -> Unit) {
        if (!visible) return
        val focus = androidx.compose.runtime.remember { androidx.compose.ui.focus.FocusRequester() }
        Column(
            Modifier.background(Color.Black.copy(alpha = 0.9f), RoundedCornerShape(12.dp)).padding(24.dp).widthIn(max = 320.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(title, color = Color.White, fontSize = 20.sp)
            // A row per choice (the given SpeedOptionRow), the first one focused.
            @Suppress("UNCHECKED_CAST")
            val row = SpeedOptionRow(SLEEP_TIMER_MINUTES, minutes, { choice: Int -> onMinutesSelected(choice); onDismiss() }, SLEEP_TIMER_MINUTES.take(1), focus)
                as @Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit
            androidx.compose.foundation.lazy.LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                items(SLEEP_TIMER_MINUTES.size, itemContent = row)
            }
        }
        androidx.compose.runtime.LaunchedEffect(Unit) {
            @Suppress("UNCHECKED_CAST")
            (SleepTimerEffect(focus, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
        }
    }

    /**
     * The sleep timer's last minute (the given SleepTimerWarningOverlayLambda restarts it): the time [state] has left,
     * with Extend ([onExtend]), Stop timer ([onCancel]) and Dismiss ([onDismiss]); [onTimeout] once no time is left.
     */
    @Composable
    @JvmStatic
    fun PlayerSleepTimerWarningOverlay(
        state: app.player.coroutines.SleepTimerUiState, modifier: Modifier = Modifier,
        onDismiss: () -> Unit, onExtend: () -> Unit, onCancel: () -> Unit, onTimeout: () -> Unit,
    ) {
        androidx.compose.runtime.LaunchedEffect(state.isStopTimerActive) { if (!state.isStopTimerActive) onTimeout() }
        Column(
            modifier.background(Color(0xE6202124), RoundedCornerShape(12.dp)).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Playback stops in ${(state.stopRemainingMs + 999L) / 1000L} s", color = Color.White, fontSize = 18.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onExtend) { Text("Extend") }
                Button(onClick = onCancel) { Text("Stop timer") }
                Button(onClick = onDismiss) { Text("Dismiss") }
            }
        }
    }

    /**
     * The next episode's countdown (the given CountdownOverlayLambda's kind 0 restarts it): [episode] plays in
     * [secondsRemaining] of [totalSeconds] s; Play now runs [onPlayNow], Cancel [onCancel].
     */
    @Composable
    @JvmStatic
    fun NextEpisodeCountdownOverlay(
        episode: Episode, secondsRemaining: Int, totalSeconds: Int, onPlayNow: () -> Unit, onCancel: () -> Unit, modifier: Modifier = Modifier,
    ) = countdownPrompt("Next: ${episode.title} in $secondsRemaining s", "Play now", onPlayNow, onCancel, modifier)

    /** A channel's tune countdown (CountdownOverlayLambda's other kind): [title] tunes in [secondsRemaining] s. */
    @Composable
    @JvmStatic
    fun TuneCountdownOverlay(
        title: String, secondsRemaining: Int, totalSeconds: Int, onTuneNow: () -> Unit, onCancel: () -> Unit, modifier: Modifier = Modifier,
    ) = countdownPrompt("Tuning to $title in $secondsRemaining s", "Watch now", onTuneNow, onCancel, modifier)

    @Composable
    private fun countdownPrompt(message: String, actionLabel: String, onAction: () -> Unit, onCancel: () -> Unit, modifier: Modifier) {
        val firstButton = androidx.compose.runtime.remember { androidx.compose.ui.focus.FocusRequester() }
        androidx.compose.runtime.LaunchedEffect(Unit) { runCatching { firstButton.requestFocus() } }
        Column(
            modifier.background(Color(0xE6202124), RoundedCornerShape(12.dp)).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(message, color = Color.White, fontSize = 18.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onAction, modifier = Modifier.focusRequester(firstButton)) { Text(actionLabel) }
                Button(onClick = onCancel) { Text("Cancel") }
            }
        }
    }

    /**
     * The series' episodes over the player (the given EpisodeSelectionAction restarts it): while [visible], [title]
     * and the episodes of [seasonNumber] (all when none), the one playing ([currentEpisodeId]) marked and focused;
     * choosing one runs [onSelect] with it, Close runs [onDismiss].
     */
    @Composable
    @JvmStatic
    fun PlayerEpisodeSelectionDialog(
        visible: Boolean, title: String, episodes: List<Episode>, currentEpisodeId: Long, seasonNumber: Int?,
        onDismiss: () -> Unit, onSelect: (Episode) -> Unit,
    ) {
        if (!visible) return
        val focus = androidx.compose.runtime.remember { androidx.compose.ui.focus.FocusRequester() }
        val shown = episodes.filter { seasonNumber == null || it.seasonNumber == seasonNumber }
        Column(
            Modifier.background(Color.Black.copy(alpha = 0.9f), RoundedCornerShape(12.dp)).padding(24.dp).widthIn(max = 560.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(title, color = Color.White, fontSize = 20.sp)
            // The season's rows as the given SeasonListContent lays them out (kind 1), the one playing marked and
            // focused; without it (another season) the plain list (kind 0), its first row focused.
            val current = shown.firstOrNull { it.id == currentEpisodeId }
            val others = androidx.compose.runtime.remember { androidx.compose.ui.focus.FocusRequester() }
            val accent = AppColors.Coral.value.toLong()
            val rows = if (current != null) {
                SeasonListContent(com.bririro.domain.model.Season(seasonNumber ?: current.seasonNumber, episodes = shown), accent, current, focus, others, onSelect)
            } else {
                SeasonListContent(shown, accent, {}, onSelect, focus, {})
            }
            androidx.compose.foundation.lazy.LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp), content = rows)
            Button(onClick = onDismiss) { Text("Close") }
        }
        androidx.compose.runtime.LaunchedEffect(shown.size) { runCatching { focus.requestFocus() } }
    }

    /**
     * A channel's variants (the given ChannelVariantDialogLambda restarts it): while [visible], each of [channel]'s
     * variants by name and resolution, the one playing marked; choosing one runs [onSelect] with it, Close [onDismiss].
     */
    @Composable
    @JvmStatic
    fun ChannelVariantSelectionDialog(
        visible: Boolean, channel: com.bririro.domain.model.Channel, onDismiss: () -> Unit,
        onSelect: (com.bririro.domain.model.LiveChannelVariant) -> Unit,
    ) {
        if (!visible) return
        val current = channel.currentVariant
        Column(
            Modifier.background(Color.Black.copy(alpha = 0.9f), RoundedCornerShape(12.dp)).padding(24.dp).widthIn(max = 480.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(channel.name, color = Color.White, fontSize = 20.sp)
            channel.variants.forEach { variant ->
                val label = listOfNotNull(variant.originalName.ifBlank { channel.name }, variant.attributes.resolutionLabel).joinToString(" · ")
                Button(onClick = { onSelect(variant) }) { Text(if (variant == current) "\u2713 $label" else label) }
            }
            Button(onClick = onDismiss) { Text("Close") }
        }
    }

    /** A dialog's title (DialogLaunchAction's other kind): [title], with the hint that Back closes it when [dismissable]. */
    @Composable
    @JvmStatic
    fun DialogHeader(title: String, dismissable: Boolean = true) {
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(title, color = Color.White, fontSize = 20.sp)
            if (dismissable) Text("Back to close", color = AppColors.TextSecondary, fontSize = 12.sp)
        }
    }

    /** A dialog list's OK and Cancel pair as one of its items (NavigationLambda3, kind 2). */
    @JvmStatic
    @Composable
    fun buttonsItem(onConfirm: () -> Unit, onDismiss: () -> Unit, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        app.ui.compose.VodScreenComponents.actionButtons(onConfirm, onDismiss)
        return Unit
    }

    /** The same pair as the list's last item, set off from the items above it (NavigationLambda3, kind 3). */
    @JvmStatic
    @Composable
    fun footerItem(onConfirm: () -> Unit, onDismiss: () -> Unit, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        Box(Modifier.padding(top = 16.dp)) { app.ui.compose.VodScreenComponents.actionButtons(onConfirm, onDismiss) }
        return Unit
    }

    /** app/ui/compose/ScreenLambda3, kind 8: the [seasons] in a column in its box, [selected] marked; a pick goes to [chosen]. */
    @JvmStatic
    @Composable
    fun seasonColumn(seasons: List<com.bririro.domain.model.Season>, selected: com.bririro.domain.model.Season?, focusRequester: androidx.compose.ui.focus.FocusRequester, lastFocus: androidx.compose.ui.focus.FocusRequester, chosen: androidx.compose.runtime.MutableState<Any?>, scope: androidx.compose.foundation.layout.BoxScope): Any {
        with(scope) {
            androidx.compose.foundation.layout.Box(Modifier.align(androidx.compose.ui.Alignment.TopStart)) {
                app.ui.compose.ChoiceButtons(seasons.map { season -> season.name to { chosen.value = season } }, focusRequester, selected?.name, vertical = true)
            }
        }
        return Unit
    }

    /**
     * The body of the episode picker in its column (the given GuideEpisodeLoaderAction, kind 1): [title] over
     * [season]'s episodes (SeasonListContent, kind 1) with [accent], [current] marked and focused by [focus] ([others]
     * the rest); choosing one runs [onSelect]. [seasonNumber] and [chosen], named by no caller, are not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun episodeSelectionDialogContent(
        title: String, episodes: List<Episode>, seasonNumber: Int, current: Episode, season: com.bririro.domain.model.Season,
        focus: androidx.compose.ui.focus.FocusRequester, others: androidx.compose.ui.focus.FocusRequester,
        chosen: androidx.compose.runtime.MutableState<*>, accent: Long, onSelect: (Episode) -> Unit,
        scope: androidx.compose.foundation.layout.ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int,
    ): Any {
        app.compose.composeIn(composer) {
            Text(title, color = Color.White, fontSize = 20.sp)
            androidx.compose.foundation.lazy.LazyColumn(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                content = SeasonListContent(season, accent, current, focus, others, onSelect),
            )
        }
        return Unit
    }

    // settingsC
    /** The sleep timer's warning in its box (app/autotune/ScreenContentFactory, kind 11): [message], Extend ([onExtend]) and Stop timer ([onCancel]). */
    @JvmStatic
    @Composable
    fun sleepTimerWarningContent(message: String, onExtend: () -> Unit, onCancel: () -> Unit, scope: BoxScope): Any {
        Column(
            Modifier.background(Color(0xE6202124), RoundedCornerShape(12.dp)).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(message, color = Color.White, fontSize = 18.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onExtend) { Text("Extend") }
                Button(onClick = onCancel) { Text("Stop timer") }
            }
        }
        return Unit
    }

    /** The A/V offset's value and its steps as a list item (kind 12): -50 / +50 / 0 ms handed to [onPreviewChange]; the first takes [focus]. */
    @JvmStatic
    @Composable
    fun audioVideoOffsetPanelContent(onPreviewChange: (Int) -> Unit, state: app.player.coroutines.PlayerAudioVideoOffsetUiState, focus: androidx.compose.ui.focus.FocusRequester, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Audio offset: ${state.effectiveOffsetMs} ms", color = Color.White, fontSize = 16.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { onPreviewChange(state.effectiveOffsetMs - 50) }, modifier = Modifier.focusRequester(focus)) { Text("\u221250 ms") }
                Button(onClick = { onPreviewChange(state.effectiveOffsetMs + 50) }) { Text("+50 ms") }
                Button(onClick = { onPreviewChange(0) }) { Text("0 ms") }
            }
        }
        return Unit
    }

    /** The A/V offset's Reset ([onReset]) and Save ([onSave]) as a list item (kind 13), under the channel's saved value. */
    @JvmStatic
    @Composable
    fun audioVideoOffsetActionContent(state: app.player.coroutines.PlayerAudioVideoOffsetUiState, onReset: () -> Unit, onSave: () -> Unit, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Saved for this channel: ${state.channelOverrideMs?.let { "$it ms" } ?: "none"}", color = Color.White.copy(alpha = 0.75f), fontSize = 14.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onReset) { Text("Reset") }
                Button(onClick = onSave) { Text("Save") }
            }
        }
        return Unit
    }
}
