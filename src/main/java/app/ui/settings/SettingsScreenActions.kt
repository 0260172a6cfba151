package app.ui.settings

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.core.MultiTypeHandler
import app.library.browse.LiveSourceRepositoryImpl
import app.settings.SettingsKeys
import app.settings.dataStore
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.AppTimeFormat
import com.bririro.domain.model.Category
import com.bririro.domain.model.CategorySortMode
import com.bririro.domain.model.ChannelNumberingMode
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.DecoderMode
import com.bririro.domain.model.GroupedChannelLabelMode
import com.bririro.domain.model.LiveChannelGroupingMode
import com.bririro.domain.model.LiveStreamFormatMode
import com.bririro.domain.model.LiveVariantPreferenceMode
import com.bririro.domain.model.PlayerSurfaceMode
import com.bririro.domain.model.Provider
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingStorageConfig
import com.bririro.domain.model.Result
import com.bririro.domain.repository.ProviderRepository
import app.util.CategoryFilterHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The settings screen's actions on SettingsViewModel: each setting is written to the settings store under the key that
// the rest of the app reads, and read back into SettingsUiState by withStoredSettings (ObserveDisplaySettingsJob).

@Suppress("UNCHECKED_CAST")
private fun <T> typed(key: Preferences.Key<*>): Preferences.Key<T> = key as Preferences.Key<T>

private fun SettingsViewModel.store(block: (MutablePreferences) -> Unit) {
    viewModelScope.launch { preferencesRepository.context.dataStore.edit { block(it) } }
}

private fun <T> MutablePreferences.putOrRemove(key: Preferences.Key<*>, value: T?) {
    if (value == null) remove(key) else this[typed<T>(key)] = value
}

private fun SettingsViewModel.message(text: String?) {
    if (text != null) _uiState.update { it.copy(userMessage = text) }
}

private fun categorySortKey(providerId: Long, type: ContentType) = CategoryFilterHelper.stringKey("category_sort_${providerId}_${type.name}")

