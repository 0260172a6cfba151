/*
 * Builds the rows of a TV settings screen from a `SettingsUiState` snapshot held in a Compose
 * `State`. `settingsRowsItem` adds one lazy-list item whose rows either call a `SettingsViewModel`
 * setter directly or set a caller-owned `MutableState` that tells the caller which dialog to show.
 * The caller renders those dialogs and must also supply the ready-made summary strings. The
 * object's `@JvmStatic` functions take loosely typed `State`/`MutableState` arguments, cast them
 * where needed and forward to shared row composables, and each returns `Unit` typed as `Any`. The
 * two top-level composables draw the force-1080p and 60fps rows, and both the inline list item and
 * the entry points use them.
 */
package app.ui.settings

import app.ui.theme.SettingsColors
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.tv.material3.Button
import app.ui.theme.SettingsDividerSpacing
import app.ui.theme.AppCorners
import app.compose.focus.TvClickableSurface
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.bririro.app.R
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.CategorySortMode
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.LiveChannelGroupingMode

/**
 * Stateless holder of row builders; every piece of mutable state it touches is passed in by the
 * caller, so rows never own or reset dialog flags themselves.
 */
internal object SettingsScreenContent {
    // All of these rows are emitted inside one lazy list item.
    internal fun LazyListScope.settingsRowsItem(
        viewModel: SettingsViewModel,
        uiState: State<SettingsUiState>,
        context: Context,
        showBackupDialog: MutableState<Boolean>,
        showFiltersDialog: MutableState<Boolean>,
        showChannelLayoutDialog: MutableState<Boolean>,
        showLiveGroupingDialog: MutableState<Boolean>,
        showGuideChannelDensityDialog: MutableState<Boolean>,
        showGroupedLayoutDialog: MutableState<Boolean>,
        showAppLanguageDialog: MutableState<Boolean>,
        showOnDemandSortDialog: MutableState<Boolean>,
        onDemandSortSummary: String,
        showPlaybackResolutionDialog: MutableState<Boolean>,
        showPlaybackPlayerDialog: MutableState<Boolean>,
        playbackPlayerSummary: String,
        showModeSettingDialog: MutableState<Boolean>,
        categorySortDialogType: MutableState<ContentType?>,
        backupSummary: String
    ) {
        // Each row reads `uiState.value` inside this item's content, so a change to the snapshot
        // recomposes this item and refreshes every label and enabled flag together.
        item {
            // The label comes from mapping the current language to a string resource; clicking
            // only raises `showAppLanguageDialog`, and lowering it again is left to whoever
            // renders that dialog.
            ClickableSettingsRow(
                title = stringResource(R.string.settings_app_language),
                value = stringResource(appLanguageLabelRes(uiState.value.appLanguage)),
                onClick = { showAppLanguageDialog.value = true },
            )

            // The surface's own click negates the current `force1080p`, so pressing OK anywhere on
            // the row toggles it. The inner switch reaches the same setter with its new value, so
            // both paths end in `setForce1080p`.
            TvClickableSurface(
                onClick = { viewModel.setForce1080p(!uiState.value.force1080p) },
                modifier = Modifier.fillMaxWidth(),
                shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(AppCorners.RadiusSmallDp)),
                colors = ClickableSurfaceDefaults.colors(
                    containerColor = Color.Transparent,
                    focusedContainerColor = SettingsColors.primary.copy(alpha = 0.15f),
                ),
                scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
            ) {
                // `focusedScale = 1f` above keeps the row from growing on focus, so the 15%
                // primary tint is the only focus cue for this row.
                TvRowWithSwitch(uiState, viewModel)
            }

            TvClickableSurface(
                onClick = { viewModel.setForce60fps(!uiState.value.force60fps) },
                modifier = Modifier.fillMaxWidth(),
                shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(AppCorners.RadiusSmallDp)),
                colors = ClickableSurfaceDefaults.colors(
                    containerColor = Color.Transparent,
                    focusedContainerColor = SettingsColors.primary.copy(alpha = 0.15f),
                ),
                scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
            ) {
                TvRowWithSecondSwitch(uiState, viewModel)
            }

