package app.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import androidx.compose.ui.focus.onFocusChanged
import com.bririro.domain.model.Program
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.graphics.SolidColor
import com.bririro.domain.model.EpgOverrideCandidate
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.compose.composeIn
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The guide's dialogs, as the guide and the player's compact guide show them. */
object CompactGuideDialogs {
    /**
     * A programme's details on [channel]: its time and description, and what can be done with it: watch the
     * channel, search for [searchQuery], its reminder ([reminderLabel]), play it from the start, replay it, record it.
     * An action that is null is not offered.
     */
    @JvmStatic
    @Composable
    fun CompactGuideProgramDialog(
        channel: Channel,
        program: Program,
        searchQuery: String,
        now: Long,
        onDismiss: () -> Unit,
        onWatchChannel: () -> Unit,
        onSearch: (() -> Unit)?,
        reminderLabel: String?,
        onToggleReminder: (() -> Unit)?,
        onPlayFromStart: (() -> Unit)?,
        onReplay: (() -> Unit)?,
        onRecord: (() -> Unit)?,
    ) {
        val time = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
        Column(modifier = Modifier.fillMaxWidth().background(AppColors.Graphite).padding(12.dp)) {
            Text(program.title, color = AppColors.Snow, style = MaterialTheme.typography.titleMedium)
            val onAir = if (now >= program.startTime && now < program.endTime) " · Now" else ""
            Text("${channel.name} · ${time.format(Date(program.startTime))} – ${time.format(Date(program.endTime))}$onAir", color = AppColors.TextSecondary)
            program.description?.let { Text(it, color = AppColors.TextSecondary) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.horizontalScroll(rememberScrollState())) {
                Button(onClick = onWatchChannel) { Text("Watch channel") }
                onSearch?.let { Button(onClick = it) { Text(if (searchQuery.isBlank()) "Search" else "Search “$searchQuery”") } }
                if (reminderLabel != null && onToggleReminder != null) Button(onClick = onToggleReminder) { Text(reminderLabel) }
                onPlayFromStart?.let { Button(onClick = it) { Text("Play from start") } }
                onReplay?.let { Button(onClick = it) { Text("Replay") } }
                onRecord?.let { Button(onClick = it) { Text("Record") } }
                Button(onClick = onDismiss) { Text("Close") }
            }
        }
    }

    /**
     * A programme's details over the guide (ProgramOverlayLambda, variant 0): [CompactGuideProgramDialog] at the foot of
     * the [scope] it is laid over, with the same values in the compiled order (the search text, the time now, the
     * three actions, the reminder's label and the four actions after it). The remembered time format, state, focus
     * and button colours of the compiled form are not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CompactGuideProgramOverlay(
        program: Program, searchQuery: String, now: Long, channel: Channel, dateFormat: java.text.DateFormat,
        state: androidx.compose.runtime.MutableState<*>, requester: FocusRequester, colors: androidx.tv.material3.ButtonColors,
        onDismiss: () -> Unit, onWatchChannel: () -> Unit, onSearch: (() -> Unit)?, reminderLabel: String?, onToggleReminder: (() -> Unit)?,
        onPlayFromStart: (() -> Unit)?, onReplay: (() -> Unit)?, onRecord: (() -> Unit)?, scope: androidx.compose.foundation.layout.BoxScope,
        composer: Composer, changed: Int,
    ): Any = programOverlayAt(Alignment.BottomCenter, scope, composer) {
        CompactGuideProgramDialog(channel, program, searchQuery, now, onDismiss, onWatchChannel, onSearch, reminderLabel,
            onToggleReminder, onPlayFromStart, onReplay, onRecord)
    }

    /** The same details at the head of the [scope] (ProgramOverlayLambda's other variant). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CompactGuideProgramOverlayAlt(
        program: Program, searchQuery: String, now: Long, channel: Channel, dateFormat: java.text.DateFormat,
        state: androidx.compose.runtime.MutableState<*>, requester: FocusRequester, colors: androidx.tv.material3.ButtonColors,
        onDismiss: () -> Unit, onWatchChannel: () -> Unit, onSearch: (() -> Unit)?, reminderLabel: String?, onToggleReminder: (() -> Unit)?,
        onPlayFromStart: (() -> Unit)?, onReplay: (() -> Unit)?, onRecord: (() -> Unit)?, scope: androidx.compose.foundation.layout.BoxScope,
        composer: Composer, changed: Int,
    ): Any = programOverlayAt(Alignment.TopCenter, scope, composer) {
        CompactGuideProgramDialog(channel, program, searchQuery, now, onDismiss, onWatchChannel, onSearch, reminderLabel,
            onToggleReminder, onPlayFromStart, onReplay, onRecord)
    }

    /** The programme's details laid over [scope] at [alignment], composed on the compiled form's [composer]. */
    private fun programOverlayAt(alignment: Alignment, scope: androidx.compose.foundation.layout.BoxScope, composer: Composer,
        dialog: @Composable () -> Unit): Any {
        composeIn(composer) {
            with(scope) { androidx.compose.foundation.layout.Box(Modifier.align(alignment)) { dialog() } }
        }
        return Unit
    }