/** The screen's settings as the store holds them (unset ones keep the state's defaults). */
internal fun SettingsUiState.withStoredSettings(prefs: Preferences): SettingsUiState {
    fun <T> get(key: Preferences.Key<*>): T? = prefs[typed<Any>(key)] as T?
    val defaults = SettingsUiState()
    val providerId = activeProvider?.id
    return copy(
        timeFormat = get<String>(SettingsKeys.appTimeFormat)?.let { name -> AppTimeFormat.entries.firstOrNull { it.name == name } } ?: defaults.timeFormat,
        enabled = prefs[app.settings.FragmentKeys.settingFlag] ?: defaults.enabled,
        currentLocale = get<String>(SettingsKeys.appLanguage),
        defaultPlaybackSpeed = get<String>(SettingsKeys.playerPlaybackSpeed)?.toFloatOrNull() ?: defaults.defaultPlaybackSpeed,
        startupBufferSeconds = get<Int>(SettingsKeys.playerStartupBufferSeconds) ?: defaults.startupBufferSeconds,
        audioVideoOffset = get<Int>(SettingsKeys.playerAvOffsetMs) ?: defaults.audioVideoOffset,
        decoderMode = get<String>(SettingsKeys.playerDecoderMode)?.let { name -> DecoderMode.entries.firstOrNull { it.name == name } } ?: defaults.decoderMode,
        playerSurfaceMode = get<String>(SettingsKeys.playerSurfaceMode)?.let { name -> PlayerSurfaceMode.entries.firstOrNull { it.name == name } } ?: defaults.playerSurfaceMode,
        liveStreamFormatMode = get<String>(SettingsKeys.playerLiveStreamFormatMode)?.let { name -> LiveStreamFormatMode.entries.firstOrNull { it.name == name } } ?: defaults.liveStreamFormatMode,
        timeshiftDepthMinutes = get<Int>(SettingsKeys.playerTimeshiftDepthMinutes) ?: defaults.timeshiftDepthMinutes,
        defaultStopTimerMinutes = get<Int>(SettingsKeys.defaultStopPlaybackTimerMinutes) ?: defaults.defaultStopTimerMinutes,
        defaultIdleTimerMinutes = get<Int>(SettingsKeys.defaultIdleStandbyTimerMinutes) ?: defaults.defaultIdleTimerMinutes,
        controlsTimeoutMs = get<Int>(SettingsKeys.playerControlsTimeoutSeconds)?.times(1000) ?: defaults.controlsTimeoutMs,
        liveOverlayTimeoutMs = get<Int>(SettingsKeys.playerLiveOverlayTimeoutSeconds)?.times(1000) ?: defaults.liveOverlayTimeoutMs,
        noticeTimeoutMs = get<Int>(SettingsKeys.playerNoticeTimeoutSeconds)?.times(1000) ?: defaults.noticeTimeoutMs,
        diagnosticsTimeoutMs = get<Int>(SettingsKeys.playerDiagnosticsTimeoutSeconds)?.times(1000) ?: defaults.diagnosticsTimeoutMs,
        subtitleSize = get<String>(SettingsKeys.playerSubtitleTextScale)?.toFloatOrNull() ?: defaults.subtitleSize,
        subtitleTextColor = get<Int>(SettingsKeys.playerSubtitleTextColor) ?: defaults.subtitleTextColor,
        subtitleBackgroundColor = get<Int>(SettingsKeys.playerSubtitleBackgroundColor) ?: defaults.subtitleBackgroundColor,
        wifiMaxVideoHeight = get<Int>(SettingsKeys.playerWifiMaxVideoHeight),
        ethernetMaxVideoHeight = get<Int>(SettingsKeys.playerEthernetMaxVideoHeight),
        liveTvMode = get<String>(SettingsKeys.liveTvChannelMode)?.let { name -> ModeSetting.entries.firstOrNull { it.name == name } } ?: defaults.liveTvMode,
        quickFilterVisibility = get<String>(SettingsKeys.liveTvQuickFilterVisibility)?.let { name -> QuickFilterVisibility.entries.firstOrNull { it.name == name } } ?: defaults.quickFilterVisibility,
        channelNumberingMode = ChannelNumberingMode.fromStorage(get<String>(SettingsKeys.liveChannelNumberingMode)) ?: defaults.channelNumberingMode,
        liveChannelGroupingMode = LiveChannelGroupingMode.fromStorage(get<String>(SettingsKeys.liveChannelGroupingMode)) ?: defaults.liveChannelGroupingMode,
        groupedChannelLabelMode = GroupedChannelLabelMode.fromStorage(get<String>(SettingsKeys.groupedChannelLabelMode)) ?: defaults.groupedChannelLabelMode,
        liveVariantPreferenceMode = get<String>(SettingsKeys.liveVariantPreferenceMode)?.let { name -> LiveVariantPreferenceMode.entries.firstOrNull { it.name == name } } ?: defaults.liveVariantPreferenceMode,
        vodViewMode = get<String>(SettingsKeys.vodViewMode)?.let { name -> VodViewMode.entries.firstOrNull { it.name == name } } ?: defaults.vodViewMode,
        liveTvQuickFilters = get<String>(SettingsKeys.liveTvCategoryFilters)?.split('\n')?.filter { it.isNotBlank() }.orEmpty(),
        guideDefaultCategoryId = get<Long>(SettingsKeys.guideDefaultCategoryId),
        categorySortModes = if (providerId == null) emptyMap() else ContentType.entries.mapNotNull { type ->
            prefs[categorySortKey(providerId, type)]?.let { name -> CategorySortMode.entries.firstOrNull { it.name == name } }?.let { type to it }
        }.toMap(),
        epgRefreshHours = get<Int>(SettingsKeys.epgUpdateIntervalHours) ?: defaults.epgRefreshHours,
        playlistRefreshHours = get<Int>(SettingsKeys.playlistUpdateIntervalHours) ?: defaults.playlistRefreshHours,
        seekIntervalSeconds = prefs[SettingsKeys.SEEK_INTERVAL_SECONDS] ?: defaults.seekIntervalSeconds,
        recordingPaddingBeforeMinutes = get<Int>(SettingsKeys.recordingPaddingBeforeMinutes) ?: defaults.recordingPaddingBeforeMinutes,
        recordingPaddingAfterMinutes = get<Int>(SettingsKeys.recordingPaddingAfterMinutes) ?: defaults.recordingPaddingAfterMinutes,
        hasPin = prefs[SettingsKeys.PIN_HASH] != null,
        lastBackupTime = prefs[SettingsKeys.LAST_BACKUP_TIME],
        lastMaintenanceAt = get<Long>(SettingsKeys.lastMaintenanceAt),
        playlistUpdateOnBoot = get<Boolean>(SettingsKeys.playlistUpdateOnBoot) ?: defaults.playlistUpdateOnBoot,
        confirmExitOnBack = get<Boolean>(SettingsKeys.confirmExitOnBack) ?: defaults.confirmExitOnBack,
        includeLiveTvSync = get<Boolean>(SettingsKeys.includeLiveTvSync) ?: defaults.includeLiveTvSync,
        includeVodSync = get<Boolean>(SettingsKeys.includeVodSync) ?: defaults.includeVodSync,
        includeExtendedChannels = get<Boolean>(SettingsKeys.includeExtendedChannels) ?: defaults.includeExtendedChannels,
        includeAdultContent = get<Boolean>(SettingsKeys.includeAdultContent) ?: defaults.includeAdultContent,
        useAlternateServer = get<Boolean>(SettingsKeys.useAlternateServer) ?: defaults.useAlternateServer,
        customUserAgent = get<String>(SettingsKeys.customUserAgent) ?: defaults.customUserAgent,
        xtreamTextDecoding = prefs[SettingsJobKeys.xtreamTextDecoding] ?: defaults.xtreamTextDecoding,
        sportsConfig = prefs[SettingsJobKeys.selectedLeagueId]?.let { SportsConfig(it) } ?: sportsConfig,
        parentalPin = prefs[SettingsKeys.PIN_HASH],
        existingNames = prefs[SettingsKeys.SAVED_SEARCHES].orEmpty().split('\n').filter { it.isNotBlank() },
        isMasterAutoSyncEnabled = prefs[SettingsKeys.AUTO_REFRESH_PLAYLISTS] ?: defaults.isMasterAutoSyncEnabled,
        isAutoRefreshOnFavoritesEnabled = prefs[SettingsJobKeys.autoRefreshFavorites] ?: defaults.isAutoRefreshOnFavoritesEnabled,
        isBackgroundEpgRefreshEnabled = prefs[SettingsJobKeys.backgroundEpgRefresh] ?: defaults.isBackgroundEpgRefreshEnabled,
        appLanguage = get<String>(SettingsKeys.appLanguage),
    ).withDisplayRowSettings(prefs).withOptionSwitchSettings(prefs)
}