            // `filters` is read once so that the empty check and the count below see the same
            // collection.
            val filters = uiState.value.filters
            // An empty collection gets its own string instead of a plural with zero; a collection
            // of three reaches the plural branch with size 3.
            val filterLabel = if (filters.isEmpty()) {
                context.getString(R.string.settings_filters_summary_empty)
            } else {
                // `filters.size` is passed twice: first to pick the quantity form, then as the
                // format argument, so three filters select the "other" form and print 3.
                context.resources.getQuantityString(R.plurals.settings_filters_summary_count, filters.size, filters.size)
            }
            ClickableSettingsRow(
                title = stringResource(R.string.parental_filters),
                value = filterLabel,
                onClick = { showFiltersDialog.value = true }
            )

            // Like the other dialog rows, the visible value is a resource label derived from the
            // current enum, and the click only raises the matching dialog flag.
            ClickableSettingsRow(
                title = stringResource(R.string.settings_layout_channels),
                value = stringResource(channelLayoutLabelRes(uiState.value.channelLayout)),
                onClick = { showChannelLayoutDialog.value = true }
            )

            ClickableSettingsRow(
                title = stringResource(R.string.settings_playback_resolution),
                value = stringResource(playbackResolutionLabelRes(uiState.value.playbackResolution)),
                onClick = { showPlaybackResolutionDialog.value = true }
            )

            // The grouping mode chosen here controls whether the next two rows are enabled.
            ClickableSettingsRow(
                title = stringResource(R.string.settings_live_tv_mode_section),
                value = stringResource(liveGroupingLabelRes(uiState.value.liveChannelGroupingMode)),
                onClick = { showLiveGroupingDialog.value = true }
            )

            // Enabled only while grouping is `GROUPED`; the extra 24.dp padding indents it as a
            // sub-option of the row above.
            ClickableSettingsRow(
                title = stringResource(R.string.guide_channel_density),
                value = stringResource(guideChannelDensityLabelRes(uiState.value.guideChannelDensity)),
                onClick = { showGuideChannelDensityDialog.value = true },
                isEnabled = uiState.value.liveChannelGroupingMode == LiveChannelGroupingMode.GROUPED,
                contentPadding = 24.dp
            )

            // Uses the same `GROUPED` condition as the density row, so the two sub-options are
            // always enabled or disabled together.
            ClickableSettingsRow(
                title = stringResource(R.string.grouped_layout_preference),
                value = stringResource(groupedLayoutLabelRes(uiState.value.groupedLayout)),
                onClick = { showGroupedLayoutDialog.value = true },
                isEnabled = uiState.value.liveChannelGroupingMode == LiveChannelGroupingMode.GROUPED,
                contentPadding = 24.dp
            )

            // The summary text is computed by the caller; this row only displays it and raises the
            // player dialog flag.
            ClickableSettingsRow(
                title = stringResource(R.string.settings_player_engine),
                value = playbackPlayerSummary,
                onClick = { showPlaybackPlayerDialog.value = true }
            )

            // Like the player row, the sort summary string is prepared outside and passed in
            // unchanged.
            ClickableSettingsRow(
                title = stringResource(R.string.settings_on_demand_home_sort),
                value = onDemandSortSummary,
                onClick = { showOnDemandSortDialog.value = true }
            )

            // The label is chosen by the enum's position, not by its name.
            ClickableSettingsRow(
                title = stringResource(R.string.settings_modern_mode_setting),
                value = stringResource(
                    when (uiState.value.modeSetting.ordinal) {
                        // Ordinal 0 shows the modern label and ordinal 1 the classic label. Any
                        // further constant would throw `NoWhenBranchMatchedException` during
                        // composition, so a new `ModeSetting` constant needs a branch here.
                        0 -> R.string.live_tv_mode_modern
                        1 -> R.string.live_tv_mode_classic
                        else -> throw NoWhenBranchMatchedException()
                    }
                ),
                onClick = { showModeSettingDialog.value = true },
            )

