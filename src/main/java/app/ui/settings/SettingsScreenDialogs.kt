/*
 * Shows every modal of the settings screen, driven by flags and callbacks that the caller owns.
 * Each dialog appears while its flag is true. Picking a value writes it through the view model and
 * then clears the flag, while dismissing only clears the flag. Multi-step flows chain dialogs by
 * flipping several caller flags in a fixed order: the PIN dialog and the parental level dialog
 * hand off to each other, and the provider sync dialog can pass its pending provider id on to the
 * custom-category dialog. The later show…Options functions share one shape: cast the item list,
 * mark the row that matches the state, and on a choice store the value and close.
 */
package app.ui.settings

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.pin.PinDialog
import app.ui.theme.Spacing
import app.ui.theme.AppColors
import com.bririro.app.R
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.AppTimeFormat
import com.bririro.domain.model.CategorySortMode
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.DecoderMode
import com.bririro.domain.model.LiveStreamFormatMode
import com.bririro.domain.model.PlayerSurfaceMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The composable keeps no dialog state of its own; every visibility flag, pending action, PIN
 * error and sync selection is hoisted and comes back through its paired callback. Because nothing
 * is remembered across a close, the caller must keep the pairs consistent. One example is that a
 * pending provider id must still be set when a sync flag turns true.
 */