fun SettingsViewModel.setTimeFormat(format: AppTimeFormat) { viewModelScope.launch { SetTimeFormatJob(this@setTimeFormat, format)() } }
fun SettingsViewModel.setLanguage(tag: String?) = store { it.putOrRemove(SettingsKeys.appLanguage, tag) }
fun SettingsViewModel.setDefaultPlaybackSpeed(speed: Float) = store { it[typed<String>(SettingsKeys.playerPlaybackSpeed)] = speed.coerceIn(0.5f, 2.0f).toString() }
fun SettingsViewModel.setStartupBufferSeconds(seconds: Int) = store { it[typed<Int>(SettingsKeys.playerStartupBufferSeconds)] = seconds }
fun SettingsViewModel.setAudioVideoOffset(offsetMs: Int) = store { it[typed<Int>(SettingsKeys.playerAvOffsetMs)] = offsetMs }
fun SettingsViewModel.setDecoderMode(mode: DecoderMode) { viewModelScope.launch { saveDecoderMode(this@setDecoderMode, mode) } }
fun SettingsViewModel.setPlayerSurfaceMode(mode: PlayerSurfaceMode) { viewModelScope.launch { SurfaceModeSync(this@setPlayerSurfaceMode, mode) } }
fun SettingsViewModel.setLiveStreamFormatMode(mode: LiveStreamFormatMode) = store { it[typed<String>(SettingsKeys.playerLiveStreamFormatMode)] = mode.name }
fun SettingsViewModel.setTimeshiftDepthMinutes(minutes: Int) = store { it[typed<Int>(SettingsKeys.playerTimeshiftDepthMinutes)] = minutes }
fun SettingsViewModel.setDefaultStopTimerMinutes(minutes: Int) = store { it[typed<Int>(SettingsKeys.defaultStopPlaybackTimerMinutes)] = minutes }
fun SettingsViewModel.setDefaultIdleTimerMinutes(minutes: Int) = store { it[typed<Int>(SettingsKeys.defaultIdleStandbyTimerMinutes)] = minutes }
fun SettingsViewModel.setControlsTimeoutMs(ms: Int) = store { it[typed<Int>(SettingsKeys.playerControlsTimeoutSeconds)] = ms / 1000 }
fun SettingsViewModel.setLiveOverlayTimeoutMs(ms: Int) = store { it[typed<Int>(SettingsKeys.playerLiveOverlayTimeoutSeconds)] = ms / 1000 }
fun SettingsViewModel.setNoticeTimeoutMs(ms: Int) = store { it[typed<Int>(SettingsKeys.playerNoticeTimeoutSeconds)] = ms / 1000 }
fun SettingsViewModel.setDiagnosticsTimeoutMs(ms: Int) = store { it[typed<Int>(SettingsKeys.playerDiagnosticsTimeoutSeconds)] = ms / 1000 }
fun SettingsViewModel.setSubtitleSize(scale: Float) = store { it[typed<String>(SettingsKeys.playerSubtitleTextScale)] = scale.toString() }
fun SettingsViewModel.setSubtitleTextColor(color: Int) = store { it[typed<Int>(SettingsKeys.playerSubtitleTextColor)] = color }
fun SettingsViewModel.setSubtitleBackgroundColor(color: Int) = store { it[typed<Int>(SettingsKeys.playerSubtitleBackgroundColor)] = color }
fun SettingsViewModel.setWifiMaxVideoHeight(height: Int?) = store { it.putOrRemove(SettingsKeys.playerWifiMaxVideoHeight, height) }
fun SettingsViewModel.setEthernetMaxVideoHeight(height: Int?) = store { it.putOrRemove(SettingsKeys.playerEthernetMaxVideoHeight, height) }
fun SettingsViewModel.setLiveTvMode(mode: ModeSetting) = store { it[typed<String>(SettingsKeys.liveTvChannelMode)] = mode.name }
fun SettingsViewModel.setQuickFilterVisibility(visibility: QuickFilterVisibility) = store { it[typed<String>(SettingsKeys.liveTvQuickFilterVisibility)] = visibility.name }
fun SettingsViewModel.setChannelNumberingMode(mode: ChannelNumberingMode) = store { it[typed<String>(SettingsKeys.liveChannelNumberingMode)] = mode.storageValue }
fun SettingsViewModel.setLiveChannelGroupingMode(mode: LiveChannelGroupingMode) = store { it[typed<String>(SettingsKeys.liveChannelGroupingMode)] = mode.storageValue }
/** Runs the given setGroupedChannelLabelMode (SaveChannelLabelModeAction). */
fun SettingsViewModel.setGroupedChannelLabelMode(mode: GroupedChannelLabelMode) { viewModelScope.launch { setGroupedChannelLabelMode(this@setGroupedChannelLabelMode, mode) } }
fun SettingsViewModel.setLiveVariantPreferenceMode(mode: LiveVariantPreferenceMode) { viewModelScope.launch { preferencesRepository.updateLiveVariantPreferenceMode(mode) } }
fun SettingsViewModel.setVodViewMode(mode: VodViewMode) = store { it[typed<String>(SettingsKeys.vodViewMode)] = mode.name }
fun SettingsViewModel.setGuideDefaultCategory(category: Category) = store { it[typed<Long>(SettingsKeys.guideDefaultCategoryId)] = category.id }
fun SettingsViewModel.setPreferredAudioLanguage(tag: String?) = store { it.putOrRemove(SettingsKeys.preferredAudioLanguage, tag) }
fun SettingsViewModel.setRecordingPaddingBeforeMinutes(minutes: Int) = store { it[typed<Int>(SettingsKeys.recordingPaddingBeforeMinutes)] = minutes }
fun SettingsViewModel.setRecordingPaddingAfterMinutes(minutes: Int) = store { it[typed<Int>(SettingsKeys.recordingPaddingAfterMinutes)] = minutes }