            // The subtitle tracks `modernEnabled`, so it and the switch position always agree. The
            // toggle passes the switch's new value straight to `setModernEnabled`.
            SwitchSettingsRow(
                title = stringResource(R.string.settings_modern_mode),
                subtitle = stringResource(
                    if (uiState.value.modernEnabled) R.string.settings_modern_mode_enabled
                    else R.string.settings_modern_mode_disabled
                ),
                checked = uiState.value.modernEnabled,
                onCheckedChange = { viewModel.setModernEnabled(it) },
                isEnabled = uiState.value.modeSetting == ModeSetting.MODERN,
                contentPadding = 24.dp
            )

            // A faint white line (7% alpha) separates the playback group from the category sort
            // rows.
            HorizontalDivider(
                modifier = Modifier.padding(vertical = SettingsDividerSpacing.dividerPadding),
                color = Color.White.copy(alpha = 0.07f)
            )

            // A content type missing from `categorySortModes` is shown as
            // `CategorySortMode.DEFAULT`, so an empty map still gives every row a summary.
            ClickableSettingsRow(
                title = stringResource(R.string.settings_live_categories_sort),
                value = sortSummary(uiState.value.categorySortModes[ContentType.LIVE] ?: CategorySortMode.DEFAULT, context),
                onClick = { categorySortDialogType.value = ContentType.LIVE }
            )

            // All three sort rows share `categorySortDialogType`; the type written there tells the
            // single sort dialog which category it edits.
            ClickableSettingsRow(
                title = stringResource(R.string.settings_movie_categories_sort),
                value = sortSummary(uiState.value.categorySortModes[ContentType.MOVIE] ?: CategorySortMode.DEFAULT, context),
                onClick = { categorySortDialogType.value = ContentType.MOVIE }
            )

            // Same pattern for series: the fallback is `DEFAULT`, and the click names `SERIES` as
            // the type to edit.
            ClickableSettingsRow(
                title = stringResource(R.string.settings_series_categories_sort),
                value = sortSummary(uiState.value.categorySortModes[ContentType.SERIES] ?: CategorySortMode.DEFAULT, context),
                onClick = { categorySortDialogType.value = ContentType.SERIES }
            )

            // Second separator, between the sort rows and the backup entry.
            HorizontalDivider(
                modifier = Modifier.padding(vertical = SettingsDividerSpacing.dividerPadding),
                color = Color.White.copy(alpha = 0.07f)
            )