@Composable
fun SettingsScreenDialogs(
    uiState: SettingsUiState,
    viewModel: SettingsViewModel,
    context: android.content.Context,
    scope: CoroutineScope,
    showLiveTvModeDialog: Boolean,
    onShowLiveTvModeDialogChange: (Boolean) -> Unit,
    showLiveTvQuickFilterVisibilityDialog: Boolean,
    onShowLiveTvQuickFilterVisibilityDialogChange: (Boolean) -> Unit,
    showLiveChannelNumberingDialog: Boolean,
    onShowLiveChannelNumberingDialogChange: (Boolean) -> Unit,
    showLiveChannelGroupingDialog: Boolean,
    onShowLiveChannelGroupingDialogChange: (Boolean) -> Unit,
    showGroupedChannelLabelDialog: Boolean,
    onShowGroupedChannelLabelDialogChange: (Boolean) -> Unit,
    showLiveVariantPreferenceDialog: Boolean,
    onShowLiveVariantPreferenceDialogChange: (Boolean) -> Unit,
    showVodViewModeDialog: Boolean,
    onShowVodViewModeDialogChange: (Boolean) -> Unit,
    showGuideDefaultCategoryDialog: Boolean,
    onShowGuideDefaultCategoryDialogChange: (Boolean) -> Unit,
    showPlaybackSpeedDialog: Boolean,
    onShowPlaybackSpeedDialogChange: (Boolean) -> Unit,
    showAudioVideoOffsetDialog: Boolean,
    onShowAudioVideoOffsetDialogChange: (Boolean) -> Unit,
    showDecoderModeDialog: Boolean,
    onShowDecoderModeDialogChange: (Boolean) -> Unit,
    showSurfaceModeDialog: Boolean,
    onShowSurfaceModeDialogChange: (Boolean) -> Unit,
    showLiveStreamFormatDialog: Boolean,
    onShowLiveStreamFormatDialogChange: (Boolean) -> Unit,
    showTimeshiftDepthDialog: Boolean,
    onShowTimeshiftDepthDialogChange: (Boolean) -> Unit,
    showStartupBufferDialog: Boolean,
    onShowStartupBufferDialogChange: (Boolean) -> Unit,
    showDefaultStopTimerDialog: Boolean,
    onShowDefaultStopTimerDialogChange: (Boolean) -> Unit,
    showDefaultIdleTimerDialog: Boolean,
    onShowDefaultIdleTimerDialogChange: (Boolean) -> Unit,
    showControlsTimeoutDialog: Boolean,
    onShowControlsTimeoutDialogChange: (Boolean) -> Unit,
    showLiveOverlayTimeoutDialog: Boolean,
    onShowLiveOverlayTimeoutDialogChange: (Boolean) -> Unit,
    showNoticeTimeoutDialog: Boolean,
    onShowNoticeTimeoutDialogChange: (Boolean) -> Unit,
    showDiagnosticsTimeoutDialog: Boolean,
    onShowDiagnosticsTimeoutDialogChange: (Boolean) -> Unit,
    showLiveTvFiltersDialog: Boolean,
    onShowLiveTvFiltersDialogChange: (Boolean) -> Unit,
    showAudioLanguageDialog: Boolean,
    onShowAudioLanguageDialogChange: (Boolean) -> Unit,
    showSubtitleSizeDialog: Boolean,
    onShowSubtitleSizeDialogChange: (Boolean) -> Unit,
    showSubtitleTextColorDialog: Boolean,
    onShowSubtitleTextColorDialogChange: (Boolean) -> Unit,
    showSubtitleBackgroundDialog: Boolean,
    onShowSubtitleBackgroundDialogChange: (Boolean) -> Unit,
    showWifiQualityDialog: Boolean,
    onShowWifiQualityDialogChange: (Boolean) -> Unit,
    showEthernetQualityDialog: Boolean,
    onShowEthernetQualityDialogChange: (Boolean) -> Unit,
    categorySortDialogType: String?,
    onCategorySortDialogTypeChange: (String?) -> Unit,
    showPinDialog: Boolean,
    onShowPinDialogChange: (Boolean) -> Unit,
    showLevelDialog: Boolean,
    onShowLevelDialogChange: (Boolean) -> Unit,
    pinError: String?,
    onPinErrorChange: (String?) -> Unit,
    pendingAction: SettingsChangeLevel?,
    onPendingActionChange: (SettingsChangeLevel?) -> Unit,
    pendingProtectionLevel: Int?,
    onPendingProtectionLevelChange: (Int?) -> Unit,
    showLanguageDialog: Boolean,
    onShowLanguageDialogChange: (Boolean) -> Unit,
    showTimeFormatDialog: Boolean,
    onShowTimeFormatDialogChange: (Boolean) -> Unit,
    showRecordingPatternDialog: Boolean,
    onShowRecordingPatternDialogChange: (Boolean) -> Unit,
    showRecordingRetentionDialog: Boolean,
    onShowRecordingRetentionDialogChange: (Boolean) -> Unit,
    showRecordingConcurrencyDialog: Boolean,
    onShowRecordingConcurrencyDialogChange: (Boolean) -> Unit,
    showRecordingPaddingDialog: Boolean,
    onShowRecordingPaddingDialogChange: (Boolean) -> Unit,
    showClearHistoryDialog: Boolean,
    onShowClearHistoryDialogChange: (Boolean) -> Unit,
    showCreateCombinedDialog: Boolean,
    onShowCreateCombinedDialogChange: (Boolean) -> Unit,
    showAddCombinedMemberDialog: Boolean,
    onShowAddCombinedMemberDialogChange: (Boolean) -> Unit,
    showRenameCombinedDialog: Boolean,
    onShowRenameCombinedDialogChange: (Boolean) -> Unit,
    selectedCombinedProfileId: Long?,
    showProviderSyncDialog: Boolean,
    onShowProviderSyncDialogChange: (Boolean) -> Unit,
    showCustomProviderSyncDialog: Boolean,
    onShowCustomProviderSyncDialogChange: (Boolean) -> Unit,
    pendingSyncProviderId: Long?,
    onPendingSyncProviderIdChange: (Long?) -> Unit,
    customSyncSelections: Set<SyncCategory>,
    onCustomSyncSelectionsChange: (Set<SyncCategory>) -> Unit
) {
    // This is the pattern most single-choice dialogs below repeat: onSelect stores the value first
    // and then closes; onDismiss closes without writing, so backing out leaves the saved mode
    // unchanged.
    if (showLiveTvModeDialog) {
        LiveTvChannelModeDialog(
            mode = uiState.liveTvMode,
            onDismiss = { onShowLiveTvModeDialogChange(false) },
            onSelect = { mode ->
                viewModel.setLiveTvMode(mode)
                onShowLiveTvModeDialogChange(false)
            }
        )
    }

    // The current visibility comes from uiState, so the dialog reopens showing whatever the view
    // model last stored, not what was tapped in an earlier visit.
    if (showLiveTvQuickFilterVisibilityDialog) {
        LiveTvQuickFilterVisibilityDialog(
            visibility = uiState.quickFilterVisibility,
            onDismiss = { onShowLiveTvQuickFilterVisibilityDialogChange(false) },
            onSelect = { visibility ->
                viewModel.setQuickFilterVisibility(visibility)
                onShowLiveTvQuickFilterVisibilityDialogChange(false)
            }
        )
    }

    // Channel numbering, grouping, grouped label and variant preference each pair one uiState
    // field with its own view-model setter and flag; they differ only in those three names.
    if (showLiveChannelNumberingDialog) {
        LiveChannelNumberingModeDialog(
            mode = uiState.channelNumberingMode,
            onDismiss = { onShowLiveChannelNumberingDialogChange(false) },
            onSelect = { mode ->
                viewModel.setChannelNumberingMode(mode)
                onShowLiveChannelNumberingDialogChange(false)
            }
        )
    }

    if (showLiveChannelGroupingDialog) {
        LiveChannelGroupingModeDialog(
            mode = uiState.liveChannelGroupingMode,
            onDismiss = { onShowLiveChannelGroupingDialogChange(false) },
            onSelect = { mode ->
                viewModel.setLiveChannelGroupingMode(mode)
                onShowLiveChannelGroupingDialogChange(false)
            }
        )
    }

    if (showGroupedChannelLabelDialog) {
        GroupedChannelLabelModeDialog(
            mode = uiState.groupedChannelLabelMode,
            onDismiss = { onShowGroupedChannelLabelDialogChange(false) },
            onSelect = { mode ->
                viewModel.setGroupedChannelLabelMode(mode)
                onShowGroupedChannelLabelDialogChange(false)
            }
        )
    }

    if (showLiveVariantPreferenceDialog) {
        LiveVariantPreferenceModeDialog(
            mode = uiState.liveVariantPreferenceMode,
            onDismiss = { onShowLiveVariantPreferenceDialogChange(false) },
            onSelect = { mode ->
                viewModel.setLiveVariantPreferenceMode(mode)
                onShowLiveVariantPreferenceDialogChange(false)
            }
        )
    }

    // VOD view mode follows the same store-then-close order, so a slow setter still leaves the
    // dialog closed at once.
    if (showVodViewModeDialog) {
        VodViewModeDialog(
            viewMode = uiState.vodViewMode,
            onDismiss = { onShowVodViewModeDialogChange(false) },
            onSelect = { viewMode ->
                viewModel.setVodViewMode(viewMode)
                onShowVodViewModeDialogChange(false)
            }
        )
    }

    if (showGuideDefaultCategoryDialog) {
        // PremiumSelectionDialog takes a trailing content block; inside it `this` is the scope
        // that later blocks hand on to the option helpers.
        PremiumSelectionDialog(
            title = stringResource(R.string.settings_guide_default_category),
            onDismiss = { onShowGuideDefaultCategoryDialogChange(false) }
        ) {
            // The rows come from the view model's guide categories in list order. The selected
            // index is the row's own index only when its id equals the stored default. For
            // example, with categories [A (id 5), B (id 9)] and a default of 9, row 0 gets -1 and
            // row 1 gets 1. If no default is stored or the id is missing, every row gets -1, and
            // an empty list gives an empty dialog.
            uiState.guideCategories.forEachIndexed { index, category ->
                LevelOption(
                    index = index,
                    label = category.name,
                    selectedIndex = if (uiState.guideDefaultCategoryId == category.id) index else -1,
                    onSelect = {
                        viewModel.setGuideDefaultCategory(category)
                        onShowGuideDefaultCategoryDialogChange(false)
                    }
                )
            }
        }
    }

    // Playback speed has no separate per-dialog composable and draws its list through
    // ListActionDispatcher.
    if (showPlaybackSpeedDialog) {
        // The remember call has no key, so the list is built once each time the dialog enters
        // composition. Because it sits inside the `if`, closing the dialog drops it and reopening
        // rebuilds it.
        val speeds = remember { listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f) }
        PremiumSelectionDialog(
            title = stringResource(R.string.settings_playback_speed_default),
            onDismiss = { onShowPlaybackSpeedDialogChange(false) }
        ) {
            // The dispatcher is given the items, state, view model, this dialog's flag callback
            // and the distinct number 0. What it returns is called at once with this content
            // scope, the current composer and 0, so its rows become part of this dialog's
            // composition.
            ListActionDispatcher(speeds, uiState, viewModel, onShowPlaybackSpeedDialogChange, 0).invoke(this, currentComposer, 0)
        }
    }

    if (showTimeFormatDialog) {
        PremiumSelectionDialog(
            title = stringResource(R.string.settings_time_format),
            onDismiss = { onShowTimeFormatDialogChange(false) }
        ) {
            // The entries are iterated in declaration order, so the row index follows the enum
            // order. The `when` is used as an expression over an enum, so it must cover every
            // entry; a new AppTimeFormat value will not build until it gets a label here.
            AppTimeFormat.entries.forEachIndexed { index, format ->
                val timeLabel = when (format) {
                    AppTimeFormat.SYSTEM -> context.getString(R.string.settings_time_format_system)
                    AppTimeFormat.TWELVE_HOUR -> context.getString(R.string.settings_time_format_12)
                    AppTimeFormat.TWENTY_FOUR_HOUR -> context.getString(R.string.settings_time_format_24)
                }
                LevelOption(
                    index = index,
                    label = timeLabel,
                    selectedIndex = if (uiState.timeFormat == format) index else -1,
                    onSelect = {
                        viewModel.setTimeFormat(format)
                        onShowTimeFormatDialogChange(false)
                    }
                )
            }
        }
    }

    // The A/V offset picker is given the current offset and reports a chosen offset; the store and
    // close happen here, not inside the dialog.
    if (showAudioVideoOffsetDialog) {
        AudioVideoOffsetValueDialog(
            title = stringResource(R.string.settings_av_offset),
            description = stringResource(R.string.settings_av_offset_description),
            currentValue = uiState.audioVideoOffset,
            onDismiss = { onShowAudioVideoOffsetDialogChange(false) },
            onSelect = { offset ->
                viewModel.setAudioVideoOffset(offset)
                onShowAudioVideoOffsetDialogChange(false)
            }
        )
    }

    if (showDecoderModeDialog) {
        // The labels are resolved with context.getString and remembered with the context as key,
        // so a new context rebuilds the pairs. Each pair holds the enum value that gets stored and
        // the text that gets shown.
        val decoderModes = remember(context) {
            listOf(
                DecoderMode.AUTO to context.getString(R.string.settings_playback_decoder_mode_auto),
                DecoderMode.HARDWARE to context.getString(R.string.settings_playback_decoder_mode_hardware),
                DecoderMode.SOFTWARE to context.getString(R.string.settings_playback_decoder_mode_software),
                DecoderMode.COMPATIBILITY to context.getString(R.string.settings_playback_decoder_mode_compatibility)
            )
        }
        PremiumSelectionDialog(
            title = stringResource(R.string.settings_playback_decoder_mode),
            onDismiss = { onShowDecoderModeDialogChange(false) }
        ) {
            // The number 1 differs from every other dispatcher call in this function; each list
            // passes its own value, 0 to 10, alongside its own flag callback.
            ListActionDispatcher(decoderModes, uiState, viewModel, onShowDecoderModeDialogChange, 1).invoke(this, currentComposer, 0)
        }
    }

    // Surface mode lists three choices, AUTO first, built the same way as the decoder modes.
    if (showSurfaceModeDialog) {
        val surfaceModes = remember(context) {
            listOf(
                PlayerSurfaceMode.AUTO to context.getString(R.string.settings_playback_surface_mode_auto),
                PlayerSurfaceMode.SURFACE_VIEW to context.getString(R.string.settings_playback_surface_mode_surface),
                PlayerSurfaceMode.TEXTURE_VIEW to context.getString(R.string.settings_playback_surface_mode_texture)
            )
        }
        PremiumSelectionDialog(
            title = stringResource(R.string.settings_playback_surface_mode),
            onDismiss = { onShowSurfaceModeDialogChange(false) }
        ) {
            ListActionDispatcher(surfaceModes, uiState, viewModel, onShowSurfaceModeDialogChange, 2).invoke(this, currentComposer, 0)
        }
    }

    // The live stream format pairs are keyed on context, like the other remembered label lists,
    // and go to the dispatcher with the number 3.
    if (showLiveStreamFormatDialog) {
        val formats = remember(context) {
            listOf(
                LiveStreamFormatMode.AUTO to context.getString(R.string.settings_playback_live_stream_format_auto),
                LiveStreamFormatMode.HLS to context.getString(R.string.settings_playback_live_stream_format_hls),
                LiveStreamFormatMode.MPEG_TS to context.getString(R.string.settings_playback_live_stream_format_mpeg_ts)
            )
        }
        PremiumSelectionDialog(
            title = stringResource(R.string.settings_playback_live_stream_format),
            onDismiss = { onShowLiveStreamFormatDialogChange(false) }
        ) {
            ListActionDispatcher(formats, uiState, viewModel, onShowLiveStreamFormatDialogChange, 3).invoke(this, currentComposer, 0)
        }
    }

    // Four timeout dialogs share TimeoutValueDialog and differ only in their title, description,
    // uiState field and setter. The value passes through unchanged, so the setter receives
    // whatever unit the dialog reports.
    if (showControlsTimeoutDialog) {
        TimeoutValueDialog(
            title = stringResource(R.string.settings_playback_controls_timeout),
            description = stringResource(R.string.settings_playback_controls_timeout_description),
            currentValue = uiState.controlsTimeoutMs,
            onDismiss = { onShowControlsTimeoutDialogChange(false) },
            onSelect = {
                viewModel.setControlsTimeoutMs(it)
                onShowControlsTimeoutDialogChange(false)
            }
        )
    }

    if (showLiveOverlayTimeoutDialog) {
        TimeoutValueDialog(
            title = stringResource(R.string.settings_live_overlay_timeout),
            description = stringResource(R.string.settings_live_overlay_timeout_description),
            currentValue = uiState.liveOverlayTimeoutMs,
            onDismiss = { onShowLiveOverlayTimeoutDialogChange(false) },
            onSelect = {
                viewModel.setLiveOverlayTimeoutMs(it)
                onShowLiveOverlayTimeoutDialogChange(false)
            }
        )
    }

    if (showNoticeTimeoutDialog) {
        TimeoutValueDialog(
            title = stringResource(R.string.settings_notice_timeout),
            description = stringResource(R.string.settings_notice_timeout_description),
            currentValue = uiState.noticeTimeoutMs,
            onDismiss = { onShowNoticeTimeoutDialogChange(false) },
            onSelect = {
                viewModel.setNoticeTimeoutMs(it)
                onShowNoticeTimeoutDialogChange(false)
            }
        )
    }

    if (showDiagnosticsTimeoutDialog) {
        TimeoutValueDialog(
            title = stringResource(R.string.settings_diagnostics_timeout),
            description = stringResource(R.string.settings_diagnostics_timeout_description),
            currentValue = uiState.diagnosticsTimeoutMs,
            onDismiss = { onShowDiagnosticsTimeoutDialogChange(false) },
            onSelect = {
                viewModel.setDiagnosticsTimeoutMs(it)
                onShowDiagnosticsTimeoutDialogChange(false)
            }
        )
    }

    // The first element of each pair is the number that is stored (15, 30 or 60), and the second
    // is the label shown.
    if (showTimeshiftDepthDialog) {
        val depthOptions = remember(context) {
            listOf(
                15 to context.getString(R.string.settings_playback_timeshift_depth_15),
                30 to context.getString(R.string.settings_playback_timeshift_depth_30),
                60 to context.getString(R.string.settings_playback_timeshift_depth_60)
            )
        }
        PremiumSelectionDialog(
            title = stringResource(R.string.settings_playback_timeshift_depth),
            onDismiss = { onShowTimeshiftDepthDialogChange(false) }
        ) {
            ListActionDispatcher(depthOptions, uiState, viewModel, onShowTimeshiftDepthDialogChange, 4).invoke(this, currentComposer, 0)
        }
    }

    if (showStartupBufferDialog) {
        // The value 0 gets the "off" label; 1, 3, 5 and 10 each have their own string, so a stored
        // value outside this set gets no matching row.
        val bufferOptions = remember(context) {
            listOf(
                0 to context.getString(R.string.settings_playback_startup_buffer_off),
                1 to context.getString(R.string.settings_playback_startup_buffer_1s),
                3 to context.getString(R.string.settings_playback_startup_buffer_3s),
                5 to context.getString(R.string.settings_playback_startup_buffer_5s),
                10 to context.getString(R.string.settings_playback_startup_buffer_10s)
            )
        }
        PremiumSelectionDialog(
            title = stringResource(R.string.settings_playback_startup_buffer),
            onDismiss = { onShowStartupBufferDialogChange(false) }
        ) {
            ListActionDispatcher(bufferOptions, uiState, viewModel, onShowStartupBufferDialogChange, 5).invoke(this, currentComposer, 0)
        }
    }

    // The default stop and idle timers share PlaybackTimerPresetDialog and store through separate
    // minute setters.
    if (showDefaultStopTimerDialog) {
        PlaybackTimerPresetDialog(
            title = stringResource(R.string.settings_default_stop_timer),
            currentValue = uiState.defaultStopTimerMinutes,
            onDismiss = { onShowDefaultStopTimerDialogChange(false) },
            onSelect = {
                viewModel.setDefaultStopTimerMinutes(it)
                onShowDefaultStopTimerDialogChange(false)
            }
        )
    }

    if (showDefaultIdleTimerDialog) {
        PlaybackTimerPresetDialog(
            title = stringResource(R.string.settings_default_idle_timer),
            currentValue = uiState.defaultIdleTimerMinutes,
            onDismiss = { onShowDefaultIdleTimerDialogChange(false) },
            onSelect = {
                viewModel.setDefaultIdleTimerMinutes(it)
                onShowDefaultIdleTimerDialogChange(false)
            }
        )
    }

    // Adding or removing a filter does not close this dialog, because the callbacks are passed
    // straight through as view-model method references. The user can edit several filters in one
    // visit and leaves only by dismissing.
    if (showLiveTvFiltersDialog) {
        LiveTvQuickFiltersDialog(
            filters = uiState.liveTvQuickFilters,
            onDismiss = { onShowLiveTvFiltersDialogChange(false) },
            onAddFilter = viewModel::addLiveTvQuickFilter,
            onRemoveFilter = viewModel::removeLiveTvQuickFilter
        )
    }

    if (showAudioLanguageDialog) {
        // The default label is read in composition and used as the remember key. A change in that
        // string, for example after a locale switch, rebuilds the option list.
        val defaultLabel = stringResource(R.string.settings_audio_language_default)
        val languageOptions = remember(defaultLabel) { audioLanguageOptions(defaultLabel) }
        PremiumSelectionDialog(
            title = stringResource(R.string.settings_audio_language),
            onDismiss = { onShowAudioLanguageDialogChange(false) }
        ) {
            ListActionDispatcher(languageOptions, uiState, viewModel, onShowAudioLanguageDialogChange, 6).invoke(this, currentComposer, 0)
        }
    }

    if (showSubtitleSizeDialog) {
        // The size list is remembered without a key, but each label is resolved on every pass
        // through option.label(context), so the text follows the current context while the list
        // object stays the same.
        val sizeOptions = remember { subtitleSizeOptions() }
        PremiumSelectionDialog(
            title = stringResource(R.string.settings_subtitle_size),
            onDismiss = { onShowSubtitleSizeDialogChange(false) }
        ) {
            // Subtitle size is drawn inline rather than through the dispatcher. It compares
            // option.value with uiState.subtitleSize to choose the marked row.
            sizeOptions.forEachIndexed { index, option ->
                LevelOption(
                    index = index,
                    label = option.label(context),
                    selectedIndex = if (uiState.subtitleSize == option.value) index else -1,
                    onSelect = {
                        viewModel.setSubtitleSize(option.value)
                        onShowSubtitleSizeDialogChange(false)
                    }
                )
            }
        }
    }

    if (showSubtitleTextColorDialog) {
        // The colour choices are built from the context, and their labels are fixed when the list
        // is built; a new context rebuilds them through the remember key.
        val colorOptions = remember(context) { subtitleTextColorOptions(context) }
        PremiumSelectionDialog(
            title = stringResource(R.string.settings_subtitle_text_color),
            onDismiss = { onShowSubtitleTextColorDialogChange(false) }
        ) {
            ListActionDispatcher(colorOptions, uiState, viewModel, onShowSubtitleTextColorDialogChange, 7).invoke(this, currentComposer, 0)
        }
    }

    if (showSubtitleBackgroundDialog) {
        val backgroundOptions = remember(context) { subtitleBackgroundOptions(context) }
        PremiumSelectionDialog(
            title = stringResource(R.string.settings_subtitle_background),
            onDismiss = { onShowSubtitleBackgroundDialogChange(false) }
        ) {
            ListActionDispatcher(backgroundOptions, uiState, viewModel, onShowSubtitleBackgroundDialogChange, 8).invoke(this, currentComposer, 0)
        }
    }

    // Wi-Fi and Ethernet share QualityCapSelectionDialog and keep separate max-height values, each
    // written by its own setter.
    if (showWifiQualityDialog) {
        QualityCapSelectionDialog(
            title = stringResource(R.string.settings_wifi_quality),
            currentValue = uiState.wifiMaxVideoHeight,
            onDismiss = { onShowWifiQualityDialogChange(false) },
            onSelect = {
                viewModel.setWifiMaxVideoHeight(it)
                onShowWifiQualityDialogChange(false)
            }
        )
    }

    if (showEthernetQualityDialog) {
        QualityCapSelectionDialog(
            title = stringResource(R.string.settings_ethernet_quality),
            currentValue = uiState.ethernetMaxVideoHeight,
            onDismiss = { onShowEthernetQualityDialogChange(false) },
            onSelect = {
                viewModel.setEthernetMaxVideoHeight(it)
                onShowEthernetQualityDialogChange(false)
            }
        )
    }

    // The sort dialog is keyed by a String instead of a flag. Any non-null value means it should
    // be open, and writing null closes it.
    if (categorySortDialogType != null) {
        // The String is matched against the enum names exactly. A value that names no ContentType
        // draws nothing, and the caller's value stays as it is until something else clears it.
        val type = ContentType.entries.firstOrNull { it.name == categorySortDialogType }
        if (type != null) {
            // A content type with no stored mode is shown as CategorySortMode.DEFAULT, so the
            // dialog always has a current mode to mark.
            val currentMode = uiState.categorySortModes[type] ?: CategorySortMode.DEFAULT
            CategorySortModeDialog(
                type = type,
                currentMode = currentMode,
                onDismiss = { onCategorySortDialogTypeChange(null) },
                onSelect = { mode ->
                    viewModel.setCategorySortMode(type, mode)
                    onCategorySortDialogTypeChange(null)
                }
            )
        }
    }

    if (showPinDialog) {
        // The title says "create" only for a new-PIN setup; any other entry is a verification step
        // and shows the change label.
        val pinActionLabel = if (pendingAction == SettingsChangeLevel.SetNewPin) {
            stringResource(R.string.settings_create_pin)
        } else {
            stringResource(R.string.settings_change_pin)
        }
        // Dismissing clears the error, the flag, the pending action and the pending level
        // together, so the next opening starts with no stale error or queued level.
        PinDialog(
            onDismissRequest = {
                onPinErrorChange(null)
                onShowPinDialogChange(false)
                onPendingActionChange(null)
                onPendingProtectionLevelChange(null)
            },
            onPinEntered = { pin ->
                scope.launch {
                    // In the new-PIN path nothing is verified. The PIN is saved first, then any
                    // queued level is applied, so the level is set only after a PIN exists. The
                    // PIN dialog then closes, and the level dialog, which was left open, stays
                    // visible.
                    if (pendingAction == SettingsChangeLevel.SetNewPin) {
                        onPinErrorChange(null)
                        viewModel.setPin(pin)
                        // When no level was queued, this does nothing and only the PIN is stored.
                        pendingProtectionLevel?.let(viewModel::setLevel)
                        onPendingActionChange(null)
                        onPendingProtectionLevelChange(null)
                        onShowPinDialogChange(false)
                    } else if (viewModel.verifyCurrentPin(pin)) {
                        onPinErrorChange(null)
                        onPendingActionChange(null)
                        onShowPinDialogChange(false)
                        onShowLevelDialogChange(true)
                    } else {
                        // This runs inside a coroutine, not in composition, so the text comes from
                        // context.getString. On a wrong PIN the dialog stays open and only the
                        // error is set.
                        onPinErrorChange(context.getString(R.string.settings_pin_current_invalid))
                    }
                }
            },
            title = pinActionLabel,
            error = pinError
        )
    }

    // Level values 0 to 3 double as row indices, so uiState.level is passed unchanged as the
    // selected index of every row.
    if (showLevelDialog) {
        PremiumSelectionDialog(
            title = stringResource(R.string.settings_parental_level),
            onDismiss = { onShowLevelDialogChange(false) }
        ) {
            // Raising protection without a PIN asks for a new PIN first
            val onRequestLevel: (Int) -> Unit = { requestedLevel ->
                if (!uiState.hasPin) {
                    // With no PIN yet, the requested level is queued and the PIN dialog opens in
                    // create mode. The level dialog is not closed here, and the PIN handler
                    // applies the queued level after the PIN is saved.
                    onPendingProtectionLevelChange(requestedLevel)
                    onPendingActionChange(SettingsChangeLevel.SetNewPin)
                    onShowPinDialogChange(true)
                } else {
                    // With a PIN already set, the level is stored at once and the dialog closes;
                    // no PIN is asked for at this step.
                    viewModel.setLevel(requestedLevel)
                    onShowLevelDialogChange(false)
                }
            }
            // Off calls setLevel(0) directly and skips onRequestLevel, so lowering protection to
            // off never opens the PIN dialog from here.
            LevelOption(
                index = 0,
                label = stringResource(R.string.settings_level_off),
                selectedIndex = uiState.level,
                description = stringResource(R.string.settings_level_off_desc),
                onSelect = {
                    viewModel.setLevel(0)
                    onShowLevelDialogChange(false)
                }
            )
            // Locked, private and hidden all go through onRequestLevel, so each one asks for a PIN
            // first when none exists.
            LevelOption(
                index = 1,
                label = stringResource(R.string.settings_level_locked),
                selectedIndex = uiState.level,
                description = stringResource(R.string.settings_level_locked_desc),
                onSelect = { onRequestLevel(1) }
            )
            LevelOption(
                index = 2,
                label = stringResource(R.string.settings_level_private),
                selectedIndex = uiState.level,
                description = stringResource(R.string.settings_level_private_desc),
                onSelect = { onRequestLevel(2) }
            )
            LevelOption(
                index = 3,
                label = stringResource(R.string.settings_level_hidden),
                selectedIndex = uiState.level,
                description = stringResource(R.string.settings_level_hidden_desc),
                onSelect = { onRequestLevel(3) }
            )
        }
    }

    // App language follows the audio-language setup: the system label is read in composition and
    // used as the key for the remembered options.
    if (showLanguageDialog) {
        val systemLabel = stringResource(R.string.settings_language_system)
        val languageOptions = remember(systemLabel) { appLanguageOptions(systemLabel) }
        PremiumSelectionDialog(
            title = stringResource(R.string.settings_language),
            onDismiss = { onShowLanguageDialogChange(false) }
        ) {
            ListActionDispatcher(languageOptions, uiState, viewModel, onShowLanguageDialogChange, 9).invoke(this, currentComposer, 0)
        }
    }

    // The preview is copied to a local so the null check carries into the call. The dialog needs
    // both a preview and a pending URI, and it has no caller flag; it shows and hides only as
    // those two uiState fields change.
    val backupPreview = uiState.backupPreview
    if (backupPreview != null && uiState.pendingBackupUri != null) {
        // Every toggle and the conflict strategy are written straight to the view model as they
        // change, and nothing is buffered here. Confirm and dismiss are also left to the view
        // model, which decides when the preview disappears.
        BackupImportPreviewDialog(
            preview = backupPreview,
            importPlan = uiState.backupImportPlan,
            onDismiss = { viewModel.dismissBackupImportPreview() },
            onConflictStrategyChange = { viewModel.setBackupConflictStrategy(it) },
            onImportPreferencesChange = { viewModel.setBackupImportPreferences(it) },
            onImportProvidersChange = { viewModel.setBackupImportProviders(it) },
            onImportSavedLibraryChange = { viewModel.setBackupImportSavedLibrary(it) },
            onImportPlaybackHistoryChange = { viewModel.setBackupImportPlaybackHistory(it) },
            onImportMultiViewPresetsChange = { viewModel.setBackupImportMultiViewPresets(it) },
            onImportRecordingSchedulesChange = { viewModel.setBackupImportRecordingSchedules(it) },
            onConfirm = { viewModel.confirmBackupImport() }
        )
    }

    // The current file-name pattern is the starting text, and only the value handed to onSelect is
    // stored; dismissing discards the edit.
    if (showRecordingPatternDialog) {
        SimpleTextValueDialog(
            title = stringResource(R.string.settings_recording_pattern),
            description = stringResource(R.string.settings_recording_pattern_description),
            currentValue = uiState.recordingConfig.fileNamePattern,
            onDismiss = { onShowRecordingPatternDialogChange(false) },
            onSelect = { pattern ->
                viewModel.setRecordingPattern(pattern)
                onShowRecordingPatternDialogChange(false)
            }
        )
    }

    if (showRecordingRetentionDialog) {
        // The list is rebuilt on each composition. The null entry is the option shown with the
        // retention-forever string; the numbers are day counts.
        val options = listOf(null, 7, 14, 30, 60, 90)
        PremiumSelectionDialog(
            title = stringResource(R.string.settings_recording_retention),
            onDismiss = { onShowRecordingRetentionDialogChange(false) }
        ) {
            ListActionDispatcher(options, uiState, viewModel, onShowRecordingRetentionDialogChange, 10).invoke(this, currentComposer, 0)
        }
    }

    if (showRecordingConcurrencyDialog) {
        // Concurrency uses each count as its own index, so the row indices are 1 to 4, not 0 to 3.
        // A stored maximum outside 1 to 4 marks no row.
        PremiumSelectionDialog(
            title = stringResource(R.string.settings_recording_concurrency),
            onDismiss = { onShowRecordingConcurrencyDialogChange(false) }
        ) {
            (1..4).forEach { count ->
                LevelOption(
                    index = count,
                    label = count.toString(),
                    selectedIndex = if (count == uiState.recordingConfig.maxSimultaneousRecordings) count else -1,
                    onSelect = {
                        viewModel.setMaxSimultaneousRecordings(count)
                        onShowRecordingConcurrencyDialogChange(false)
                    }
                )
            }
        }
    }

    if (showRecordingPaddingDialog) {
        // One list of minute values serves both the before and the after section.
        val options = listOf(0, 1, 2, 3, 5, 10, 15, 30)
        PremiumSelectionDialog(
            title = stringResource(R.string.settings_recording_padding_title),
            onDismiss = { onShowRecordingPaddingDialogChange(false) }
        ) {
            Text(
                text = stringResource(R.string.settings_recording_padding_before),
                modifier = Modifier.padding(bottom = Spacing.sm),
                color = AppColors.TextSecondary,
                style = MaterialTheme.typography.labelMedium
            )
            // Here the row index is the minutes value and the selected index is the stored value.
            // If 5 is stored, the row with index 5 matches; a stored 4 matches no row. Choosing a
            // row stores it but does not close the dialog, so both sections can be set before
            // dismissing.
            options.forEach { minutes ->
                val label = if (minutes == 0) {
                    stringResource(R.string.settings_recording_padding_none)
                } else {
                    stringResource(R.string.settings_recording_padding_minutes, minutes)
                }
                LevelOption(
                    index = minutes,
                    label = label,
                    selectedIndex = uiState.recordingPaddingBeforeMinutes,
                    onSelect = { viewModel.setRecordingPaddingBeforeMinutes(minutes) }
                )
            }
            Spacer(Modifier.height(Spacing.md))
            Text(
                text = stringResource(R.string.settings_recording_padding_after),
                modifier = Modifier.padding(bottom = Spacing.sm),
                color = AppColors.TextSecondary,
                style = MaterialTheme.typography.labelMedium
            )
            // The after section mirrors the before section but reads and writes the after-padding
            // field.
            options.forEach { minutes ->
                val label = if (minutes == 0) {
                    stringResource(R.string.settings_recording_padding_none)
                } else {
                    stringResource(R.string.settings_recording_padding_minutes, minutes)
                }
                LevelOption(
                    index = minutes,
                    label = label,
                    selectedIndex = uiState.recordingPaddingAfterMinutes,
                    onSelect = { viewModel.setRecordingPaddingAfterMinutes(minutes) }
                )
            }
        }
    }

    // Confirming clears the history and then closes; cancel and outside dismiss only close.
    if (showClearHistoryDialog) {
        AlertDialog(
            onDismissRequest = { onShowClearHistoryDialogChange(false) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.clearWatchHistory()
                    onShowClearHistoryDialogChange(false)
                }) {
                    Text(stringResource(R.string.settings_clear_watch_history))
                }
            },
            dismissButton = {
                TextButton(onClick = { onShowClearHistoryDialogChange(false) }) {
                    Text(stringResource(R.string.action_cancel))
                }
            },
            title = { Text(stringResource(R.string.settings_playback_history)) },
            text = { Text(stringResource(R.string.settings_clear_watch_history_desc)) },
            containerColor = AppColors.SurfaceElevated,
            titleContentColor = AppColors.OnSurface,
            textContentColor = AppColors.OnSurfaceVariant
        )
    }

    // The pending provider is looked up by id on every composition. If the id is null or the
    // provider is no longer in the list, the result is null and both sync dialogs stay hidden even
    // when their flags are true.
    val pendingProvider = pendingSyncProviderId?.let { providerId ->
        uiState.providers.firstOrNull { it.id == providerId }
    }

    // Creating a profile only gets the M3U providers. The name and chosen ids go to the view
    // model, and then the dialog closes.
    if (showCreateCombinedDialog) {
        CreateCombinedM3uDialog(
            providers = uiState.m3uProviders,
            onDismiss = { onShowCreateCombinedDialogChange(false) },
            onCreate = { name, providerIds ->
                viewModel.createCombinedM3uProfile(name, providerIds)
                onShowCreateCombinedDialogChange(false)
            }
        )
    }
    if (showRenameCombinedDialog) {
        // If the selected profile id is null or matches no profile, the rename dialog is not
        // drawn, although its flag stays true.
        val profile = uiState.combinedProfiles.firstOrNull { it.id == selectedCombinedProfileId }
        if (profile != null) {
            RenameCombinedM3uDialog(
                profile = profile,
                onDismiss = { onShowRenameCombinedDialogChange(false) },
                onRename = CombinedProfileAction(onShowRenameCombinedDialogChange, viewModel, profile, 0)
            )
        }
    }
    if (showAddCombinedMemberDialog) {
        // This uses the same lookup as rename, so an add-member request for a missing profile
        // shows nothing.
        val profile = uiState.combinedProfiles.firstOrNull { it.id == selectedCombinedProfileId }
        if (profile != null) {
            AddCombinedProviderDialog(
                profile = profile,
                availableProviders = uiState.m3uProviders,
                onDismiss = { onShowAddCombinedMemberDialogChange(false) },
                onAddProvider = CombinedProfileAction(onShowAddCombinedMemberDialogChange, viewModel, profile, 1)
            )
        }
    }

    // The sync-options flag is cleared before branching. CUSTOM opens the category dialog and
    // keeps the pending provider id so that dialog can find the provider again; any other action
    // syncs at once and clears the id.
    if (showProviderSyncDialog && pendingProvider != null) {
        ProviderSyncOptionsDialog(
            provider = pendingProvider,
            onDismiss = {
                onShowProviderSyncDialogChange(false)
                onPendingSyncProviderIdChange(null)
            },
            onSync = { syncAction ->
                onShowProviderSyncDialogChange(false)
                if (syncAction == ProviderSyncAction.CUSTOM) {
                    onShowCustomProviderSyncDialogChange(true)
                } else {
                    viewModel.syncProvider(pendingProvider, syncAction)
                    onPendingSyncProviderIdChange(null)
                }
            }
        )
    }

    // The category selection lives with the caller and is not reset here on sync or dismiss, so
    // the next custom sync starts from whatever set the caller still holds.
    if (showCustomProviderSyncDialog && pendingProvider != null) {
        ProviderCustomSyncDialog(
            provider = pendingProvider,
            selectedCategories = customSyncSelections,
            onToggleCategory = { category ->
                onCustomSyncSelectionsChange(
                    if (category in customSyncSelections) {
                        // Toggling builds a new set with minus or plus instead of changing the
                        // current one, and hands it back through the callback. For example, with
                        // {A} selected, toggling A gives the empty set and toggling B gives {A,
                        // B}.
                        customSyncSelections - category
                    } else {
                        customSyncSelections + category
                    }
                )
            },
            onDismiss = {
                onShowCustomProviderSyncDialogChange(false)
                onPendingSyncProviderIdChange(null)
            },
            onSync = {
                viewModel.syncProviderCustom(pendingProvider, customSyncSelections)
                onShowCustomProviderSyncDialogChange(false)
                onPendingSyncProviderIdChange(null)
            }
        )
    }
}

