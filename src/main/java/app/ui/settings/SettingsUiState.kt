package app.ui.settings

import app.player.coroutines.epgSummaryByProvider
import app.settings.PendingTextImport
import app.plan.ChannelPreview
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
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.RecordingStorageConfig
import com.bririro.domain.model.CombinedM3uProfile
import com.bririro.domain.model.EpgSource
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderEpgSourceAssignment
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingStorageState
import com.bririro.domain.model.SyncState
import com.bririro.domain.repository.ResolvedLiveSource

/**
 * What the settings screen shows: the providers and the active source, the categories of the active
 * provider, the settings read back from the store, the recordings, and the outcome of the last action.
 * SettingsViewModel's collectors fill it; its actions set the flags and messages.
 */
data class SettingsUiState internal constructor(
    @JvmField val providers: List<Provider> = emptyList(),
    val activeProvider: Provider? = null,
    val activeLiveSource: ResolvedLiveSource? = null,
    val combinedProfiles: List<CombinedM3uProfile> = emptyList(),
    val categories: List<Category> = emptyList(),
    val selectedCategoryId: Long? = null,
    val parentalControlLevel: Int = 0,
    val syncStates: Map<Long, SyncState> = emptyMap(),
    val syncProgress: String? = null,
    val syncProviderName: String? = null,
    val channelCount: Int = 0,
    val movieCount: Int = 0,
    val seriesCount: Int = 0,
    val epgSources: List<EpgSource> = emptyList(),
    /** Each shown provider's guide sources (loaded while its card is on screen). */
    val assignmentsByProvider: Map<Long, List<ProviderEpgSourceAssignment>> = emptyMap(),
    val recordings: List<RecordingItem> = emptyList(),
    val recordingStorage: RecordingStorageState = RecordingStorageState(),
    val defaultPlayer: String? = null,
    val playerBufferSize: Int? = null,
    val preferredAudioLanguage: String? = null,
    val preferredSubtitleLanguage: String? = null,
    val appTheme: String? = null,
    val appLanguage: String? = null,
    val showChannelNumbers: Boolean = true,
    val showClock: Boolean = true,
    val use24HourClock: Boolean = false,
    val ducktrackWebhookUrl: String? = null,
    val isDuckTrackPaired: Boolean = false,
    val latestVersionName: String? = null,
    val isAppUpdateAvailable: Boolean = false,
    val pendingTextImport: PendingTextImport? = null,
    val isLoading: Boolean = false,
    val isSpeedTestRunning: Boolean = false,
    val statusMessage: String? = null,
    val successMessage: String? = null,
    val userMessage: String? = null,
    // The settings screen's own settings (read back from the settings store by ObserveDisplaySettingsJob); the defaults
    // are what the player's readers (SettingsValueMapper) take while a key is unset.
    val timeFormat: AppTimeFormat = AppTimeFormat.SYSTEM,
    val currentLocale: String? = null,
    val defaultPlaybackSpeed: Float = 1f,
    val startupBufferSeconds: Int = 0,
    val audioVideoOffset: Int = 0,
    val decoderMode: DecoderMode = DecoderMode.AUTO,
    val playerSurfaceMode: PlayerSurfaceMode = PlayerSurfaceMode.AUTO,
    val liveStreamFormatMode: LiveStreamFormatMode = LiveStreamFormatMode.AUTO,
    val timeshiftDepthMinutes: Int = 30,
    val defaultStopTimerMinutes: Int = 0,
    val defaultIdleTimerMinutes: Int = 0,
    val controlsTimeoutMs: Int = 6000,
    val liveOverlayTimeoutMs: Int = 4000,
    val noticeTimeoutMs: Int = 6000,
    val diagnosticsTimeoutMs: Int = 15000,
    val subtitleSize: Float = 1f,
    val subtitleTextColor: Int = 0xFFFFFFFF.toInt(),
    val subtitleBackgroundColor: Int = 0x80000000.toInt(),
    val wifiMaxVideoHeight: Int? = null,
    val ethernetMaxVideoHeight: Int? = null,
    val liveTvMode: ModeSetting = ModeSetting.MODERN,
    val quickFilterVisibility: QuickFilterVisibility = QuickFilterVisibility.ALWAYS,
    val channelNumberingMode: ChannelNumberingMode = ChannelNumberingMode.PROVIDER,
    val liveChannelGroupingMode: LiveChannelGroupingMode = LiveChannelGroupingMode.GROUPED,
    val groupedChannelLabelMode: GroupedChannelLabelMode = GroupedChannelLabelMode.CANONICAL,
    val liveVariantPreferenceMode: LiveVariantPreferenceMode = LiveVariantPreferenceMode.entries.first(),
    val vodViewMode: VodViewMode = VodViewMode.GRID,
    val liveTvQuickFilters: List<String> = emptyList(),
    val guideDefaultCategoryId: Long? = null,
    val categorySortModes: Map<ContentType, CategorySortMode> = emptyMap(),
    val epgRefreshHours: Int = 24,
    val playlistRefreshHours: Int = 24,
    val seekIntervalSeconds: Int = 10,
    val recordingPaddingBeforeMinutes: Int = 0,
    val recordingPaddingAfterMinutes: Int = 0,
    val hasPin: Boolean = false,
    val lastBackupTime: Long? = null,
    val lastMaintenanceAt: Long? = null,
    val backupPreview: ChannelPreview? = null,
    val pendingBackupUri: String? = null,
    val backupImportPlan: BackupImportPlan = BackupImportPlan(),
    internal val alternateServerPrompt: AlternateServerPrompt = AlternateServerPrompt(),
    val isScrollLocked: Boolean = false,
    // Shown by the screen; no row of it changes them.
    val vodRefreshHours: Int = 24,
    val seriesRefreshHours: Int = 24,
    val maxBitrate: Int? = null,
    val subtitleDelayMs: Int? = null,
    val subtitleSearchTimeoutMs: Int = 1,
    val subtitleAutoTriggerCountdownMs: Int = 30,
    val defaultAspectRatio: String? = null,
    val uiScale: Float = 1f,
    // A provider's playlist controls (ProviderControls), read back from their SettingsKeys.
    val playlistUpdateOnBoot: Boolean = false,
    val confirmExitOnBack: Boolean = false,
    val includeLiveTvSync: Boolean = true,
    val includeVodSync: Boolean = true,
    val includeExtendedChannels: Boolean = false,
    val includeAdultContent: Boolean = false,
    val useAlternateServer: Boolean = false,
    val customUserAgent: String = "",
    /** The last EPG-source job's failure (cleared when a source is deleted). */
    val epgSourceError: String? = null,
    /** The outcome of the last change to a combined source's playlists (PlaylistRemoveJob). */
    val message: String? = null,
    /** A playlist sync of PlaylistSyncJob running, and its provider. */
    val isSyncing: Boolean = false,
    val progressProviderName: String? = null,
    /** The EPG sources being refreshed now (RefreshEpgSource). */
    val refreshingEpgSourceIds: Set<Long> = emptySet(),
    /** The update check's outcome as shown text (LoadResultCollector: the latest-version line, or the check's error). */
    val appUpdateInfo: String? = null,
    /** What a long job (ClearPlaylistsJob) is doing while isLoading is set, and how far it is (null: unknown). */
    val loadingMessage: String? = null,
    val loadingProgress: Float? = null,
    /** The provider that ProviderSyncJob syncs now, and the summary of its last run. */
    val syncingProviderName: String? = null,
    val lastSyncTimestamp: String? = null,
    /** RefreshAllPlaylists running: the playlist it refreshes now, and that sync's last step and percent. */
    val refreshing: Boolean = false,
    val syncProgressMessage: String? = null,
    val currentProvider: String? = null,
    val syncProgressPercent: Int? = null,
    /** ProviderSyncJob's progress as ProgressUpdater reports it: the provider and the sync's last step. */
    val providerImportActionLabel: String? = null,
    val providerImportProgressDetail: String? = null,
    /** A category filter left empty (CategoryFilterJob). */
    val errorMessage: String? = null,
    /** The settings flag that updateSetting sets and toggleSettingFlag turns over (FragmentKeys.settingFlag). */
    val enabled: Boolean = false,
    /** The Xtream text decoding switch (XtreamDecodingNotice flips it; stored under SettingsJobKeys.xtreamTextDecoding). */
    val xtreamTextDecoding: Boolean = false,
    /** The sports section's league choice that SettingsLoadJob saves. */
    val sportsConfig: SportsConfig? = null,
    /** The guide's default category chosen, as SettingsIndexUpdate saves it. */
    val categoryChange: Category? = null,
    /** The stored parental PIN (its hash; null: none set), and whether this session unlocked the parental control. */
    val parentalPin: String? = null,
    val isParentalControlUnlocked: Boolean = false,
    /** The sync switches of the settings' sync card (SettingsScreenContent.6): playlists' auto refresh, favourites, guide. */
    val isMasterAutoSyncEnabled: Boolean = false,
    val isAutoRefreshOnFavoritesEnabled: Boolean = false,
    val isBackgroundEpgRefreshEnabled: Boolean = false,
    /** The saved searches (SettingsKeys.SAVED_SEARCHES), the names CheckNameAndSaveJob checks a new one against. */
    val existingNames: List<String> = emptyList(),
    /** The update card (SettingsScreenContent.7): the stored release, the updater's download, its switches and check. */
    val appUpdate: AppUpdateUiModel = AppUpdateUiModel(),
    val isCheckingForAppUpdate: Boolean = false,
    val autoCheckAppUpdates: Boolean = true,
    val autoDownloadAppUpdates: Boolean = true,
    /** The recording card's last outcome (its record and schedule buttons) as string resources (0: none), and whether those buttons work. */
    val recordingNotice: Int = 0,
    val recordingWarning: Int = 0,
    val recordingSchedulingEnabled: Boolean = true,
    /** The display rows of SettingsScreenContent.5 (DisplayRowKeys; the guide's density is SettingsKeys.guideDensity). */
    val force1080p: Boolean = false,
    val force60fps: Boolean = false,
    val modernEnabled: Boolean = true,
    val channelLayout: ChannelLayout = ChannelLayout.LIST,
    val playbackResolution: PlaybackResolution = PlaybackResolution.AUTO,
    val groupedLayout: GroupedLayout = GroupedLayout.COMPACT,
    val guideChannelDensity: app.guide.EpgDensity = app.guide.EpgDensity.STANDARD,
    /** What SettingsStateReducer sets that no row of this build shows, by the name it sets it under. */
    val services: Map<String, Any?> = emptyMap(),
    /** The guide source whose Delete was pressed and waits for Confirm (EpgSourceRowContent's two-step delete). */
    val confirmingDeleteEpgSourceId: Long? = null,
    /** The providers whose own guide is being loaded again from their Provider EPG row (ProviderEpgRow). */
    @JvmField val enabledProviderIds: Set<Long> = emptySet(),
) : SettingsState(refreshingEpgSourceIds, confirmingDeleteEpgSourceId) {
    /** The reducer's first branch (SettingsStateReducer): the library services' snapshot, kept by name in [services]; a value the snapshot doesn't carry (null) keeps the state's own. */
    fun copy(
        vaultLocked: Boolean?,
        vaultPinLength: Int?,
        tmdbConfigured: Boolean?,
        ftsSourceCount: Int?,
        ftsItemCount: Int?,
        ftsReady: Boolean?,
        ftsCoverageReady: Boolean?,
        providerUniqueEpisodesReady: Boolean?,
        localExactMetadataReady: Boolean?,
        ftsCurrentSourceState: Any?,
        ftsHistorySourceState: Any?,
        ftsProgramState: Any?,
        onboardingProgramEntriesReady: Boolean?,
        providerUniqueEpisodesProgress: Any?,
        ftsCurrentOperationKind: Any?,
        ftsHistoryOperationKind: Any?,
        ftsHistoryOperationIsManual: Boolean?,
        premiereAlertQuietWindowEnabled: Boolean?,
        premiereAlertQuietWindowHours: Int?,
        premiereAlertDigestEnabled: Boolean?,
        premiereAlertDigestDays: Int?,
        tmdbProgress: Any?,
        tmdbStatusMessage: String?,
        tmdbStatusIsError: Boolean?,
        isTraktAuthenticating: Boolean?,
        isTraktSyncing: Boolean?,
        isTraktScrobbling: Boolean?,
        internetSpeedTestState: InternetSpeedTestUiModel?,
        internetSpeedDecision: Any?,
        internetSpeedDecisionReason: Any?,
        autoQualitySettings: Any?,
        vodCleanupDryRunResult: Any?,
        vodCleanupConfirmedSnapshot: Any?,
        playbackStats: Any?,
        isPlaybackMetricsCollecting: Boolean?,
        isVodCleanupScanning: Boolean?,
        isVodCleanupExecuting: Boolean?,
        isPlaybackStatsLoading: Boolean?,
        isAutoQualityLoading: Boolean?,
        recordingCapabilityMode: Any?,
        recordingStorageReady: Boolean?,
        activeRecordings: List<*>?,
        plannedRecordings: List<*>?,
        category: Any?,
        canRecordDirectly: Boolean?,
        canTimeshift: Boolean?,
        canUseTimerRecording: Boolean?,
        showQuickRecordingDefaultsCard: Boolean?,
        showRecordingCenterCard: Boolean?,
        showRecordingPlaybackCard: Boolean?,
        showCategoryRecordingDefaults: Boolean?,
        hasRecordingDefaults: Boolean?,
        hasCategoryRecordingDefaults: Boolean?,
        rules: Any?,
        autoQualityMeteredEnabled: Boolean?,
        showAutoQualityMeteredAdvanced: Boolean?,
        premiereTrackingEnabled: Boolean?,
        onboardingProgramEntryCount: Int?,
        onboardingProgramCacheEmpty: Boolean?,
        sourceFailoverAutoSwitchOnHealthError: Boolean?,
        sourceFailoverSwitchCooldownMinutes: Int?,
        appUpdate: AppUpdateUiModel,
    ): SettingsUiState = copy(appUpdate = appUpdate, services = services + mapOf<String, Any?>(
        "vaultLocked" to vaultLocked,
        "vaultPinLength" to vaultPinLength,
        "tmdbConfigured" to tmdbConfigured,
        "ftsSourceCount" to ftsSourceCount,
        "ftsItemCount" to ftsItemCount,
        "ftsReady" to ftsReady,
        "ftsCoverageReady" to ftsCoverageReady,
        "providerUniqueEpisodesReady" to providerUniqueEpisodesReady,
        "localExactMetadataReady" to localExactMetadataReady,
        "ftsCurrentSourceState" to ftsCurrentSourceState,
        "ftsHistorySourceState" to ftsHistorySourceState,
        "ftsProgramState" to ftsProgramState,
        "onboardingProgramEntriesReady" to onboardingProgramEntriesReady,
        "providerUniqueEpisodesProgress" to providerUniqueEpisodesProgress,
        "ftsCurrentOperationKind" to ftsCurrentOperationKind,
        "ftsHistoryOperationKind" to ftsHistoryOperationKind,
        "ftsHistoryOperationIsManual" to ftsHistoryOperationIsManual,
        "premiereAlertQuietWindowEnabled" to premiereAlertQuietWindowEnabled,
        "premiereAlertQuietWindowHours" to premiereAlertQuietWindowHours,
        "premiereAlertDigestEnabled" to premiereAlertDigestEnabled,
        "premiereAlertDigestDays" to premiereAlertDigestDays,
        "tmdbProgress" to tmdbProgress,
        "tmdbStatusMessage" to tmdbStatusMessage,
        "tmdbStatusIsError" to tmdbStatusIsError,
        "isTraktAuthenticating" to isTraktAuthenticating,
        "isTraktSyncing" to isTraktSyncing,
        "isTraktScrobbling" to isTraktScrobbling,
        "internetSpeedTestState" to internetSpeedTestState,
        "internetSpeedDecision" to internetSpeedDecision,
        "internetSpeedDecisionReason" to internetSpeedDecisionReason,
        "autoQualitySettings" to autoQualitySettings,
        "vodCleanupDryRunResult" to vodCleanupDryRunResult,
        "vodCleanupConfirmedSnapshot" to vodCleanupConfirmedSnapshot,
        "playbackStats" to playbackStats,
        "isPlaybackMetricsCollecting" to isPlaybackMetricsCollecting,
        "isVodCleanupScanning" to isVodCleanupScanning,
        "isVodCleanupExecuting" to isVodCleanupExecuting,
        "isPlaybackStatsLoading" to isPlaybackStatsLoading,
        "isAutoQualityLoading" to isAutoQualityLoading,
        "recordingCapabilityMode" to recordingCapabilityMode,
        "recordingStorageReady" to recordingStorageReady,
        "activeRecordings" to activeRecordings,
        "plannedRecordings" to plannedRecordings,
        "category" to category,
        "canRecordDirectly" to canRecordDirectly,
        "canTimeshift" to canTimeshift,
        "canUseTimerRecording" to canUseTimerRecording,
        "showQuickRecordingDefaultsCard" to showQuickRecordingDefaultsCard,
        "showRecordingCenterCard" to showRecordingCenterCard,
        "showRecordingPlaybackCard" to showRecordingPlaybackCard,
        "showCategoryRecordingDefaults" to showCategoryRecordingDefaults,
        "hasRecordingDefaults" to hasRecordingDefaults,
        "hasCategoryRecordingDefaults" to hasCategoryRecordingDefaults,
        "rules" to rules,
        "autoQualityMeteredEnabled" to autoQualityMeteredEnabled,
        "showAutoQualityMeteredAdvanced" to showAutoQualityMeteredAdvanced,
        "premiereTrackingEnabled" to premiereTrackingEnabled,
        "onboardingProgramEntryCount" to onboardingProgramEntryCount,
        "onboardingProgramCacheEmpty" to onboardingProgramCacheEmpty,
        "sourceFailoverAutoSwitchOnHealthError" to sourceFailoverAutoSwitchOnHealthError,
        "sourceFailoverSwitchCooldownMinutes" to sourceFailoverSwitchCooldownMinutes,
    ).filterValues { it != null })

    // The reducer's other branches, under the names it sets.
    @JvmName("copyLiveFilterName") fun copy(liveFilterName: String, liveFilterValue: String?): SettingsUiState = copy(services = services + mapOf("liveFilterName" to liveFilterName, "liveFilterValue" to liveFilterValue))
    @JvmName("copyEpgUrls") fun copy(epgUrls: List<String>): SettingsUiState = copy(services = services + ("epgUrls" to epgUrls))
    /** The recordings, newest first (the reducer sorts them by PriorityComparator's recording order). */
    @JvmName("copyFavoriteCategoryIds") fun copy(favoriteCategoryIds: List<*>): SettingsUiState = copy(recordings = favoriteCategoryIds.filterIsInstance<RecordingItem>())
    @JvmName("copyRecordingStorageState") fun copy(recordingStorageState: RecordingStorageState): SettingsUiState = copy(recordingStorage = recordingStorageState)
    @JvmName("copyIsOnDeviceAiAdvancedVisible") fun copy(isOnDeviceAiAdvancedVisible: Boolean): SettingsUiState = copy(services = services + ("isOnDeviceAiAdvancedVisible" to isOnDeviceAiAdvancedVisible))
    @JvmName("copyFtsImportProgressLabel") fun copy(ftsImportProgressLabel: Int): SettingsUiState = copy(services = services + ("ftsImportProgressLabel" to ftsImportProgressLabel))
    @JvmName("copyTmdbGenres") fun copy(tmdbGenres: List<TmdbGenre>): SettingsUiState = copy(services = services + ("tmdbGenres" to tmdbGenres))
    @JvmName("copySourceFailoverPreferPreviewMatch") fun copy(sourceFailoverPreferPreviewMatch: List<SyncSchedule>): SettingsUiState = copy(services = services + ("sourceFailoverPreferPreviewMatch" to sourceFailoverPreferPreviewMatch))
    /** The active live source as the reducer gets it: its providers are the provider, or the combined profile's members (as resolved before). */
    @JvmName("copyActiveLiveSource") fun copy(activeLiveSource: com.bririro.domain.model.ActiveLiveSource?): SettingsUiState = copy(activeLiveSource = activeLiveSource?.let { source ->
        when (source) {
            is com.bririro.domain.model.ActiveLiveSource.ProviderSource -> ResolvedLiveSource(source, listOf(source.providerId), null)
            is com.bririro.domain.model.ActiveLiveSource.CombinedM3uSource -> ResolvedLiveSource(source, this.activeLiveSource?.takeIf { it.profileId == source.profileId }?.providerIds.orEmpty(), source.profileId)
        }
    })
    @JvmName("copyLiveSourceStatuses") fun copy(liveSourceStatuses: Map<*, *>?): SettingsUiState = copy(services = services + ("liveSourceStatuses" to liveSourceStatuses))
    @JvmName("copyTrackedPremieres") fun copy(trackedPremieres: ContentSettingsRecord?): SettingsUiState = copy(services = services + ("trackedPremieres" to trackedPremieres))

    /** The live TV mode row's choice (SettingsKeys.liveTvChannelMode) and the quick filter words, as .5's rows read them. */
    val modeSetting: ModeSetting get() = liveTvMode
    val filters: List<String> get() = liveTvQuickFilters
    val recordingItems: List<RecordingItem> get() = recordings
    /** The provider the screen selects when its own choice is gone (ProviderSelectionSync, ProviderTabRenderer): the active one. */
    @JvmField val selectedId: Long? = activeProvider?.id
    // Names the screen's pieces read the same settings by.
    val level: Int get() = parentalControlLevel
    val isParentalControlEnabled: Boolean get() = parentalControlLevel > 0
    /** Whether a parental PIN is set, as the compiled PIN choices (PinSetupChoice, PinStateResetAction) read it. */
    @JvmField val pinEnabled: Boolean = hasPin
    @JvmField val pinSet: Boolean = hasPin
    val recordingStorageState: RecordingStorageState get() = recordingStorage
    val epgAssignmentsByProvider: Map<Long, List<ProviderEpgSourceAssignment>> get() = assignmentsByProvider
    val refreshingSourceIds: Set<Long> get() = refreshingEpgSourceIds
    val epgAssignments: Map<Long, List<ProviderEpgSourceAssignment>> get() = assignmentsByProvider
    val playlistUpdateIntervalHours: Int get() = playlistRefreshHours
    val playbackSpeed: Float get() = defaultPlaybackSpeed
    val playerBufferSeconds: Int get() = startupBufferSeconds
    val audioDelayMs: Int get() = audioVideoOffset
    val subtitleTextSize: Float get() = subtitleSize
    val subtitleBackground: Int get() = subtitleBackgroundColor
    val maxVideoHeight: Int? get() = wifiMaxVideoHeight
    val seekForwardSeconds: Int get() = seekIntervalSeconds
    val seekBackwardSeconds: Int get() = seekIntervalSeconds
    val guideCategories: List<Category> get() = categories
    val m3uProviders: List<Provider> get() = providers.filter { it.type == ProviderType.M3U }
    val recordingConfig: RecordingStorageConfig
        get() = recordingStorage.let {
            RecordingStorageConfig(it.treeUri, it.displayName, it.fileNamePattern, it.retentionDays, it.maxSimultaneousRecordings)
        }
    val backupInfo: BackupInfo? get() = lastBackupTime?.let { BackupInfo("Backup", it, null) }

    // home
    /** Whether a parental PIN is set, as HomeScreenActionLambda (variant 3) reads it. */
    @JvmField val hasParentalPin: Boolean = hasPin

    // settingsK
    /** The backup waiting for its import and the plan it starts from, as the given SettingsActionInvoker reads them. */
    @JvmField val pendingText: String? = pendingBackupUri
    @JvmField val pendingOptions: BackupImportPlan = backupImportPlan

    companion object {
        /**
         * The state's copy in the form the given SettingsActionInvoker calls it (the compiled `copy$default`: the
         * original 92 fields in their order, then three masks, a clear bit marking a field given). Its calls give
         * fields 39 and 40 (the backup preview and its document, both null), 41 (the import plan) and 60 (the
         * alternate-server prompt); those are the ones this maps.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyGiven(state: SettingsUiState, vararg args: Any?): SettingsUiState {
            val masks = args.takeLast(3).map { it as Int }
            fun given(index: Int) = masks[index / 32] and (1 shl (index % 32)) == 0
            var copy = state
            if (given(39)) copy = copy.copy(backupPreview = args[39] as app.plan.ChannelPreview?)
            if (given(40)) copy = copy.copy(pendingBackupUri = args[40] as String?)
            if (given(41)) copy = copy.copy(backupImportPlan = args[41] as BackupImportPlan)
            if (given(60)) copy = copy.copy(alternateServerPrompt = args[60] as AlternateServerPrompt)
            return copy
        }
    }

    // settingsJ
    /** The providers' guide-matching summaries by provider id, under the name the given ProviderEpgSourcesItem reads. */
    val summariesByProvider: Map<Long, com.bririro.domain.model.EpgResolutionSummary> get() = epgSummaryByProvider

    // settingsB
    /**
     * The flags the given SettingsActionLauncher reads (each of its kinds 2-8 stores the opposite): a release check
     * running; the automatic update check; "Master auto sync"; the media-sync switch (kinds 4 and 6 both store it);
     * the player's media session; the All Channels and Recent Channels categories. The last four are kept in
     * [services] by their keys' names (CollectSettingsFlowJob, kind 7, puts them there), their keys' defaults
     * until then.
     */
    @JvmField val remoteUpdateChecked: Boolean = isCheckingForAppUpdate
    @JvmField val autoUpdateEnabled: Boolean = autoCheckAppUpdates
    @JvmField val autoRefreshEnabled: Boolean = isMasterAutoSyncEnabled
    @JvmField val syncEnabled: Boolean = services[app.settings.SettingsKeys.ducktrackSyncEnabled.name] as Boolean? ?: true
    @JvmField val syncing: Boolean = services[app.settings.SettingsKeys.playerMediaSessionEnabled.name] as Boolean? ?: true
    @JvmField val vpnEnabled: Boolean = syncEnabled
    @JvmField val parentalEnabled: Boolean = services[app.settings.SettingsKeys.showAllChannelsCategory.name] as Boolean? ?: true
    @JvmField val dataSaverEnabled: Boolean = services[app.settings.SettingsKeys.showRecentChannelsCategory.name] as Boolean? ?: false

    /** SettingsActionDispatcher's plan (its kinds 1-7 set one field each), kept in [services]; nothing else reads it. */
    val purchasePlan: purchase.PurchasePlan get() = services["purchasePlan"] as purchase.PurchasePlan? ?: purchase.PurchasePlan()
    @JvmName("copyPurchasePlan") fun copy(purchasePlan: purchase.PurchasePlan): SettingsUiState = copy(services = services + ("purchasePlan" to purchasePlan))

    // settingsA
    /** The options item's five switches (SettingsScreenContent.4; SettingsOptionSwitches), kept by name in [services]: frame-rate matching first. */
    val firstSwitchEnabled: Boolean get() = services["firstSwitchEnabled"] == true
    val hardwareDecoding: Boolean get() = services["hardwareDecoding"] == true
    val tunnelingEnabled: Boolean get() = services["tunnelingEnabled"] == true
    val deinterlaceEnabled: Boolean get() = services["deinterlaceEnabled"] == true
    val audioPassthrough: Boolean get() = services["audioPassthrough"] == true
}

// Two more of the reducer's branches (beside the members of the same Kotlin signature).
@JvmName("copyFtsCoverageProgressLabel")
fun SettingsUiState.copy(ftsCoverageProgressLabel: Int): SettingsUiState = copy(services = services + ("ftsCoverageProgressLabel" to ftsCoverageProgressLabel))
@JvmName("copyProviders")
fun SettingsUiState.copy(providers: List<*>): SettingsUiState = copy(providers = providers.filterIsInstance<Provider>())