            // The backup entry is built from a surface rather than `ClickableSettingsRow` so it
            // can show a two-line title and summary, with the same focus tint and no scaling as
            // the switch rows.
            TvClickableSurface(
                onClick = { showBackupDialog.value = true },
                modifier = Modifier.fillMaxWidth(),
                shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(AppCorners.RadiusSmallDp)),
                colors = ClickableSurfaceDefaults.colors(
                    containerColor = Color.Transparent,
                    focusedContainerColor = SettingsColors.primary.copy(alpha = 0.15f)
                ),
                scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
            ) {
                // Uses the same horizontal and vertical padding tokens as the switch rows, so the
                // text lines up with them.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = SettingsDividerSpacing.rowHorizontalPadding, vertical = SettingsDividerSpacing.rowVerticalPadding),
                ) {
                    Text(stringResource(R.string.settings_backup_title), style = MaterialTheme.typography.bodyMedium, color = SettingsColors.textPrimary)
                    Text(
                        text = backupSummary,
                        style = MaterialTheme.typography.bodySmall,
                        color = SettingsColors.textSecondary,
                    )
                }
            }
        }
    }

    /** A dialog choice's number written to its state (StateResetAction, BooleanStateSetter). */
    @JvmStatic
    fun writeIntValue(state: MutableState<Any?>, value: Int) {
        // The `Int` is stored as-is into an `Any?` state, with no conversion; readers must expect
        // an `Int` there.
        state.value = value
    }

    // The members below stood in SettingsScreenContentItems.kt (the shell's copy of this object).
    /**
     * The library options' drop-down item (SettingsFilterLambda, kind 3): a button that shows or hides the options
     * ([expanded]); shown, each option is a button that turns its setting on or off, and the genres follow.
     */
    @JvmStatic
    @Composable
    fun composeDropdownItem(
        viewModel: SettingsViewModel,
        launcher: ManagedActivityResultLauncher<*, *>,
        sortOption: MutableState<Any?>,
        hideLeadingEpisodeNumbers: MutableState<Any?>,
        expanded: MutableState<Any?>,
        airingTodayOnly: MutableState<Any?>,
        hideUnrated: MutableState<Any?>,
        genres: State<*>,
        scope: LazyItemScope,
    ): Any {
        // Only an exact `true` counts as open; `null` or any other value renders the menu closed.
        val open = expanded.value == true
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The click writes the negation of `open`, so a state that started as `null` becomes
            // `true` after the first press. The arrow prefix in the label flips with it.
            Button(onClick = { expanded.value = !open }) { Text(if (open) "\u25B2 Options" else "\u25BC Options") }
            if (open) {
                // The four options are drawn in this fixed order. Each option is a label paired
                // with the state it toggles.
                listOf(
                    "Sort" to sortOption,
                    "Hide episode numbers" to hideLeadingEpisodeNumbers,
                    "Airing today only" to airingTodayOnly,
                    "Hide unrated" to hideUnrated,
                ).forEach { (label, state) ->
                    val on = state.value == true
                    // Each button flips its own state the same way as the expand button, so a
                    // `null` option becomes `true`. A set option gets a leading mark before its
                    // label.
                    Button(onClick = { state.value = !on }) { Text(if (on) "\u2713 $label" else label) }
                }
                (genres.value as? List<*>)?.forEach { Text(it.toString()) }
            }
        }
        // `Unit` is returned as `Any` to match the declared return type.
        return Unit
    }

    /** The settings screen as ScreenLambda2 (kind 5) restarts it: the screen of SettingsScreenContent.2.kt. */
    @JvmStatic
    @Composable
    fun SettingsScreen(
        onNavigate: (String) -> Unit,
        onBack: () -> Unit = {},
        onOpenPlayer: (Long) -> Unit = {},
        onOpenSettings: (Long) -> Unit = {},
        currentRoute: String,
        viewModel: SettingsViewModel = androidx.hilt.navigation.compose.hiltViewModel(),
    ) {
        // The fully qualified name picks the package-level `SettingsScreen` instead of this
        // object's member of the same name, and passes every argument through in the same order.
        app.ui.settings.SettingsScreen(onNavigate, onBack, onOpenPlayer, onOpenSettings, currentRoute, viewModel)
    }

    /** app/ui/compose/ScreenLambda3, kind 13: each flag of the four states as an On/Off toggle, after [value]'s text. */
    @JvmStatic
    @Composable
    fun stateItem(first: MutableState<Any?>, value: androidx.compose.runtime.State<*>, second: MutableState<Any?>, third: MutableState<Any?>, fourth: MutableState<Any?>, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        // `value`'s text comes first, followed by one button per usable flag, spaced 8.dp apart.
        androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
            // A `null` value draws no text at all; otherwise its `toString()` is shown.
            value.value?.let { androidx.tv.material3.Text(it.toString()) }
            // Only states that currently hold a `Boolean` get a button; a `null` or non-boolean
            // flag is skipped entirely, unlike the drop-down item, which treats it as off. Each
            // press writes the negation, and the label reads On or Off.
            listOf(first, second, third, fourth).filter { it.value is Boolean }.forEach { flag ->
                androidx.tv.material3.Button(onClick = { flag.value = !(flag.value as Boolean) }) { androidx.tv.material3.Text(if (flag.value as Boolean) "On" else "Off") }
            }
        }
        return Unit
    }

    // settingsR2: the settings' nav list's ten item lambdas (SettingsScreenContent.3's SettingsScreenBody) in the
    // compiled form SettingsActionDispatcher2 calls them, by its kind: [handle] the list's focus requester, [state]
    // the selected section's index.
    /** Nav entry 0: Playback. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeSwitchItem(handle: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, scope: LazyItemScope): Any {
        // The cast is unchecked, so `state` must really hold an `Int`. The ten nav wrappers differ
        // only in this index, which runs from 0 to 9.
        SettingsNavItemAt(0, handle, state as MutableState<Int>)
        return Unit
    }

    /** Nav entry 1: Audio. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeBadgeItem(handle: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, scope: LazyItemScope): Any {
        // Same forwarding as entry 0, with index 1 and the same requester and selection state.
        SettingsNavItemAt(1, handle, state as MutableState<Int>)
        return Unit
    }

    /** Nav entry 2: Video. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeDialogItem(handle: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, scope: LazyItemScope): Any {
        // Index 2, forwarded with the same requester and selection state.
        SettingsNavItemAt(2, handle, state as MutableState<Int>)
        return Unit
    }

    /** Nav entry 3: Subtitles. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeTextItem(handle: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, scope: LazyItemScope): Any {
        // Index 3, same pattern.
        SettingsNavItemAt(3, handle, state as MutableState<Int>)
        return Unit
    }

    /** Nav entry 4: Guide. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeHintItem(handle: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, scope: LazyItemScope): Any {
        // Index 4, same pattern.
        SettingsNavItemAt(4, handle, state as MutableState<Int>)
        return Unit
    }

    /** Nav entry 5: Recording. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composePageItem(handle: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, scope: LazyItemScope): Any {
        // Index 5, same pattern.
        SettingsNavItemAt(5, handle, state as MutableState<Int>)
        return Unit
    }

    /** Nav entry 6: EPG Sources. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeStatusItem(handle: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, scope: LazyItemScope): Any {
        // Index 6, same pattern.
        SettingsNavItemAt(6, handle, state as MutableState<Int>)
        return Unit
    }

    /** Nav entry 7: Parental. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeActionItem(handle: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, scope: LazyItemScope): Any {
        // Index 7, same pattern.
        SettingsNavItemAt(7, handle, state as MutableState<Int>)
        return Unit
    }

    /** Nav entry 8: VPN. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeBannerRow(handle: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, scope: LazyItemScope): Any {
        // Index 8, same pattern.
        SettingsNavItemAt(8, handle, state as MutableState<Int>)
        return Unit
    }

    /** Nav entry 9: Sports. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composePreviewItem(handle: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, scope: LazyItemScope): Any {
        SettingsNavItemAt(9, handle, state as MutableState<Int>)
        // Index 9 is the last entry; every wrapper shares one requester and one selected-index
        // state.
        return Unit
    }

    /** app/ui/compose/ScreenLambda3's last kind: a settings line, [title] and [subtitle], with [value] (else [state]'s) at its end. */
    @JvmStatic
    @Composable
    fun infoItem(title: String, subtitle: String?, value: String?, viewModel: com.bririro.app.ui.screens.settings.SettingsViewModel, state: androidx.compose.runtime.State<*>, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        // The row puts the text column and the value side by side, 12.dp apart.
        androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp)) {
            // `weight(1f)` gives the text column all the leftover width, pushing the value text to
            // the row's end.
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(1f)) {
                androidx.tv.material3.Text(title)
                // A blank or whitespace-only subtitle is treated like `null`, and no second line
                // is drawn.
                if (!subtitle.isNullOrBlank()) androidx.tv.material3.Text(subtitle, style = androidx.tv.material3.MaterialTheme.typography.bodySmall)
            }
            // A non-null `value` wins even when it is empty. Otherwise `state`'s `toString()` is
            // shown, and a `null` state shows empty text. For example, `value = null` with a state
            // of 42 displays "42".
            androidx.tv.material3.Text(value ?: state.value?.toString().orEmpty())
        }
        return Unit
    }

    // settingsC
    /** The "Clear watch history" row (app/autotune/ScreenContentFactory, kind 22): OK sets [showDialog], which opens its dialog. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun settingsPageItem(viewModel: SettingsViewModel, showDialog: MutableState<*>, uiState: androidx.compose.runtime.State<*>, scope: LazyItemScope): Any {
        // `showDialog` is cast to a `Boolean` state and set to `true`, so the caller must hold a
        // `Boolean` there and render the dialog when it sees `true`.
        ClickableSettingsRow(title = androidx.compose.ui.res.stringResource(R.string.settings_clear_watch_history), onClick = { (showDialog as MutableState<Boolean>).value = true })
        return Unit
    }

    /** The app's version row (kind 23): the installed version's name. */
    @JvmStatic
    @Composable
    fun composeAccountItem(viewModel: SettingsViewModel, context: android.content.Context, uiState: androidx.compose.runtime.State<*>, scope: LazyItemScope): Any {
        // Any exception from the package lookup becomes `null` through `runCatching`, as does a
        // missing `versionName`.
        val version = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
        // A missing version is shown as an empty value, so the row still renders.
        SettingsRow(title = androidx.compose.ui.res.stringResource(R.string.settings_app_version_label), value = version ?: "")
        return Unit
    }

    /** A radio mark as a list item (app/ui/sync/DispatchFunction3's other kinds): filled while [state] holds true. */
    @JvmStatic
    @Composable
    fun composeRadioItem(state: androidx.compose.runtime.State<*>, scope: LazyItemScope): Any {
        // Only an exact `true` draws the filled mark; `false`, `null` or any other value draws the
        // empty one.
        Text(if (state.value == true) "\u25C9" else "\u25CB", color = SettingsColors.textPrimary)
        return Unit
    }

    // settingsD: the ten switch surfaces' contents SettingsContentDispatcher draws (kind 0 .. 9), in the order the
    // surfaces stand in the given sections: .4's five, .5's two, .6's three (GUESS: the kinds follow that order; all
    // ten capture the same view model and state, so nothing else tells them apart).
    /** .4's first switch row (frame-rate matching). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeListItem(viewModel: SettingsViewModel, uiState: State<*>, scope: androidx.compose.foundation.layout.BoxScope): Any {
        // The content runs with the given `BoxScope` as receiver; the first five switch contents
        // are called this way, and the last five are called without it.
        with(scope) { FirstSwitchSurfaceContent(viewModel, uiState as State<SettingsUiState>) }
        return Unit
    }
    /** .4's second switch row. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composePageContent(viewModel: SettingsViewModel, uiState: State<*>, scope: androidx.compose.foundation.layout.BoxScope): Any {
        // Same forwarding for the second switch content, with the unchecked cast to
        // `State<SettingsUiState>`.
        with(scope) { SecondSwitchSurfaceContent(viewModel, uiState as State<SettingsUiState>) }
        return Unit
    }
    /** .4's third switch row. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeDetailContent(viewModel: SettingsViewModel, uiState: State<*>, scope: androidx.compose.foundation.layout.BoxScope): Any {
        // Third content, same receiver and cast.
        with(scope) { ThirdSwitchSurfaceContent(viewModel, uiState as State<SettingsUiState>) }
        return Unit
    }
    /** .4's fourth switch row. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeToolbarItem(viewModel: SettingsViewModel, uiState: State<*>, scope: androidx.compose.foundation.layout.BoxScope): Any {
        // Fourth content, same receiver and cast.
        with(scope) { FourthSwitchSurfaceContent(viewModel, uiState as State<SettingsUiState>) }
        return Unit
    }
    /** .4's fifth switch row. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeSelectorItem(viewModel: SettingsViewModel, uiState: State<*>, scope: androidx.compose.foundation.layout.BoxScope): Any {
        // Fifth content, the last one called with the `BoxScope` receiver.
        with(scope) { FifthSwitchSurfaceContent(viewModel, uiState as State<SettingsUiState>) }
        return Unit
    }
    /** .5's force-1080p row. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeToggleItem(viewModel: SettingsViewModel, uiState: State<*>, scope: androidx.compose.foundation.layout.BoxScope): Any {
        // Draws the same row as the inline force-1080p surface, so both places show identical text
        // and switch.
        TvRowWithSwitch(uiState as State<SettingsUiState>, viewModel)
        return Unit
    }
    /** .5's 60fps row. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeCardContent(viewModel: SettingsViewModel, uiState: State<*>, scope: androidx.compose.foundation.layout.BoxScope): Any {
        // Same sharing for the 60fps row, drawn by the same function the inline surface uses.
        TvRowWithSecondSwitch(uiState as State<SettingsUiState>, viewModel)
        return Unit
    }
    /** .6's first switch row. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeSectionHeader(viewModel: SettingsViewModel, uiState: State<*>, scope: androidx.compose.foundation.layout.BoxScope): Any {
        // The remaining three contents take only the view model and the cast state.
        SettingsSwitchRowA(viewModel, uiState as State<SettingsUiState>)
        return Unit
    }
    /** .6's second switch row. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeChoiceItem(viewModel: SettingsViewModel, uiState: State<*>, scope: androidx.compose.foundation.layout.BoxScope): Any {
        SettingsSwitchRowB(viewModel, uiState as State<SettingsUiState>)
        return Unit
    }
    /** .6's third switch row. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeSliderItem(viewModel: SettingsViewModel, uiState: State<*>, scope: androidx.compose.foundation.layout.BoxScope): Any {
        SettingsSwitchRowC(viewModel, uiState as State<SettingsUiState>)
        return Unit
    }
}

/**
 * The row has a title and a dimmed summary on the left and a switch on the right. The switch only
 * reports its new value; the surface around it in the list item adds the whole-row toggle.
 */