/**
 * The early return means the back handler, focus request and key blocking exist only while the
 * overlay is visible; hiding it removes all three.
 */
@Composable
private fun SyncingOverlay(
    isVisible: Boolean,
    message: String? = null,
    detail: String? = null
) {
    if (!isVisible) return

    // Blocks back presses, clicks and key events while a sync is running
    BackHandler(enabled = true) { }
    // The requester is remembered so the same instance is attached to the box and used by the
    // effect.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, the effect runs once each time the overlay enters composition and pulls focus
    // onto the overlay, so D-pad keys reach its handler and not the screen behind it.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // The focusRequester modifier comes before focusable so the requester attaches to this box's
    // focus target. Because onPreviewKeyEvent returns true, every key is consumed, and the empty
    // clickable absorbs clicks on the dim backdrop.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.7f))
            .clickable { }
            .focusRequester(focusRequester)
            .focusable()
            .onPreviewKeyEvent { true },
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.lg),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(color = AppColors.Primary)
            Text(
                text = stringResource(R.string.settings_syncing_title),
                color = AppColors.TextPrimary,
                style = MaterialTheme.typography.titleMedium
            )
            // With a null message the default syncing text is shown instead.
            Text(
                text = message ?: stringResource(R.string.settings_syncing_message),
                color = AppColors.TextSecondary,
                style = MaterialTheme.typography.bodySmall
            )
            // The detail line appears only when it is non-null; an empty string still gets a row.
            if (detail != null) {
                Text(
                    text = detail,
                    color = AppColors.TextSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/** app/ui/compose/ScreenLambda3, kind 12: a settings dialog's [options], one a line, each handed to [onSelect]. */
@Composable
fun dialogContent(options: List<*>, context: Context, uiState: SettingsUiState, viewModel: com.bririro.app.ui.screens.settings.SettingsViewModel, onSelect: (Any?) -> Any?, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    // Each option is shown by its toString(), and a null option shows as "null". Its button calls
    // onSelect and then drops the result so the lambda returns Unit. Setting vertical = true asks
    // ChoiceButtons for a stacked column.
    app.ui.compose.ChoiceButtons(options.map { option -> option.toString() to { onSelect(option); Unit } }, vertical = true)
    // Every content helper below ends by returning Unit, which satisfies its declared Any return
    // type.
    return Unit
}

/**
 * The overlay shown over the settings while a provider syncs ([isVisible]): the provider's [title] and the sync's
 * last step ([message]); its compiled restart lambda is TimeRangeAction (mode 0).
 */
@Composable
fun showSyncingOverlay(isVisible: Boolean, title: String? = null, message: String? = null) {
    // This version only dims the screen behind it and shows text. It does not take focus, block
    // keys or handle back presses, and its backdrop is lighter at 0.6 alpha.
    if (!isVisible) return
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A null title falls back to a literal string rather than a resource, so this text is
            // not localised.
            Text(title ?: "Syncing\u2026", color = Color.White)
            // A message that is null, empty or only whitespace is hidden.
            if (!message.isNullOrBlank()) Text(message, color = Color.White.copy(alpha = 0.7f))
        }
    }
}