/** A filter word of the live TV screen (kept once, case-insensitively, in the order added). */
fun SettingsViewModel.addLiveTvQuickFilter(filter: String) {
    val entry = filter.trim()
    if (entry.isEmpty()) return
    store { prefs ->
        val current = prefs[typed<String>(SettingsKeys.liveTvCategoryFilters)]?.split('\n')?.filter { it.isNotBlank() }.orEmpty()
        if (current.none { it.equals(entry, ignoreCase = true) }) prefs[typed<String>(SettingsKeys.liveTvCategoryFilters)] = (current + entry).joinToString("\n")
    }
}

fun SettingsViewModel.removeLiveTvQuickFilter(filter: String) {
    store { prefs ->
        val rest = prefs[typed<String>(SettingsKeys.liveTvCategoryFilters)]?.split('\n')?.filter { it.isNotBlank() }.orEmpty().filterNot { it == filter }
        prefs.putOrRemove(SettingsKeys.liveTvCategoryFilters, rest.joinToString("\n").ifEmpty { null })
    }
}

/** The category order of the active provider's [type] (SaveCategorySortModeAction's key). */
fun SettingsViewModel.setCategorySortMode(type: ContentType, mode: CategorySortMode) {
    val providerId = _uiState.value.activeProvider?.id ?: return
    viewModelScope.launch { SaveCategorySortModeAction(this@setCategorySortMode, providerId, type, mode)() }
}