@Composable
internal fun TvRowWithSwitch(
    uiState: State<SettingsUiState>,
    viewModel: SettingsViewModel
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = SettingsDividerSpacing.rowHorizontalPadding, vertical = SettingsDividerSpacing.rowVerticalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted column takes the free width, so long summaries wrap instead of pushing the
        // switch off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.settings_tv_force_1080p), style = MaterialTheme.typography.bodyMedium, color = SettingsColors.textPrimary)
            // The summary uses the secondary text colour at 60% alpha, so it reads as less
            // prominent than the title.
            Text(stringResource(R.string.settings_tv_force_1080p_summary), style = MaterialTheme.typography.bodySmall, color = SettingsColors.textSecondary.copy(alpha = 0.6f))
        }
        // The switch position always reflects `force1080p`, and a change is sent to the view model
        // rather than stored locally.
        Switch(checked = uiState.value.force1080p, onCheckedChange = { viewModel.setForce1080p(it) })
    }
}

/**
 * This mirrors `TvRowWithSwitch` but is bound to `force60fps` and `setForce60fps`; any layout
 * change here should be made to both rows to keep them aligned.
 */
@Composable
internal fun TvRowWithSecondSwitch(
    uiState: State<SettingsUiState>,
    viewModel: SettingsViewModel
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = SettingsDividerSpacing.rowHorizontalPadding, vertical = SettingsDividerSpacing.rowVerticalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // The title and summary use the same type styles and colours as the 1080p row.
            Text(stringResource(R.string.settings_use_60fps), style = MaterialTheme.typography.bodyMedium, color = SettingsColors.textPrimary)
            Text(stringResource(R.string.settings_use_60fps_summary), style = MaterialTheme.typography.bodySmall, color = SettingsColors.textSecondary.copy(alpha = 0.6f))
        }
        // This checked value and setter pair with the surrounding surface's click, which negates
        // `force60fps`.
        Switch(checked = uiState.value.force60fps, onCheckedChange = { viewModel.setForce60fps(it) })
    }
}