/** The same sync's status as a line under the settings' header (TimeRangeAction's other mode). */
@Composable
fun showSyncingOverlayStatus(isVisible: Boolean, title: String? = null, message: String? = null) {
    if (!isVisible) return
    // The title and any non-blank message are joined with ": ". For example, title "A" with
    // message "x" gives "A: x", and title "A" with a blank message gives "A". When both are
    // missing the join is empty, and ifEmpty supplies the fallback.
    Text(listOfNotNull(title, message?.takeIf { it.isNotBlank() }).joinToString(": ").ifEmpty { "Syncing\u2026" }, modifier = Modifier.padding(androidx.compose.ui.unit.Dp(8f)), color = Color.White)
}

// homeA
/**
 * The providers' menu options in a column (the given app/browse/filter/ScreenLambda's other kinds), compiled form:
 * each provider of [uiState] by name with Activate, Sync, Edit and Delete, handing the provider to [onActivate],
 * [onSync], [onEdit] and [onDelete].
 */
fun showMenuOptions(
    uiState: SettingsUiState,
    viewModel: com.bririro.app.ui.screens.settings.SettingsViewModel,
    onActivate: (Any?) -> Any?,
    onSync: (Any?) -> Any?,
    onEdit: (Any?) -> Any?,
    onDelete: (Any?) -> Any?,
    scope: androidx.compose.foundation.layout.ColumnScope,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
): Any = app.pin.runCompiled(composer, changed) {
    // Providers are drawn in uiState order, each as its name followed by four buttons, and an
    // empty list draws nothing. Each button passes that provider to its own callback and returns
    // Unit. The whole body is handed to runCompiled with the composer and change flags.
    uiState.providers.forEach { provider ->
        Text(provider.name, color = Color.White)
        app.ui.compose.ChoiceButtons(listOf(
            "Activate" to { onActivate(provider); Unit },
            "Sync" to { onSync(provider); Unit },
            "Edit" to { onEdit(provider); Unit },
            "Delete" to { onDelete(provider); Unit },
        ))
    }
}