fun SettingsViewModel.setPin(pin: String) { viewModelScope.launch { preferencesRepository.setPin(pin) } }
fun SettingsViewModel.setLevel(level: Int) = applyIndex(level)
suspend fun SettingsViewModel.verifyCurrentPin(pin: String): Boolean = preferencesRepository.verifyPin(pin)

fun SettingsViewModel.onUserMessageShown() = _uiState.update { it.copy(userMessage = null) }

/** Clears the watch history (ClearHistoryJob). */
fun SettingsViewModel.clearWatchHistory() { viewModelScope.launch(block = ClearHistoryJob(this)) }

/* ---- Recordings ---- */

/** The recording browser's Delete, Stop, Cancel and Retry: the given SettingsActionDispatcher's kinds 9, the last, 8 and 10. */
fun SettingsViewModel.deleteRecording(recording: RecordingItem) = SettingsActionDispatcher(this, 9).invoke(recording)
fun SettingsViewModel.stopRecording(recording: RecordingItem) = SettingsActionDispatcher(this, 26).invoke(recording)
fun SettingsViewModel.cancelScheduledRecording(recording: RecordingItem) = SettingsActionDispatcher(this, 8).invoke(recording)
fun SettingsViewModel.retryRecording(recording: RecordingItem) = SettingsActionDispatcher(this, 10).invoke(recording)

/** The recording browser's Protect / Unprotect: the recording kept from the retention clean-up, or no longer. */
fun SettingsViewModel.toggleRecordingProtection(recording: RecordingItem) {
    viewModelScope.launch { recordingManager.setRecordingProtected(recording.id, !recording.isProtected) }
}

/** The recording browser's Rename: the recording listed under [name]; a blank name is not taken. */
fun SettingsViewModel.renameRecording(recording: RecordingItem, name: String) {
    if (name.isBlank()) return
    viewModelScope.launch {
        when (val result = recordingManager.renameRecording(recording.id, name)) {
            is Result.Error -> message(result.message)
            else -> Unit
        }
    }
}

private fun SettingsViewModel.updateRecordingConfig(change: (RecordingStorageConfig) -> RecordingStorageConfig) {
    viewModelScope.launch {
        when (val result = recordingManager.updateStorageConfig(change(_uiState.value.recordingConfig))) {
            is Result.Error -> message(result.message)
            else -> Unit
        }
    }
}

fun SettingsViewModel.setRecordingPattern(pattern: String) = updateRecordingConfig { it.copy(fileNamePattern = pattern.ifBlank { it.fileNamePattern }) }
fun SettingsViewModel.setRecordingRetentionDays(days: Int?) = updateRecordingConfig { it.copy(retentionDays = days) }
fun SettingsViewModel.setMaxSimultaneousRecordings(count: Int) = updateRecordingConfig { it.copy(maxSimultaneousRecordings = count) }

/* ---- Backup and import ---- */

/** A backup file written to the document the user created (the given ExportConfigurationCoroutine). */
fun SettingsViewModel.onFileCreated(uri: Uri?) = SettingsActionDispatcher(this, 24).invoke(uri)

