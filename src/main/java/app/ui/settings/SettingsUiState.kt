package app.ui.settings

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
    val providers: List<Provider> = emptyList(),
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
) {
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
}