// settingsA: the option dialogs' bodies in the form the given ListActionDispatcher calls them (its kinds in the
// order the dialogs stand in this file; the dialogs above draw them through it).

/** ListActionDispatcher's kind 0: the playback speed dialog's options (speeds), the marked one the state's; a choice is stored and closes the dialog. */
@Suppress("UNCHECKED_CAST")
@Composable
fun showSpeedOptions(items: List<*>, uiState: SettingsUiState, viewModel: com.bririro.app.ui.screens.settings.SettingsViewModel, onShowPlaybackSpeedDialogChange: (Boolean) -> Unit, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    // The items must all be Floats. The cast checks only that the value is a List, so a wrong
    // element fails with a ClassCastException when it is read as a Float.
    val speeds = items as List<Float>
    // Float equality is exact. A stored default of 1.0f marks index 2 of [0.5, 0.75, 1.0, 1.25,
    // 1.5, 2.0], and a stored value not in the list marks nothing.
    speeds.forEachIndexed { index, speed ->
        LevelOption(
            index = index,
            label = formatPlaybackSpeed(speed),
            selectedIndex = if (speed == uiState.defaultPlaybackSpeed) index else -1,
            onSelect = {
                viewModel.setDefaultPlaybackSpeed(speed)
                onShowPlaybackSpeedDialogChange(false)
            }
        )
    }
    return Unit
}