/** A backup file chosen for import: its summary is shown first (BackupImportPreviewDialog; the given ImportConfigurationCoroutine). */
fun SettingsViewModel.onFileSelected(uri: Uri?) = SettingsActionDispatcher(this, 25).invoke(uri)

/** The backup preview's Cancel: the given SettingsActionInvoker's kind 10 (no preview, no waiting backup, the plan reset). */
fun SettingsViewModel.dismissBackupImportPreview() { SettingsActionInvoker(this, 10).invoke() }
fun SettingsViewModel.setBackupImportPreferences(enabled: Boolean) = _uiState.update { it.copy(backupImportPlan = it.backupImportPlan.copy(importPreferences = enabled)) }
fun SettingsViewModel.setBackupImportProviders(enabled: Boolean) = _uiState.update { it.copy(backupImportPlan = it.backupImportPlan.copy(importProviders = enabled)) }
fun SettingsViewModel.setBackupImportSavedLibrary(enabled: Boolean) = _uiState.update { it.copy(backupImportPlan = it.backupImportPlan.copy(importSavedLibrary = enabled)) }
fun SettingsViewModel.setBackupImportPlaybackHistory(enabled: Boolean) = _uiState.update { it.copy(backupImportPlan = it.backupImportPlan.copy(importPlaybackHistory = enabled)) }
fun SettingsViewModel.setBackupConflictStrategy(strategy: app.plan.BackupConflictStrategy) = _uiState.update { it.copy(backupImportPlan = it.backupImportPlan.copy(conflictStrategy = strategy)) }
fun SettingsViewModel.setBackupImportMultiViewPresets(enabled: Boolean) = _uiState.update { it.copy(backupImportPlan = it.backupImportPlan.copy(importMultiViewPresets = enabled)) }
fun SettingsViewModel.setBackupImportRecordingSchedules(enabled: Boolean) = _uiState.update { it.copy(backupImportPlan = it.backupImportPlan.copy(importRecordingSchedules = enabled)) }

/** The backup preview's Import: the given SettingsActionInvoker's kind 11 (the given ImportConfigurationJob of the waiting
 * backup with its plan). */
fun SettingsViewModel.confirmBackupImport() { SettingsActionInvoker(this, 11).invoke() }

/** A playlist file picked for import: its text waits as the pending text import of the active provider. */
fun SettingsViewModel.onContentPicked(context: Context, uri: Uri?) {
    if (uri == null) return
    viewModelScope.launch {
        val result = runCatching {
            val text = context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() } ?: error("Cannot read $uri")
            val fileName = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            } ?: uri.lastPathSegment ?: "playlist.m3u"
            preferencesRepository.setPendingTextImport(fileName.substringBeforeLast('.'), text, fileName, _uiState.value.activeProvider?.id)
        }
        message(result.exceptionOrNull()?.let { it.message ?: "Import failed" })
    }
}

/* ---- Alternate server ---- */

/** The alternate-server prompt's dismiss: the given SettingsActionInvoker's kind 12 (a running move cancelled, the prompt reset). */
fun SettingsViewModel.dismissAlternateServerCredentials() { SettingsActionInvoker(this, 12).invoke() }

/* ---- Providers and combined playlists ---- */

private val SettingsViewModel.liveSources: LiveSourceRepositoryImpl get() = combinedM3uRepository as LiveSourceRepositoryImpl

/** A new combined M3U source of [providerIds], made the active live source (the given addCombinedM3uSource). */
fun SettingsViewModel.createCombinedM3uProfile(name: String, providerIds: List<Long>) {
    viewModelScope.launch {
        combinedSourceViewModel.addCombinedM3uSource(name, providerIds.map { CombinedSourceViewModel.DraftCombinedM3uSource(it) })
    }
}


/** A provider of a combined M3U source moved one step up or down in its order. */
fun SettingsViewModel.moveCombinedMember(profileId: Long, providerId: Long, moveUp: Boolean) {
    SettingsActions(this, 2).invoke(providerId, profileId, moveUp)
}

/** A provider taken out of a combined M3U source (the given PlaylistRemoveJob; its outcome shows as the message). */
fun SettingsViewModel.removeCombinedMember(profileId: Long, providerId: Long) {
    viewModelScope.launch { PlaylistRemoveJob(combinedSourceViewModel, profileId, providerId).run() }
}

