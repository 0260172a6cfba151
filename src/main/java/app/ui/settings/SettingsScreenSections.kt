package app.ui.settings

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.focus.TvClickableSurface
import app.ui.theme.SettingsColors
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.util.dateFormatFor
import com.bririro.app.R
import com.bririro.app.ui.screens.settings.SettingsViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.bririro.domain.model.ContentType
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.AppRoutes

/** What a settings flag of the screen reads (the section nav items' selection). */
fun readIntValue(state: MutableState<Int>): Int = state.value

/**
 * The settings screen's two panes (SettingsScreenBody of .3) with the selected section's rows. Each row opens the
 * dialog that SettingsScreenDialogs shows for the flag it sets (the flags reach it in SettingsScreen's order).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun SettingsScreenBody(
    pendingFocusIndex: MutableState<Int?>,
    state: State<SettingsUiState>,
    onBack: () -> Unit,
    onOpenPlayer: (Long) -> Unit,
    onOpenSettings: (Long) -> Unit,
    viewModel: SettingsViewModel,
    selectedCombinedProfileId: MutableState<Long?>,
    pendingSyncProviderId: MutableState<Long?>,
    customSyncSelections: MutableState<Set<SyncCategory>>,
    showProviderSyncDialog: MutableState<Boolean>,
    showCreateCombinedDialog: MutableState<Boolean>,
    showRenameCombinedDialog: MutableState<Boolean>,
    showAddCombinedMemberDialog: MutableState<Boolean>,
    subtitleTimeoutText: String, showTimeshiftDepthDialog: MutableState<Boolean>,
    subtitleCountdownText: String, showStartupBufferDialog: MutableState<Boolean>,
    aspectRatioText: String, showDecoderModeDialog: MutableState<Boolean>,
    subtitleSizeText: String, showSurfaceModeDialog: MutableState<Boolean>,
    subtitleBackgroundText: String, showLiveStreamFormatDialog: MutableState<Boolean>,
    playbackSpeedText: String, showPlaybackSpeedDialog: MutableState<Boolean>,
    seekForwardText: String, showDefaultStopTimerDialog: MutableState<Boolean>,
    seekBackwardText: String, showDefaultIdleTimerDialog: MutableState<Boolean>,
    bufferText: String, showAudioVideoOffsetDialog: MutableState<Boolean>,
    epgRefreshText: String, showControlsTimeoutDialog: MutableState<Boolean>,
    playlistRefreshText: String, showLiveOverlayTimeoutDialog: MutableState<Boolean>,
    vodRefreshText: String, showNoticeTimeoutDialog: MutableState<Boolean>,
    seriesRefreshText: String, showDiagnosticsTimeoutDialog: MutableState<Boolean>,
    subtitleLanguageText: String, showAudioLanguageDialog: MutableState<Boolean>,
    uiScaleText: String, showSubtitleSizeDialog: MutableState<Boolean>,
    videoQualityText: String, showSubtitleTextColorDialog: MutableState<Boolean>,
    bitrateText: String, showSubtitleBackgroundDialog: MutableState<Boolean>,
    audioDelayText: String, showWifiQualityDialog: MutableState<Boolean>,
    subtitleDelayText: String, showEthernetQualityDialog: MutableState<Boolean>,
    backupNameText: String, backupTimeText: String, backupEntryCountText: String,
    showLiveTvModeDialog: MutableState<Boolean>,
    context: Context,
    showLiveTvFiltersDialog: MutableState<Boolean>,
    showQuickFilterVisibilityDialog: MutableState<Boolean>,
    showNumberingDialog: MutableState<Boolean>,
    showGroupingDialog: MutableState<Boolean>,
    showGroupedLabelDialog: MutableState<Boolean>,
    showVariantPreferenceDialog: MutableState<Boolean>,
    selectedCategoryName: String,
    showGuideDefaultCategoryDialog: MutableState<Boolean>,
    timeFormatText: String, showTimeFormatDialog: MutableState<Boolean>,
    showVodViewModeDialog: MutableState<Boolean>,
    categorySortDialogType: MutableState<String?>,
    showLanguageDialog: MutableState<Boolean>,
    audioLanguageText: String,
    pendingProtectionLevel: MutableState<Int?>,
    showPinDialog: MutableState<Boolean>,
    showLevelDialog: MutableState<Boolean>,
    showClearHistoryDialog: MutableState<Boolean>,
    pickContentLauncher: ManagedActivityResultLauncher<String, Uri?>,
    showRecordingPatternDialog: MutableState<Boolean>,
    showRecordingRetentionDialog: MutableState<Boolean>,
    showRecordingConcurrencyDialog: MutableState<Boolean>,
    showRecordingPaddingDialog: MutableState<Boolean>,
    showRecordingBrowser: MutableState<Boolean>,
    openBackupLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    createBackupLauncher: ManagedActivityResultLauncher<String, Uri?>,
    installSourceText: String,
    focusRequester: FocusRequester,
    pendingPinAction: MutableState<SettingsChangeLevel?>,
    innerPadding: PaddingValues,
    onNavigate: (String) -> Unit = {},
) {
    val sectionIndex = rememberSaveable { mutableStateOf(0) }
    val s = state.value
    fun LazyListScope.row(title: String, value: String?, flag: MutableState<Boolean>) =
        item { ClickableSettingsRow(title = title, value = value, onClick = { flag.value = true }) }
    fun LazyListScope.header(title: String) = item { SettingsSectionHeader(title) }

    // Labels read here, in composition, for the rows built in the list's content.
    val titles = SectionTitles(
        playback = stringResource(R.string.settings_section_playback),
        audio = stringResource(R.string.settings_section_audio),
        video = stringResource(R.string.settings_section_video),
        subtitles = stringResource(R.string.settings_section_subtitles),
        guide = stringResource(R.string.settings_section_guide),
        recording = stringResource(R.string.settings_section_recording),
        parental = stringResource(R.string.settings_section_parental),
    )
    // ParentalControlItem's two other flags (set on its clicks; GUESS: nothing in the dialogs reads them).
    val parentalInteracting = rememberSaveable { mutableStateOf(false) }
    val parentalLevelAsked = rememberSaveable { mutableStateOf(false) }
    val autoStartOnBoot = viewModel.preferencesRepository.autoStartOnBoot.collectAsStateWithLifecycle(null).value == true
    // The given SettingsListContent with the states and texts this body is handed, in the order the given .2 hands
    // them: a section of it by its own index (the nav's EPG Sources entry draws its sections 6 and 0).
    val settingsRowFlag = rememberSaveable { mutableStateOf(false) }
    val listContent = { section: Int ->
        SettingsListContent(
            { onNavigate("provider_setup?providerId=-1&importUri=") },
            { id -> onNavigate("provider_setup?providerId=$id&importUri=") },
            onOpenSettings,
            viewModel, mutableStateOf(section), state,
            selectedCombinedProfileId, pendingSyncProviderId, customSyncSelections, showProviderSyncDialog,
            showCreateCombinedDialog, showRenameCombinedDialog, showAddCombinedMemberDialog,
            subtitleTimeoutText, showTimeshiftDepthDialog, subtitleCountdownText, showStartupBufferDialog,
            aspectRatioText, showDecoderModeDialog, subtitleSizeText, showSurfaceModeDialog,
            subtitleBackgroundText, showLiveStreamFormatDialog, playbackSpeedText, showPlaybackSpeedDialog,
            seekForwardText, showDefaultStopTimerDialog, seekBackwardText, showDefaultIdleTimerDialog,
            bufferText, showAudioVideoOffsetDialog, epgRefreshText, showControlsTimeoutDialog,
            playlistRefreshText, showLiveOverlayTimeoutDialog, vodRefreshText, showNoticeTimeoutDialog,
            seriesRefreshText, showDiagnosticsTimeoutDialog, subtitleLanguageText, showAudioLanguageDialog,
            uiScaleText, showSubtitleSizeDialog, videoQualityText, showSubtitleTextColorDialog,
            bitrateText, showSubtitleBackgroundDialog, audioDelayText, showWifiQualityDialog,
            subtitleDelayText, showEthernetQualityDialog,
            backupNameText, backupTimeText, backupEntryCountText,
            showLiveTvModeDialog, context, showLiveTvFiltersDialog, showQuickFilterVisibilityDialog, showNumberingDialog,
            showGroupingDialog, showGroupedLabelDialog, showVariantPreferenceDialog, selectedCategoryName,
            showGuideDefaultCategoryDialog, timeFormatText, showTimeFormatDialog, showVodViewModeDialog,
            categorySortDialogType, showLanguageDialog, audioLanguageText,
            pendingProtectionLevel, showPinDialog, showLevelDialog, showClearHistoryDialog, settingsRowFlag,
            pickContentLauncher, showRecordingPatternDialog, showRecordingRetentionDialog,
            showRecordingConcurrencyDialog, showRecordingPaddingDialog, showRecordingBrowser,
            openBackupLauncher, createBackupLauncher, installSourceText,
        )
    }
    Box(Modifier.padding(innerPadding)) {
        SettingsScreenBody(focusRequester, sectionIndex, state) {
            when (sectionIndex.value) {
                0 -> {
                    header(titles.playback)
                    row(context.getString(R.string.settings_playback_speed_default), playbackSpeedText, showPlaybackSpeedDialog)
                    row(context.getString(R.string.settings_playback_startup_buffer), bufferLabel(s.startupBufferSeconds), showStartupBufferDialog)
                    row(context.getString(R.string.settings_playback_decoder_mode), s.decoderMode.name, showDecoderModeDialog)
                    row(context.getString(R.string.settings_playback_surface_mode), s.playerSurfaceMode.name, showSurfaceModeDialog)
                    row(context.getString(R.string.settings_playback_live_stream_format), s.liveStreamFormatMode.name, showLiveStreamFormatDialog)
                    row(context.getString(R.string.settings_playback_timeshift_depth), "${s.timeshiftDepthMinutes} min", showTimeshiftDepthDialog)
                    row(context.getString(R.string.settings_default_stop_timer), "${s.defaultStopTimerMinutes} min", showDefaultStopTimerDialog)
                    row(context.getString(R.string.settings_default_idle_timer), "${s.defaultIdleTimerMinutes} min", showDefaultIdleTimerDialog)
                    row(context.getString(R.string.settings_playback_controls_timeout), "${s.controlsTimeoutMs / 1000}s", showControlsTimeoutDialog)
                    row(context.getString(R.string.settings_live_overlay_timeout), "${s.liveOverlayTimeoutMs / 1000}s", showLiveOverlayTimeoutDialog)
                    row(context.getString(R.string.settings_notice_timeout), "${s.noticeTimeoutMs / 1000}s", showNoticeTimeoutDialog)
                    row(context.getString(R.string.settings_diagnostics_timeout), "${s.diagnosticsTimeoutMs / 1000}s", showDiagnosticsTimeoutDialog)
                }
                1 -> {
                    header(titles.audio)
                    row(context.getString(R.string.settings_audio_language), audioLanguageText, showAudioLanguageDialog)
                    row(context.getString(R.string.settings_av_offset), "${s.audioVideoOffset} ms", showAudioVideoOffsetDialog)
                }
                2 -> {
                    header(titles.video)
                    row(context.getString(R.string.settings_wifi_quality), videoQualityText, showWifiQualityDialog)
                    row(context.getString(R.string.settings_ethernet_quality), optionLabel(s.ethernetMaxVideoHeight, videoQualityOptions(context)), showEthernetQualityDialog)
                    row("Movies and series layout", s.vodViewMode.name, showVodViewModeDialog)
                    row(context.getString(R.string.settings_language), textOrFallback(s.currentLocale, context.getString(R.string.settings_language_system)), showLanguageDialog)
                    row(context.getString(R.string.settings_time_format), timeFormatText, showTimeFormatDialog)
                    item {
                        ClickableSettingsRow(
                            title = "Test connection speed",
                            value = if (s.isSpeedTestRunning) "…" else null,
                            onClick = { viewModel.runSpeedTest() },
                            isEnabled = !s.isSpeedTestRunning,
                        )
                    }
                }
                3 -> {
                    header(titles.subtitles)
                    row(context.getString(R.string.settings_subtitle_size), subtitleSizeLabel(s.subtitleSize, context), showSubtitleSizeDialog)
                    row(context.getString(R.string.settings_subtitle_text_color), optionLabel(s.subtitleTextColor, subtitleTextColorOptions(context)), showSubtitleTextColorDialog)
                    row(context.getString(R.string.settings_subtitle_background), subtitleBackgroundLabel(s.subtitleBackgroundColor, context), showSubtitleBackgroundDialog)
                }
                4 -> {
                    header(titles.guide)
                    row(context.getString(R.string.settings_live_tv_mode_section), s.liveTvMode.name, showLiveTvModeDialog)
                    row("Quick filters", s.quickFilterVisibility.name, showQuickFilterVisibilityDialog)
                    row("Quick filter words", s.liveTvQuickFilters.size.toString(), showLiveTvFiltersDialog)
                    row("Channel numbers", s.channelNumberingMode.name, showNumberingDialog)
                    row("Channel grouping", s.liveChannelGroupingMode.name, showGroupingDialog)
                    row("Grouped channel names", s.groupedChannelLabelMode.name, showGroupedLabelDialog)
                    row("Channel variant", s.liveVariantPreferenceMode.name, showVariantPreferenceDialog)
                    row(
                        context.getString(R.string.settings_guide_default_category),
                        s.categories.firstOrNull { it.id == s.guideDefaultCategoryId }?.name ?: selectedCategoryName,
                        showGuideDefaultCategoryDialog,
                    )
                    listOf(
                        ContentType.LIVE to R.string.settings_live_categories_sort,
                        ContentType.MOVIE to R.string.settings_movie_categories_sort,
                        ContentType.SERIES to R.string.settings_series_categories_sort,
                    ).forEach { (type, title) ->
                        item {
                            ClickableSettingsRow(
                                title = context.getString(title),
                                value = s.categorySortModes[type]?.name ?: "DEFAULT",
                                onClick = { categorySortDialogType.value = type.name },
                            )
                        }
                    }
                    row(context.getString(R.string.settings_clear_watch_history), null, showClearHistoryDialog)
                    item {
                        ClickableSettingsRow(
                            title = "Database maintenance",
                            value = s.lastMaintenanceAt?.let { dateFormatFor(s.timeFormat).format(java.util.Date(it)) },
                            onClick = { viewModel.runDatabaseMaintenance() },
                        )
                    }
                }
                5 -> {
                    header(titles.recording)
                    // The DVR screen: the recordings by status, each played or deleted there.
                    item { ClickableSettingsRow(title = "DVR", value = null, onClick = { onNavigate(AppRoutes.DVR) }) }
                    // SettingsListContent's recording section (its index 4: the given recording items of .7,
                    // composeRecordingInfoItem and composeRecordingActionsItem, with the flags the given .2 hands it): the
                    // storage and the recording settings' values, then record now, pick a file, schedule, clear the failed
                    // ones, the pattern, retention, concurrency and padding dialogs and the recordings browser.
                    listContent(4).invoke(this)
                }
                6 -> {
                    // The given SettingsListContent's EPG section (its index 6: the sources' header, card, actions and
                    // rows, each provider's own guide, the providers' source assignments), then its providers section
                    // (its index 0: the active provider's controls, then the provider list, or the empty state when
                    // there is none).
                    listContent(6).invoke(this)
                    listContent(0).invoke(this)
                    s.statusMessage?.let { status -> item { Text(status, color = SettingsColors.textMuted, style = MaterialTheme.typography.bodySmall) } }
                    s.message?.let { status -> item { Text(status, color = SettingsColors.textMuted, style = MaterialTheme.typography.bodySmall) } }
                    header(context.getString(R.string.settings_backup_title))
                    item { SettingsRow(title = backupNameText, value = backupTimeText) }
                    item { ClickableSettingsRow(title = "Export backup", onClick = { createBackupLauncher.launch("backup.json") }) }
                    item { ClickableSettingsRow(title = "Import backup", onClick = { openBackupLauncher.launch(arrayOf("application/json", "*/*")) }) }
                    item { ClickableSettingsRow(title = "Import playlist file", onClick = { pickContentLauncher.launch("*/*") }) }
                    // A further provider is set up on the provider setup screen (with none, SettingsListContent's empty
                    // state above has its own Add provider).
                    if (s.providers.isNotEmpty()) item { AddFurtherProviderCard(onAddProvider = { onNavigate("provider_setup?providerId=-1&importUri=") }) }
                }
                7 -> {
                    header(titles.parental)
                    // The given parental card (ParentalControlItem of .6 through ToggleSection): its level click asks
                    // for the PIN when one is set (showPinDialog, which opens the level dialog after a correct PIN),
                    // else opens the level dialog, which asks for a new PIN before raising the level.
                    item { ToggleSection(parentalInteracting, s, showLevelDialog, parentalLevelAsked, showPinDialog) }
                    s.activeProvider?.let { provider ->
                        item { ClickableSettingsRow(title = "Locked categories", value = provider.name, onClick = { onOpenSettings(provider.id) }) }
                    }
                }
                8 -> {
                    header("VPN")
                    listContent(8).invoke(this) // SettingsListContent's index 8: the VPN pane
                    // The DuckTV account's sign-in under its VPN pane, above the (tall) media-sync card.
                    item { ClickableSettingsRow(title = "DuckTV account", value = "Sign In", onClick = { onNavigate(AppRoutes.DUCKTV_LOGIN) }) }
                    item { DuckTrackConnectCard(viewModel) } // the given media-sync card (DuckTrackSettingsKt, through DuckTrackCardEntry.kt)
                }
                9 -> {
                    header("Sports")
                    item { SettingsSportsPane(viewModel) } // P7d: the sports and fantasy switches (SettingsSportsPane.kt)
                    item {
                        ClickableSettingsRow(
                            title = "Start on boot",
                            value = if (autoStartOnBoot) "On" else "Off",
                            onClick = { viewModel.setAutoStartOnBoot(!autoStartOnBoot) },
                        )
                    }
                    // SettingsListContent's info section (its index 7): the given update card (composeAppUpdateItem of
                    // .7: the version row, the auto-check/auto-download switches, the latest release and its check,
                    // download and install) and the device rows with the install source the given .2 hands it.
                    listContent(7).invoke(this)
                }
            }
        }
    }
}

private class SectionTitles(
    val playback: String,
    val audio: String,
    val video: String,
    val subtitles: String,
    val guide: String,
    val recording: String,
    val parental: String,
)

/** The EPG sources' card as a list item in its compiled form (SettingsActions' kind 0): each source's row
 * (EpgSourceRowContent), or a note that there are none. */
internal fun epgSourceCardItem(viewModel: SettingsViewModel, scope: LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
    (epgSourceCard as androidx.compose.runtime.internal.ComposableLambda).invoke(viewModel, scope, composer, 0)
}

private val epgSourceCard: @Composable (SettingsViewModel, LazyItemScope) -> Unit = { viewModel, scope ->
    val s by viewModel.uiState.collectAsState()
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (s.epgSources.isEmpty()) noSourcesTextLambda(scope)
        // Each source's row is the given EpgSourceRowContent (on/off, Sync, and Delete with its Confirm/Cancel step).
        val row = EpgSourceRowContent(s.epgSources, viewModel, s)
        s.epgSources.forEachIndexed { index, source -> key(source.id) { row.invoke(scope, index, currentComposer, 0) } }
    }
}