/** ListActionDispatcher's kind 1: the decoder mode dialog's options (decoderModes), the marked one the state's; a choice is stored and closes the dialog. */
@Suppress("UNCHECKED_CAST")
@Composable
fun showAudioOptions(items: List<*>, uiState: SettingsUiState, viewModel: com.bririro.app.ui.screens.settings.SettingsViewModel, onShowDecoderModeDialogChange: (Boolean) -> Unit, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    // Each pair holds the DecoderMode that gets stored and its label. With HARDWARE stored, only
    // the row at index 1 receives a selected index.
    val decoderModes = items as List<Pair<DecoderMode, String>>
    decoderModes.forEachIndexed { index, option ->
        LevelOption(
            index = index,
            label = option.second,
            selectedIndex = if (uiState.decoderMode == option.first) index else -1,
            onSelect = { viewModel.setDecoderMode(option.first); onShowDecoderModeDialogChange(false) }
        )
    }
    return Unit
}

/** ListActionDispatcher's kind 2: the surface mode dialog's options (surfaceModes), the marked one the state's; a choice is stored and closes the dialog. */
@Suppress("UNCHECKED_CAST")
@Composable
fun showChannelLevelOptions(items: List<*>, uiState: SettingsUiState, viewModel: com.bririro.app.ui.screens.settings.SettingsViewModel, onShowSurfaceModeDialogChange: (Boolean) -> Unit, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    // The rows compare the pair's PlayerSurfaceMode with uiState.playerSurfaceMode; with the list
    // built above, TEXTURE_VIEW marks index 2.
    val surfaceModes = items as List<Pair<PlayerSurfaceMode, String>>
    surfaceModes.forEachIndexed { index, option ->
        LevelOption(
            index = index,
            label = option.second,
            selectedIndex = if (uiState.playerSurfaceMode == option.first) index else -1,
            onSelect = { viewModel.setPlayerSurfaceMode(option.first); onShowSurfaceModeDialogChange(false) }
        )
    }
    return Unit
}