/** The provider that ProviderRenameCoroutine renames: the provider stored again under the new name. */
class ProviderRenamer(private val providerRepository: ProviderRepository, private val provider: Provider) {
    suspend fun renameProvider(name: String): Result<Unit> = providerRepository.updateProvider(provider.copy(name = name))
}

fun SettingsViewModel.renameProvider(provider: Provider, name: String) {
    viewModelScope.launch { providerRenameCoroutine(MultiTypeHandler(application, ProviderRenamer(providerRepository, provider), _uiState), name) }
}

/** FULL syncs everything (the provider settings' forced sync); the others one part. */
fun SettingsViewModel.syncProvider(provider: Provider, action: ProviderSyncAction) {
    when (action) {
        ProviderSyncAction.FULL -> SettingsActions(this, 3).invoke(viewModelScope, provider.id, SyncMode.FULL)
        ProviderSyncAction.LIVE_ONLY -> syncProviderCustom(provider, setOf(SyncCategory.TV))
        ProviderSyncAction.EPG_ONLY -> syncProviderCustom(provider, setOf(SyncCategory.EPG))
        ProviderSyncAction.CUSTOM -> Unit
    }
}

/** Syncs the chosen parts one after the other, with the steps shown under the provider's name. */
fun SettingsViewModel.syncProviderCustom(provider: Provider, categories: Set<SyncCategory>) {
    if (categories.isEmpty()) return
    viewModelScope.launch { runProviderSync(provider, categories) }
}

/** [syncProviderCustom]'s sync, run in the caller's job (the Provider EPG row's refresh waits for it). */
internal suspend fun SettingsViewModel.runProviderSync(provider: Provider, categories: Set<SyncCategory>) {
    val progress = StatusMessageHandler(combinedSourceViewModel, provider.name, 1)
    var error: String? = null
    for (category in categories.sortedBy { it.ordinal }) {
        val result = syncManager.syncProvider(provider.id, category.target, progress)
        if (result is Result.Error) { error = result.message; break }
    }
    _uiState.update { it.copy(syncProgress = null, syncProviderName = null, statusMessage = error ?: "Provider synced") }
}

/** The internet speed test (LoadSpeedTestResult); its outcome is the screen's message. */
fun SettingsViewModel.runSpeedTest() {
    if (_uiState.value.isSpeedTestRunning) return
    viewModelScope.launch { LoadSpeedTestResult(this@runSpeedTest) }
}

/**
 * The data maintenance run from settings (what the daily DataMaintenanceWorker does): the guide programmes that ended more
 * than a day ago are dropped while no provider sync runs; the time of the run is stored and shown.
 */
fun SettingsViewModel.runDatabaseMaintenance() {
    viewModelScope.launch {
        val now = System.currentTimeMillis()
        if (syncManager.runIfIdle { syncManager.purgeEndedProgrammes(now - 24L * 60 * 60 * 1000) }) {
            preferencesRepository.context.dataStore.edit { it[typed<Long>(SettingsKeys.lastMaintenanceAt)] = now }
            message("Database maintenance done")
        } else {
            message("Maintenance skipped: a provider sync is running")
        }
    }
}

/* ---- EPG sources ---- */

private val SettingsViewModel.epgSources: app.library.browse.EpgSourceRepositoryImpl
    get() = epgSourceRepository as app.library.browse.EpgSourceRepositoryImpl

/** An XMLTV source added from settings (the given AddEpgSource; an error shows as the user message). */
fun SettingsViewModel.addEpgSource(name: String, url: String) {
    viewModelScope.launch {
        val before = _uiState.value.userMessage
        AddEpgSource(epgSourceHandler, url, name)
        if (_uiState.value.userMessage == before) message("EPG source added: ${name.ifBlank { url }}")
    }
}

/** Adds [sourceId] to the provider's guide sources, after the ones it has (EpgSourceRowContent2's chips; the given
 * AssignEpgSourcePriority). */
fun SettingsViewModel.onAssignEpgToProvider(providerId: Long, sourceId: Long) {
    viewModelScope.launch {
        val before = _uiState.value.userMessage
        AssignEpgSourcePriority(epgSourceHandler, providerId, sourceId)
        if (_uiState.value.userMessage == before) message("EPG source assigned")
    }
}