    /**
     * The guide's categories to choose from: All and each of [categories]; the chosen one ([selectedCategoryId],
     * Long.MIN_VALUE or the loaded all-channels id -1000000 for All) is marked, followed by the [channelCount] channels it holds.
     */
    @JvmStatic
    @Composable
    fun GuideCategoryPickerRail(
        categories: List<Category>,
        selectedCategoryId: Long,
        channelCount: Int,
        onSelectAll: () -> Unit,
        onSelectCategory: (Long) -> Unit,
        onFocusCategory: (Long) -> Unit = {},
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Button(onClick = onSelectAll) { Text(if (selectedCategoryId == Long.MIN_VALUE || selectedCategoryId == -1000000L) "• All" else "All") }
            // The categories are the given rail's cells (CategoryItem through LiveTvBuilder, as the given EpgLazyColumnContent
            // lays them out): a cell selects its category when it gains the focus, and OK selects it too. The cell's row
            // fills the width it is given and gives the name what is left (the given EpgLazyColumnContent's column bounds
            // it); a lazy row's item has no bounded width, so each cell is as wide as its name and count need.
            val focusRequester = remember { FocusRequester() }
            val select = { category: Any? -> onSelectCategory((category as Category).id) }
            androidx.compose.foundation.lazy.LazyRow(modifier = Modifier.weight(1f, fill = false), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                val cell = LiveTvBuilder(categories, selectedCategoryId, channelCount, categories, focusRequester, select, select)
                items(categories.size, key = { index -> categories[index].id }) { index ->
                    androidx.compose.foundation.layout.Box(Modifier.width(androidx.compose.foundation.layout.IntrinsicSize.Max)) {
                        cell.invoke(this@items, index, androidx.compose.runtime.currentComposer, 1)
                    }
                }
            }
            Text(if (channelCount == 1) "1 channel" else "$channelCount channels", color = AppColors.TextSecondary)
        }
    }

    /**
     * Choosing the guide data of [EpgOverrideUiState.channel] by hand, as a dialog: [EpgOverrideDialogContent] on the
     * guide's panel.
     */
    @JvmStatic
    @JvmName("EpgOverrideDialog")
    @Composable
    internal fun EpgOverrideDialog(
        state: EpgOverrideUiState,
        onDismiss: () -> Unit,
        onSearch: (String) -> Unit,
        onSelect: (EpgOverrideCandidate) -> Unit,
        onClear: () -> Unit,
    ) {
        val focus = remember { FocusRequester() }
        Column(modifier = Modifier.fillMaxWidth().background(AppColors.Graphite).padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            EpgOverrideDialogContent(state.channel, state, onSearch, focus, onSelect, state.searchQuery, onClear, onDismiss)
        }
    }

    /** The override dialog's body, as the guide's dialog lays it out in its column. */
    @JvmStatic
    @JvmName("guideProgramRow")
    internal fun guideProgramRow(
        channel: Channel?, state: EpgOverrideUiState, onSearch: (String) -> Unit, focusRequester: FocusRequester,
        onSelect: (EpgOverrideCandidate) -> Unit, query: String, onClear: () -> Unit, onDismiss: () -> Unit,
        scope: ColumnScope, composer: Composer, changed: Int,
    ): Any {
        composeIn(composer) { with(scope) { EpgOverrideDialogContent(channel, state, onSearch, focusRequester, onSelect, query, onClear, onDismiss) } }
        return Unit
    }

    /** The override dialog's body in its second column (the player's compact guide). */
    @JvmStatic
    @JvmName("guideProgramRowVariant")
    internal fun guideProgramRowVariant(
        channel: Channel?, state: EpgOverrideUiState, onSearch: (String) -> Unit, focusRequester: FocusRequester,
        onSelect: (EpgOverrideCandidate) -> Unit, query: String, onClear: () -> Unit, onDismiss: () -> Unit,
        scope: ColumnScope, composer: Composer, changed: Int,
    ): Any = guideProgramRow(channel, state, onSearch, focusRequester, onSelect, query, onClear, onDismiss, scope, composer, changed)

    /**
     * The override's body for [channel]: the search field for a guide channel ([query], [onSearch] as it is typed,
     * focused by [focusRequester]), the candidates found (one is picked with [onSelect]), the mapping in use (dropped
     * with [onClear]) and Close ([onDismiss]).
     */
    @Composable
    internal fun ColumnScope.EpgOverrideDialogContent(
        channel: Channel?,
        state: EpgOverrideUiState,
        onSearch: (String) -> Unit,
        focusRequester: FocusRequester,
        onSelect: (EpgOverrideCandidate) -> Unit,
        query: String,
        onClear: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        Text("Guide data for ${channel?.name ?: ""}", color = AppColors.Snow, style = MaterialTheme.typography.titleMedium)
        state.currentMapping?.let { Text("In use: ${it.xmltvChannelId}", color = AppColors.TextSecondary) }
        BasicTextField(
            value = query,
            onValueChange = onSearch,
            singleLine = true,
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = AppColors.Snow),
            cursorBrush = SolidColor(AppColors.Snow),
            modifier = Modifier.fillMaxWidth().background(AppColors.Ink).padding(8.dp).focusRequester(focusRequester),
        )
        when {
            state.isLoading || state.isSaving -> Text("Loading…", color = AppColors.TextSecondary)
            state.error != null -> Text(state.error, color = AppColors.TextSecondary)
            state.candidates.isEmpty() -> Text("No guide channel found", color = AppColors.TextSecondary)
        }
        // The candidates found, one row each (the given EpgOverrideCandidateItem2: the mapping in use highlighted).
        val candidateRow = remember(state.candidates, state, onSelect) { EpgOverrideCandidateItem2(state.candidates, state, onSelect) }
        androidx.compose.foundation.lazy.LazyColumn(
            modifier = Modifier.fillMaxWidth().heightIn(max = 320.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            items(state.candidates.size) { index -> candidateRow(this, index) }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (state.currentMapping != null) Button(onClick = onClear) { Text("Use the provider's guide") }
            Button(onClick = onDismiss) { Text("Close") }
        }
    }

    /**
     * A series' episodes in the guide's column (the given GuideEpisodeLoaderAction, kind 0; the player's plain episode
     * list, app.ui.player.SeasonListContent): [episodes] with [accent], the list focused by [focusRequester]; choosing
     * one runs [onSelect], focusing one [onFocused], Play [onPlay]. The two states, [count] and [focusRequester2],
     * named by no caller, are not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun episodeLoader(
        viewOptions: androidx.compose.runtime.MutableState<*>, focusRequester: FocusRequester, header: androidx.compose.runtime.MutableState<*>,
        episodes: List<com.bririro.domain.model.Episode>, accent: Long, count: Int, onSelect: (com.bririro.domain.model.Episode) -> Unit,
        onFocused: (com.bririro.domain.model.Episode) -> Unit, onPlay: () -> Unit, focusRequester2: FocusRequester,
        scope: ColumnScope, composer: Composer, changed: Int,
    ): Any {
        composeIn(composer) {
            androidx.compose.foundation.lazy.LazyColumn(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                content = app.ui.player.SeasonListContent(episodes, accent, onPlay, onSelect, focusRequester, onFocused),
            )
        }
        return Unit
    }

    /**
     * The guide's search row in its column (the given GuideActionBuilder, kind 0): the search field
     * ([GuideSearchField]: [query], [onQueryChange] as it is typed, [onSubmit] on the keyboard's Search, [onClear],
     * focused by [focusRequester]) and Close ([onClose]).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun guideActionRow(
        query: String, onSubmit: kotlin.jvm.functions.Function1<*, *>, onClear: () -> Unit, onQueryChange: kotlin.jvm.functions.Function1<*, *>,
        focusRequester: FocusRequester, onClose: () -> Unit, scope: ColumnScope, composer: Composer, changed: Int?,
    ): Any {
        composeIn(composer) {
            GuideSearchField(
                query, onQueryChange as (String) -> Unit, "Search the guide", Modifier.fillMaxWidth(), focusRequester,
                onSubmit = onSubmit as (String) -> Unit, onClear = onClear,
            )
            Button(onClick = onClose) { Text("Close") }
        }
        return Unit
    }

    /** [guideActionRow] in the guide's second column (GuideActionBuilder's other kind). */
    @JvmStatic
    fun guideActionRowVariant(
        query: String, onSubmit: kotlin.jvm.functions.Function1<*, *>, onClear: () -> Unit, onQueryChange: kotlin.jvm.functions.Function1<*, *>,
        focusRequester: FocusRequester, onClose: () -> Unit, scope: ColumnScope, composer: Composer, changed: Int?,
    ): Any = guideActionRow(query, onSubmit, onClear, onQueryChange, focusRequester, onClose, scope, composer, changed)

    /**
     * The guide's options over the grid (the given GuideOptionsOverlayContent restarts it): a column whose body is the
     * given GuideContentBuilder (kind 0, [guideContentScreen]) over [state], which takes the seventeen actions in this
     * order: [onBack], [onEarlier], [onNow], [onLater] and the time row's further places [action5] to [action11] (the
     * given GuideTimeControlsContent's eleven), then the channel modes All, Favorites, Scheduled ([onModeAll],
     * [onModeFavorites], [onModeScheduled]) and the row densities Compact, Standard, Comfortable ([onDensityCompact]
     * ...), the enums' order; and the three choices [onSelectDay] (a day's start), [onSelectCategory] and
     * [onFocusCategory] (a category's id).
     * Null actions are not offered.
     */
    @JvmStatic
    @Composable
    fun GuideOptionsOverlay(
        state: EpgUiState,
        onBack: (() -> Unit)?,
        onEarlier: (() -> Unit)?,
        onNow: (() -> Unit)?,
        onLater: (() -> Unit)?,
        action5: (() -> Unit)?,
        action6: (() -> Unit)?,
        action7: (() -> Unit)?,
        action8: (() -> Unit)?,
        action9: (() -> Unit)?,
        action10: (() -> Unit)?,
        action11: (() -> Unit)?,
        onModeAll: (() -> Unit)?,
        onModeFavorites: (() -> Unit)?,
        onSelectDay: (Long) -> Unit,
        onSelectCategory: (Long) -> Unit,
        onFocusCategory: (Long) -> Unit,
        onModeScheduled: (() -> Unit)?,
        onDensityCompact: (() -> Unit)?,
        onDensityStandard: (() -> Unit)?,
        onDensityComfortable: (() -> Unit)? = null,
    ) {
        val focusRequester = remember { FocusRequester() }
        val body = GuideContentBuilder(
            onBack, onEarlier, onNow, onLater, action5, action6, action7, action8, action9, action10, action11, focusRequester,
            state, onSelectDay, onSelectCategory, onFocusCategory,
            onModeAll, onModeFavorites, onModeScheduled, onDensityCompact, onDensityStandard, onDensityComfortable, 0,
        )
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) { body.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }

    /**
     * The options' column body (the given GuideContentBuilder, kind 0): the time controls ([GuideTimeControlsRow]
     * through the given GuideTimeControlsContent), the channel modes and row densities in a row, each marked while
     * chosen, the day picker ([GuideDayRow]) and the categories ([GuideCategoryPickerRail]; All chooses
     * EpgViewModel.ALL_CATEGORIES).
     */
    @JvmStatic
    fun guideContentScreen(
        onBack: (() -> Unit)?, onEarlier: (() -> Unit)?, onNow: (() -> Unit)?, onLater: (() -> Unit)?, action5: (() -> Unit)?,
        action6: (() -> Unit)?, action7: (() -> Unit)?, action8: (() -> Unit)?, action9: (() -> Unit)?, action10: (() -> Unit)?,
        action11: (() -> Unit)?, focusRequester: FocusRequester, state: EpgUiState,
        onSelectDay: kotlin.jvm.functions.Function1<*, *>, onSelectCategory: kotlin.jvm.functions.Function1<*, *>,
        onFocusCategory: kotlin.jvm.functions.Function1<*, *>,
        onModeAll: (() -> Unit)?, onModeFavorites: (() -> Unit)?, onModeScheduled: (() -> Unit)?,
        onDensityCompact: (() -> Unit)?, onDensityStandard: (() -> Unit)?, onDensityComfortable: (() -> Unit)?,
        scope: ColumnScope, composer: Composer, changed: Int,
    ): Any {
        composeIn(composer) {
            GuideContentRows(
                onBack, onEarlier, onNow, onLater, action5, action6, action7, action8, action9, action10, action11,
                focusRequester, state, onSelectDay, onSelectCategory, onFocusCategory,
                listOf(onModeAll, onModeFavorites, onModeScheduled), listOf(onDensityCompact, onDensityStandard, onDensityComfortable),
                horizontal = true,
            )
        }
        return Unit
    }

    /** [guideContentScreen] as a side panel (GuideContentBuilder's other kind): the modes and densities one under another. */
    @JvmStatic
    fun guideContentPanel(
        onBack: (() -> Unit)?, onEarlier: (() -> Unit)?, onNow: (() -> Unit)?, onLater: (() -> Unit)?, action5: (() -> Unit)?,
        action6: (() -> Unit)?, action7: (() -> Unit)?, action8: (() -> Unit)?, action9: (() -> Unit)?, action10: (() -> Unit)?,
        action11: (() -> Unit)?, focusRequester: FocusRequester, state: EpgUiState,
        onSelectDay: kotlin.jvm.functions.Function1<*, *>, onSelectCategory: kotlin.jvm.functions.Function1<*, *>,
        onFocusCategory: kotlin.jvm.functions.Function1<*, *>,
        onModeAll: (() -> Unit)?, onModeFavorites: (() -> Unit)?, onModeScheduled: (() -> Unit)?,
        onDensityCompact: (() -> Unit)?, onDensityStandard: (() -> Unit)?, onDensityComfortable: (() -> Unit)?,
        scope: ColumnScope, composer: Composer, changed: Int,
    ): Any {
        composeIn(composer) {
            GuideContentRows(
                onBack, onEarlier, onNow, onLater, action5, action6, action7, action8, action9, action10, action11,
                focusRequester, state, onSelectDay, onSelectCategory, onFocusCategory,
                listOf(onModeAll, onModeFavorites, onModeScheduled), listOf(onDensityCompact, onDensityStandard, onDensityComfortable),
                horizontal = false,
            )
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun GuideContentRows(
        onBack: (() -> Unit)?, onEarlier: (() -> Unit)?, onNow: (() -> Unit)?, onLater: (() -> Unit)?, action5: (() -> Unit)?,
        action6: (() -> Unit)?, action7: (() -> Unit)?, action8: (() -> Unit)?, action9: (() -> Unit)?, action10: (() -> Unit)?,
        action11: (() -> Unit)?, focusRequester: FocusRequester, state: EpgUiState,
        onSelectDay: kotlin.jvm.functions.Function1<*, *>, onSelectCategory: kotlin.jvm.functions.Function1<*, *>,
        onFocusCategory: kotlin.jvm.functions.Function1<*, *>,
        modeActions: List<(() -> Unit)?>, densityActions: List<(() -> Unit)?>, horizontal: Boolean,
    ) {
        GuideTimeControlsContent(
            onBack, onEarlier, onNow, onLater, action5, action6, action7, action8, action9, action10, action11,
            focusRequester, androidx.compose.foundation.layout.PaddingValues(0.dp), true, 0, 0, 0,
        ).invoke(androidx.compose.runtime.currentComposer, 0)
        val choices: @Composable () -> Unit = {
            EpgChannelMode.entries.forEachIndexed { index, mode ->
                val action = modeActions[index] ?: return@forEachIndexed
                if (mode == EpgChannelMode.FAVORITES) FavoritesChip(state.selectedChannelMode == mode, action)
                else Button(onClick = action) {
                    val label = mode.name.lowercase().replaceFirstChar { it.uppercase() }
                    Text(if (mode == state.selectedChannelMode) "\u2022 $label" else label)
                }
            }
            EpgDensity.entries.forEachIndexed { index, density ->
                val action = densityActions[index] ?: return@forEachIndexed
                val label = "Rows: ${density.name.lowercase()}"
                Button(onClick = action) { Text(if (density == state.selectedDensity) "\u2022 $label" else label) }
            }
        }
        if (horizontal) Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.horizontalScroll(rememberScrollState())) { choices() }
        else Column(verticalArrangement = Arrangement.spacedBy(8.dp)) { choices() }
        GuideDayRow(selectedDayStart = dayStartOf(state.guideAnchorTime), onSelectDay = onSelectDay as (Long) -> Unit)
        val select = onSelectCategory as (Long) -> Unit
        GuideCategoryPickerRail(
            state.categories, state.selectedCategoryId, state.totalChannelCount,
            onSelectAll = { select(com.bririro.app.ui.screens.epg.EpgViewModel.ALL_CATEGORIES) },
            onSelectCategory = select, onFocusCategory = onFocusCategory as (Long) -> Unit,
        )
    }
}