/** ListActionDispatcher's kind 3: the live stream format dialog's options (formats), the marked one the state's; a choice is stored and closes the dialog. */
@Suppress("UNCHECKED_CAST")
@Composable
fun showQualityOptions(items: List<*>, uiState: SettingsUiState, viewModel: com.bririro.app.ui.screens.settings.SettingsViewModel, onShowLiveStreamFormatDialogChange: (Boolean) -> Unit, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    // The format is matched on the pair's first element; with MPEG_TS stored, index 2 is marked,
    // and AUTO marks index 0.
    val formats = items as List<Pair<LiveStreamFormatMode, String>>
    formats.forEachIndexed { index, option ->
        LevelOption(
            index = index,
            label = option.second,
            selectedIndex = if (uiState.liveStreamFormatMode == option.first) index else -1,
            onSelect = { viewModel.setLiveStreamFormatMode(option.first); onShowLiveStreamFormatDialogChange(false) }
        )
    }
    return Unit
}

/** ListActionDispatcher's kind 4: the timeshift depth dialog's options (depthOptions), the marked one the state's; a choice is stored and closes the dialog. */
@Suppress("UNCHECKED_CAST")
@Composable
fun showScheduleOptions(items: List<*>, uiState: SettingsUiState, viewModel: com.bririro.app.ui.screens.settings.SettingsViewModel, onShowTimeshiftDepthDialogChange: (Boolean) -> Unit, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    // Depths are matched as Ints: a stored 30 marks index 1, and a depth outside 15, 30 and 60
    // marks none.
    val depthOptions = items as List<Pair<Int, String>>
    depthOptions.forEachIndexed { index, option ->
        LevelOption(
            index = index,
            label = option.second,
            selectedIndex = if (uiState.timeshiftDepthMinutes == option.first) index else -1,
            onSelect = {
                viewModel.setTimeshiftDepthMinutes(option.first)
                onShowTimeshiftDepthDialogChange(false)
            }
        )
    }
    return Unit
}

/** ListActionDispatcher's kind 5: the startup buffer dialog's options (bufferOptions), the marked one the state's; a choice is stored and closes the dialog. */
@Suppress("UNCHECKED_CAST")
@Composable
fun showLevelOptions(items: List<*>, uiState: SettingsUiState, viewModel: com.bririro.app.ui.screens.settings.SettingsViewModel, onShowStartupBufferDialogChange: (Boolean) -> Unit, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    // The stored seconds are compared with each pair's first element. For example, 3 marks index 2
    // of [0, 1, 3, 5, 10], and 0 marks the "off" row at index 0.
    val bufferOptions = items as List<Pair<Int, String>>
    bufferOptions.forEachIndexed { index, option ->
        LevelOption(
            index = index,
            label = option.second,
            selectedIndex = if (uiState.startupBufferSeconds == option.first) index else -1,
            onSelect = {
                viewModel.setStartupBufferSeconds(option.first)
                onShowStartupBufferDialogChange(false)
            }
        )
    }
    return Unit
}

/** ListActionDispatcher's kind 6: the audio language dialog's options (languageOptions), the marked one the state's; a choice is stored and closes the dialog. */
@Suppress("UNCHECKED_CAST")
@Composable
fun showThemeOptions(items: List<*>, uiState: SettingsUiState, viewModel: com.bririro.app.ui.screens.settings.SettingsViewModel, onShowAudioLanguageDialogChange: (Boolean) -> Unit, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    // The stored audio language is compared with each option's tag, and the same tag is what gets
    // saved. Only rows whose tag matches are marked.
    val languageOptions = items as List<LanguageOption>
    languageOptions.forEachIndexed { index, option ->
        LevelOption(
            index = index,
            label = option.label,
            selectedIndex = if (uiState.preferredAudioLanguage == option.tag) index else -1,
            onSelect = {
                viewModel.setPreferredAudioLanguage(option.tag)
                onShowAudioLanguageDialogChange(false)
            }
        )
    }
    return Unit
}

/** ListActionDispatcher's kind 7: the subtitle text colour dialog's options (colorOptions), the marked one the state's; a choice is stored and closes the dialog. */
@Suppress("UNCHECKED_CAST")
@Composable
fun showPlaybackOptions(items: List<*>, uiState: SettingsUiState, viewModel: com.bririro.app.ui.screens.settings.SettingsViewModel, onShowSubtitleTextColorDialogChange: (Boolean) -> Unit, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    // Colours are compared by their Int value, so two options with the same value would both be
    // marked and both store the same colour.
    val colorOptions = items as List<ValueOption<Int>>
    colorOptions.forEachIndexed { index, option ->
        LevelOption(
            index = index,
            label = option.label,
            selectedIndex = if (uiState.subtitleTextColor == option.value) index else -1,
            onSelect = {
                viewModel.setSubtitleTextColor(option.value)
                onShowSubtitleTextColorDialogChange(false)
            }
        )
    }
    return Unit
}

/** ListActionDispatcher's kind 8: the subtitle background dialog's options (backgroundOptions), the marked one the state's; a choice is stored and closes the dialog. */
@Suppress("UNCHECKED_CAST")
@Composable
fun showTimeoutOptions(items: List<*>, uiState: SettingsUiState, viewModel: com.bririro.app.ui.screens.settings.SettingsViewModel, onShowSubtitleBackgroundDialogChange: (Boolean) -> Unit, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    // This mirrors the text-colour list but reads and writes the subtitle background colour.
    val backgroundOptions = items as List<ValueOption<Int>>
    backgroundOptions.forEachIndexed { index, option ->
        LevelOption(
            index = index,
            label = option.label,
            selectedIndex = if (uiState.subtitleBackgroundColor == option.value) index else -1,
            onSelect = {
                viewModel.setSubtitleBackgroundColor(option.value)
                onShowSubtitleBackgroundDialogChange(false)
            }
        )
    }
    return Unit
}

/** ListActionDispatcher's kind 9: the app language dialog's options (languageOptions), the marked one the state's; a choice is stored and closes the dialog. */
@Suppress("UNCHECKED_CAST")
@Composable
fun showPlaylistOptions(items: List<*>, uiState: SettingsUiState, viewModel: com.bririro.app.ui.screens.settings.SettingsViewModel, onShowLanguageDialogChange: (Boolean) -> Unit, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    // The app locale is matched against each option's tag, and a choice passes the tag to
    // setLanguage before closing.
    val languageOptions = items as List<LanguageOption>
    languageOptions.forEachIndexed { index, option ->
        LevelOption(
            index = index,
            label = option.label,
            selectedIndex = if (uiState.currentLocale == option.tag) index else -1,
            onSelect = {
                viewModel.setLanguage(option.tag)
                onShowLanguageDialogChange(false)
            }
        )
    }
    return Unit
}

/** ListActionDispatcher's kind 10: the recording retention dialog's options (options), the marked one the state's; a choice is stored and closes the dialog. */
@Suppress("UNCHECKED_CAST")
@Composable
fun showRetentionOptions(items: List<*>, uiState: SettingsUiState, viewModel: com.bririro.app.ui.screens.settings.SettingsViewModel, onShowRecordingRetentionDialogChange: (Boolean) -> Unit, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    // The items must be nullable Ints; the null entry compares equal to a null retention value
    // with ==. For example, a stored 30 in [null, 7, 14, 30, 60, 90] marks index 3.
    val options = items as List<Int?>
    options.forEachIndexed { index, days ->
        val label = if (days == null) {
            stringResource(R.string.settings_recording_retention_forever)
        } else {
            stringResource(R.string.settings_recording_retention_days, days)
        }
        LevelOption(
            index = index,
            label = label,
            selectedIndex = if (days == uiState.recordingConfig.retentionDays) index else -1,
            onSelect = {
                viewModel.setRecordingRetentionDays(days)
                onShowRecordingRetentionDialogChange(false)
            }
        )
    }
    return Unit
}

// settingsC: SettingsPageContent's kinds 1 and 2 (the state, the view model and a Boolean callback): by those captures
// the clear-watch-history dialog's text and buttons above (its onShowClearHistoryDialogChange is the callback).
@Composable
fun dialogBody(state: SettingsState, viewModel: SettingsViewModel, onShowChange: (Boolean) -> Unit, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    // This draws only the clear-history description, the same text the AlertDialog above shows in
    // its text slot.
    Text(stringResource(R.string.settings_clear_watch_history_desc))
    return Unit
}

@Composable
fun dialogButtons(state: SettingsState, viewModel: SettingsViewModel, onShowChange: (Boolean) -> Unit, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    // The confirm button clears the history and then closes through onShowChange, in that order;
    // the cancel button after it only closes.
    TextButton(onClick = {
        viewModel.clearWatchHistory()
        onShowChange(false)
    }) {
        Text(stringResource(R.string.settings_clear_watch_history))
    }
    TextButton(onClick = { onShowChange(false) }) {
        Text(stringResource(R.string.action_cancel))
    }
    return Unit
}

/** A settings dialog's [options], one a line (app/autotune/ScreenContentFactory, kind 21; nothing here chooses one). */
@Composable
fun dialogOptionsContent(options: List<*>, uiState: SettingsUiState, viewModel: SettingsViewModel, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    // Each option is shown as plain text by its toString() in list order, with no click handling
    // and no row marked.
    options.forEach { option -> Text(option.toString(), color = AppColors.OnSurface) }
    return Unit
}
