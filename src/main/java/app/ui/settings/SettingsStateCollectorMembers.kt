package app.ui.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.LiveChannelGroupingMode
import com.bririro.domain.model.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// What the given preference chain of SettingsStateCollector.kt (SettingsViewModel.collectSettingsState) reads and
// sets, under the names it uses. Each setting is read back from the settings store: under the key the app already
// keeps it in where one is that setting, else under a key of its own (CollectorKeys). The values the settings
// state has no field for are kept by name in its services map.

/** The stored settings that no other key holds, under the name the chain reads each by. */
object CollectorKeys {
    val sortOrder = stringPreferencesKey("provider_sort_order")
    val legacyXtreamUnsafeTlsEnabled = booleanPreferencesKey("legacy_xtream_unsafe_tls_enabled")
    val subtitleBackgroundOpacity = floatPreferencesKey("subtitle_background_opacity")
    val subtitleWindowOpacity = floatPreferencesKey("subtitle_window_opacity")
    val subtitleTrackTitleFilter = stringPreferencesKey("subtitle_track_title_filter")
    val searchFilterPreferences = stringPreferencesKey("search_filter_preferences")
    val epgLastUpdateTimeMillis = longPreferencesKey("epg_last_update_time_millis")
    val subtitlePreferences = stringPreferencesKey("subtitle_preferences")
    val unofficialProviderBannerDismissed = booleanPreferencesKey("unofficial_provider_banner_dismissed")
    val liveTimeshiftEnabled = booleanPreferencesKey("live_timeshift_enabled")
    val liveTimeshiftMaxMinutes = intPreferencesKey("live_timeshift_max_minutes")
    val liveTimeshiftStorageMode = stringPreferencesKey("live_timeshift_storage_mode")
    val liveTimeshiftMaxStorageMb = intPreferencesKey("live_timeshift_max_storage_mb")
    val timeshiftPlaylistSnapshot = booleanPreferencesKey("timeshift_playlist_snapshot")
    val timeshiftContinueProtected = booleanPreferencesKey("timeshift_continue_protected")
    val gestureControlsEnabled = booleanPreferencesKey("gesture_controls_enabled")
    val hardwareDecodingMode = stringPreferencesKey("hardware_decoding_mode")
    val performanceMode = stringPreferencesKey("performance_mode")
    val uiDensityMode = stringPreferencesKey("ui_density_mode")
    val bufferMinMs = intPreferencesKey("buffer_min_ms")
    val bufferMaxMs = intPreferencesKey("buffer_max_ms")
    val liveTimeshiftKeepRecoverySession = booleanPreferencesKey("live_timeshift_keep_recovery_session")
    val timeshiftDiagnostics = booleanPreferencesKey("timeshift_diagnostics")
    val timeshiftCleanupDiagnostics = booleanPreferencesKey("timeshift_cleanup_diagnostics")
    val vodCompletionPct = intPreferencesKey("vod_completion_pct")
    val firstInstallTimestamp = longPreferencesKey("first_install_timestamp")
    val channelPreviewMuteBehavior = stringPreferencesKey("channel_preview_mute_behavior")
    val subtitlesEnabledByDefault = booleanPreferencesKey("subtitles_enabled_by_default")
    val audioNormalizationEnabled = booleanPreferencesKey("audio_normalization_enabled")
    val aspectRatioMode = stringPreferencesKey("aspect_ratio_mode")
    val epgHoursBack = intPreferencesKey("epg_hours_back")
    val epgHoursForward = intPreferencesKey("epg_hours_forward")
    val channelLogosEnabled = booleanPreferencesKey("channel_logos_enabled")
    val favoritesFirst = booleanPreferencesKey("favorites_first")
}

val ContentSettingsRepository.searchHistory get() = savedSearches
val ContentSettingsRepository.sortOrder: Flow<String?> get() = context.dataStore.data.map { it[CollectorKeys.sortOrder] }
val ContentSettingsRepository.legacyXtreamUnsafeTlsEnabled: Flow<Boolean?> get() = context.dataStore.data.map { it[CollectorKeys.legacyXtreamUnsafeTlsEnabled] }
val ContentSettingsRepository.isOnboardingCompleted get() = context.dataStore.data.map { it[SettingsKeys.ONBOARDING_COMPLETED] }
val ContentSettingsRepository.subtitleTextScale get() = context.dataStore.data.map { it[SettingsKeys.SUBTITLE_SIZE] }
val ContentSettingsRepository.subtitleBackgroundOpacity: Flow<Float?> get() = context.dataStore.data.map { it[CollectorKeys.subtitleBackgroundOpacity] }
val ContentSettingsRepository.subtitleWindowOpacity: Flow<Float?> get() = context.dataStore.data.map { it[CollectorKeys.subtitleWindowOpacity] }
val ContentSettingsRepository.subtitleTrackTitleFilter: Flow<String?> get() = context.dataStore.data.map { it[CollectorKeys.subtitleTrackTitleFilter] }
val ContentSettingsRepository.searchFilterPreferences: Flow<String?> get() = context.dataStore.data.map { it[CollectorKeys.searchFilterPreferences] }
val ContentSettingsRepository.epgLastUpdateTimeMillis: Flow<Long?> get() = context.dataStore.data.map { it[CollectorKeys.epgLastUpdateTimeMillis] }
val ContentSettingsRepository.lastRefreshTimestamp get() = context.dataStore.data.map { it[SettingsKeys.LAST_PLAYLIST_REFRESH_TIME] }
val ContentSettingsRepository.subtitlePreferences: Flow<String?> get() = context.dataStore.data.map { it[CollectorKeys.subtitlePreferences] }
val ContentSettingsRepository.unofficialProviderBannerDismissed: Flow<Boolean?> get() = context.dataStore.data.map { it[CollectorKeys.unofficialProviderBannerDismissed] }
val ContentSettingsRepository.vodResumeEnabled get() = context.dataStore.data.map { it[SettingsKeys.REMEMBER_PLAYBACK_POSITION] }
val ContentSettingsRepository.liveTimeshiftEnabled: Flow<Boolean?> get() = context.dataStore.data.map { it[CollectorKeys.liveTimeshiftEnabled] }
val ContentSettingsRepository.liveTimeshiftMaxMinutes: Flow<Int?> get() = context.dataStore.data.map { it[CollectorKeys.liveTimeshiftMaxMinutes] }
val ContentSettingsRepository.liveTimeshiftStorageMode: Flow<String?> get() = context.dataStore.data.map { it[CollectorKeys.liveTimeshiftStorageMode] }
val ContentSettingsRepository.liveTimeshiftMaxStorageMb: Flow<Int?> get() = context.dataStore.data.map { it[CollectorKeys.liveTimeshiftMaxStorageMb] }
val ContentSettingsRepository.timeshiftPlaylistSnapshot: Flow<Boolean?> get() = context.dataStore.data.map { it[CollectorKeys.timeshiftPlaylistSnapshot] }
val ContentSettingsRepository.timeshiftContinueProtected: Flow<Boolean?> get() = context.dataStore.data.map { it[CollectorKeys.timeshiftContinueProtected] }
val ContentSettingsRepository.gestureControlsEnabled: Flow<Boolean?> get() = context.dataStore.data.map { it[CollectorKeys.gestureControlsEnabled] }
val ContentSettingsRepository.hardwareDecodingMode: Flow<String?> get() = context.dataStore.data.map { it[CollectorKeys.hardwareDecodingMode] }
val ContentSettingsRepository.performanceMode: Flow<String?> get() = context.dataStore.data.map { it[CollectorKeys.performanceMode] }
val ContentSettingsRepository.uiDensityMode: Flow<String?> get() = context.dataStore.data.map { it[CollectorKeys.uiDensityMode] }
val ContentSettingsRepository.bufferMinMs: Flow<Int?> get() = context.dataStore.data.map { it[CollectorKeys.bufferMinMs] }
val ContentSettingsRepository.bufferMaxMs: Flow<Int?> get() = context.dataStore.data.map { it[CollectorKeys.bufferMaxMs] }
val ContentSettingsRepository.liveTimeshiftKeepRecoverySession: Flow<Boolean?> get() = context.dataStore.data.map { it[CollectorKeys.liveTimeshiftKeepRecoverySession] }
val ContentSettingsRepository.timeshiftDiagnostics: Flow<Boolean?> get() = context.dataStore.data.map { it[CollectorKeys.timeshiftDiagnostics] }
val ContentSettingsRepository.timeshiftCleanupDiagnostics: Flow<Boolean?> get() = context.dataStore.data.map { it[CollectorKeys.timeshiftCleanupDiagnostics] }
val ContentSettingsRepository.vodCompletionPct: Flow<Int?> get() = context.dataStore.data.map { it[CollectorKeys.vodCompletionPct] }
val ContentSettingsRepository.firstInstallTimestamp: Flow<Long?> get() = context.dataStore.data.map { it[CollectorKeys.firstInstallTimestamp] }
val ContentSettingsRepository.autoOpenLastChannel get() = context.dataStore.data.map { it[SettingsKeys.OPEN_LAST_CHANNEL_ON_START] }
val ContentSettingsRepository.channelPreviewMuteBehavior: Flow<String?> get() = context.dataStore.data.map { it[CollectorKeys.channelPreviewMuteBehavior] }
val ContentSettingsRepository.subtitlesEnabledByDefault: Flow<Boolean?> get() = context.dataStore.data.map { it[CollectorKeys.subtitlesEnabledByDefault] }
val ContentSettingsRepository.audioPassthroughEnabled get() = context.dataStore.data.map { it[SettingsKeys.AUDIO_PASSTHROUGH] }
val ContentSettingsRepository.audioNormalizationEnabled: Flow<Boolean?> get() = context.dataStore.data.map { it[CollectorKeys.audioNormalizationEnabled] }
val ContentSettingsRepository.aspectRatioMode: Flow<String?> get() = context.dataStore.data.map { it[CollectorKeys.aspectRatioMode] }
val ContentSettingsRepository.epgHoursBack: Flow<Int?> get() = context.dataStore.data.map { it[CollectorKeys.epgHoursBack] }
val ContentSettingsRepository.epgHoursForward: Flow<Int?> get() = context.dataStore.data.map { it[CollectorKeys.epgHoursForward] }
val ContentSettingsRepository.epgAutoRefreshEnabled get() = context.dataStore.data.map { it[SettingsJobKeys.backgroundEpgRefresh] }
val ContentSettingsRepository.playlistAutoRefreshEnabled get() = context.dataStore.data.map { it[SettingsKeys.AUTO_REFRESH_PLAYLISTS] }
val ContentSettingsRepository.refreshOnStartupEnabled get() = context.dataStore.data.map { it[SettingsKeys.REFRESH_PLAYLIST_ON_START] }
val ContentSettingsRepository.channelLogosEnabled: Flow<Boolean?> get() = context.dataStore.data.map { it[CollectorKeys.channelLogosEnabled] }
val ContentSettingsRepository.recentChannelsLimit get() = context.dataStore.data.map { it[SettingsKeys.RECENT_CHANNEL_LIMIT] }
val ContentSettingsRepository.favoritesFirst: Flow<Boolean?> get() = context.dataStore.data.map { it[CollectorKeys.favoritesFirst] }
val ContentSettingsRepository.themeMode get() = context.dataStore.data.map { it[SettingsKeys.APP_THEME] }
val ContentSettingsRepository.clockFormat get() = context.dataStore.data.map { it[SettingsKeys.USE_24_HOUR_CLOCK] }
val ContentSettingsRepository.autoplayNextEpisode get() = context.dataStore.data.map { it[SettingsKeys.AUTO_PLAY_NEXT_EPISODE] }
val ContentSettingsRepository.externalPlayerPackage get() = context.dataStore.data.map { it[SettingsKeys.DEFAULT_PLAYER] }
val ContentSettingsRepository.userAgentOverride get() = context.dataStore.data.map { it[SettingsKeys.USER_AGENT] }
val ContentSettingsRepository.networkTimeoutSeconds get() = context.dataStore.data.map { it[SettingsKeys.CONNECTION_TIMEOUT_SECONDS] }
val ContentSettingsRepository.backgroundPlaybackEnabled get() = context.dataStore.data.map { it[SettingsKeys.BACKGROUND_PLAYBACK] }
/** The seek step (stored in seconds) in milliseconds. */
val ContentSettingsRepository.seekIncrementMs: Flow<Long?> get() = seekIntervalSeconds.map { it?.let { seconds -> seconds * 1000L } }
val ContentSettingsRepository.parentalPinConfigured: Flow<Boolean> get() = context.dataStore.data.map { it[SettingsKeys.PIN_HASH] != null }
val ContentSettingsRepository.liveChannelGroupingMode: Flow<LiveChannelGroupingMode?>
    get() = context.dataStore.data.map { LiveChannelGroupingMode.fromStorage(it[SettingsKeys.liveChannelGroupingMode] as String?) }

/** The active provider's id (none chosen: null). */
internal val SettingsViewModel.activeProviderIdFlow: Flow<Long?> get() = providerRepository.getActiveProvider().map { it?.id }

/** The providers by their profile (the provider's name) and back. */
class ProviderProfileMapping(providers: List<Provider>) {
    val profileNames: Map<Long, String> = providers.associate { it.id to it.name }
    val profileProviderIds: Map<String, Long> = providers.associate { it.name to it.id }
}

/** The chain's first five sources folded into one value. */
class SettingsStateFold(
    val providers: List<Provider>,
    val activeProviderId: Long?,
    val searchHistory: List<String>,
    val sortOrder: String?,
) {
    val mapping = ProviderProfileMapping(providers)
}

/**
 * The settings state the chain starts from: the screen's current state with the providers, the active one (resolved
 * among them) and the rest of the fold set.
 */
internal fun SettingsViewModel.buildSettingsUiState(
    activeProviderId: Long?,
    providers: List<Provider>,
    providerProfileNames: Map<Long, String>,
    profileProviderIds: Map<String, Long>,
    searchHistory: List<String>,
    sortOrder: String?,
    legacyXtreamUnsafeTlsEnabled: Boolean?,
): SettingsUiState = _uiState.value.let { state ->
    state.copy(
        providers = providers,
        activeProvider = providers.firstOrNull { it.id == activeProviderId },
        services = state.services + mapOf(
            "providerProfileNames" to providerProfileNames,
            "profileProviderIds" to profileProviderIds,
            "searchHistory" to searchHistory,
            "sortOrder" to sortOrder,
            "legacyXtreamUnsafeTlsEnabled" to legacyXtreamUnsafeTlsEnabled,
        ),
    )
}

/** A link's argument that was not passed. */
private object NotCollected

/**
 * The chain's links: the state with the settings passed set. The parental level, the PIN and the live grouping go to
 * the state's own fields (an unset one keeps the field); the others are kept by name in [SettingsUiState.services].
 */
fun SettingsUiState.copy(
    parentalControlLevel: Any? = NotCollected,
    hasParentalPin: Any? = NotCollected,
    liveChannelGroupingMode: Any? = NotCollected,
    onboardingCompleted: Any? = NotCollected,
    subtitleTextScale: Any? = NotCollected,
    subtitleBackgroundOpacity: Any? = NotCollected,
    subtitleWindowOpacity: Any? = NotCollected,
    subtitleTrackTitleFilter: Any? = NotCollected,
    searchFilterPreferences: Any? = NotCollected,
    epgLastUpdateTimeMillis: Any? = NotCollected,
    lastRefreshTimestamp: Any? = NotCollected,
    subtitlePreferences: Any? = NotCollected,
    unofficialProviderBannerDismissed: Any? = NotCollected,
    vodResumeEnabled: Any? = NotCollected,
    liveTimeshiftEnabled: Any? = NotCollected,
    liveTimeshiftMaxMinutes: Any? = NotCollected,
    liveTimeshiftStorageMode: Any? = NotCollected,
    liveTimeshiftMaxStorageMb: Any? = NotCollected,
    timeshiftPlaylistSnapshot: Any? = NotCollected,
    timeshiftContinueProtected: Any? = NotCollected,
    seekIncrementMs: Any? = NotCollected,
    gestureControlsEnabled: Any? = NotCollected,
    hardwareDecodingMode: Any? = NotCollected,
    performanceMode: Any? = NotCollected,
    uiDensityMode: Any? = NotCollected,
    tunnelingEnabled: Any? = NotCollected,
    bufferMinMs: Any? = NotCollected,
    bufferMaxMs: Any? = NotCollected,
    liveTimeshiftKeepRecoverySession: Any? = NotCollected,
    timeshiftDiagnostics: Any? = NotCollected,
    timeshiftCleanupDiagnostics: Any? = NotCollected,
    vodCompletionPct: Any? = NotCollected,
    liveTvChannelNumberingMode: Any? = NotCollected,
    firstInstallTimestamp: Any? = NotCollected,
    autoOpenLastChannel: Any? = NotCollected,
    channelPreviewMuteBehavior: Any? = NotCollected,
    subtitlesEnabledByDefault: Any? = NotCollected,
    audioPassthroughEnabled: Any? = NotCollected,
    audioNormalizationEnabled: Any? = NotCollected,
    playbackSpeed: Any? = NotCollected,
    aspectRatioMode: Any? = NotCollected,
    videoScalingMode: Any? = NotCollected,
    epgHoursBack: Any? = NotCollected,
    epgHoursForward: Any? = NotCollected,
    epgTimeOffsetMinutes: Any? = NotCollected,
    epgAutoRefreshEnabled: Any? = NotCollected,
    epgRefreshIntervalHours: Any? = NotCollected,
    playlistAutoRefreshEnabled: Any? = NotCollected,
    playlistRefreshIntervalHours: Any? = NotCollected,
    refreshOnStartupEnabled: Any? = NotCollected,
    hideEmptyCategories: Any? = NotCollected,
    showAdultContent: Any? = NotCollected,
    channelLogosEnabled: Any? = NotCollected,
    recentChannelsLimit: Any? = NotCollected,
    favoritesFirst: Any? = NotCollected,
    themeMode: Any? = NotCollected,
    startupScreen: Any? = NotCollected,
    clockFormat: Any? = NotCollected,
    autoplayNextEpisode: Any? = NotCollected,
    skipIntroEnabled: Any? = NotCollected,
    externalPlayerPackage: Any? = NotCollected,
    userAgentOverride: Any? = NotCollected,
    networkTimeoutSeconds: Any? = NotCollected,
    backgroundPlaybackEnabled: Any? = NotCollected,
): SettingsUiState {
    val collected = mapOf<String, Any?>(
        "onboardingCompleted" to onboardingCompleted,
        "subtitleTextScale" to subtitleTextScale,
        "subtitleBackgroundOpacity" to subtitleBackgroundOpacity,
        "subtitleWindowOpacity" to subtitleWindowOpacity,
        "subtitleTrackTitleFilter" to subtitleTrackTitleFilter,
        "searchFilterPreferences" to searchFilterPreferences,
        "epgLastUpdateTimeMillis" to epgLastUpdateTimeMillis,
        "lastRefreshTimestamp" to lastRefreshTimestamp,
        "subtitlePreferences" to subtitlePreferences,
        "unofficialProviderBannerDismissed" to unofficialProviderBannerDismissed,
        "vodResumeEnabled" to vodResumeEnabled,
        "liveTimeshiftEnabled" to liveTimeshiftEnabled,
        "liveTimeshiftMaxMinutes" to liveTimeshiftMaxMinutes,
        "liveTimeshiftStorageMode" to liveTimeshiftStorageMode,
        "liveTimeshiftMaxStorageMb" to liveTimeshiftMaxStorageMb,
        "timeshiftPlaylistSnapshot" to timeshiftPlaylistSnapshot,
        "timeshiftContinueProtected" to timeshiftContinueProtected,
        "seekIncrementMs" to seekIncrementMs,
        "gestureControlsEnabled" to gestureControlsEnabled,
        "hardwareDecodingMode" to hardwareDecodingMode,
        "performanceMode" to performanceMode,
        "uiDensityMode" to uiDensityMode,
        "tunnelingEnabled" to tunnelingEnabled,
        "bufferMinMs" to bufferMinMs,
        "bufferMaxMs" to bufferMaxMs,
        "liveTimeshiftKeepRecoverySession" to liveTimeshiftKeepRecoverySession,
        "timeshiftDiagnostics" to timeshiftDiagnostics,
        "timeshiftCleanupDiagnostics" to timeshiftCleanupDiagnostics,
        "vodCompletionPct" to vodCompletionPct,
        "liveTvChannelNumberingMode" to liveTvChannelNumberingMode,
        "firstInstallTimestamp" to firstInstallTimestamp,
        "autoOpenLastChannel" to autoOpenLastChannel,
        "channelPreviewMuteBehavior" to channelPreviewMuteBehavior,
        "subtitlesEnabledByDefault" to subtitlesEnabledByDefault,
        "audioPassthroughEnabled" to audioPassthroughEnabled,
        "audioNormalizationEnabled" to audioNormalizationEnabled,
        "playbackSpeed" to playbackSpeed,
        "aspectRatioMode" to aspectRatioMode,
        "videoScalingMode" to videoScalingMode,
        "epgHoursBack" to epgHoursBack,
        "epgHoursForward" to epgHoursForward,
        "epgTimeOffsetMinutes" to epgTimeOffsetMinutes,
        "epgAutoRefreshEnabled" to epgAutoRefreshEnabled,
        "epgRefreshIntervalHours" to epgRefreshIntervalHours,
        "playlistAutoRefreshEnabled" to playlistAutoRefreshEnabled,
        "playlistRefreshIntervalHours" to playlistRefreshIntervalHours,
        "refreshOnStartupEnabled" to refreshOnStartupEnabled,
        "hideEmptyCategories" to hideEmptyCategories,
        "showAdultContent" to showAdultContent,
        "channelLogosEnabled" to channelLogosEnabled,
        "recentChannelsLimit" to recentChannelsLimit,
        "favoritesFirst" to favoritesFirst,
        "themeMode" to themeMode,
        "startupScreen" to startupScreen,
        "clockFormat" to clockFormat,
        "autoplayNextEpisode" to autoplayNextEpisode,
        "skipIntroEnabled" to skipIntroEnabled,
        "externalPlayerPackage" to externalPlayerPackage,
        "userAgentOverride" to userAgentOverride,
        "networkTimeoutSeconds" to networkTimeoutSeconds,
        "backgroundPlaybackEnabled" to backgroundPlaybackEnabled,
    ).filterValues { it !== NotCollected }
    return copy(
        parentalControlLevel = (parentalControlLevel as? Int) ?: this.parentalControlLevel,
        hasPin = (hasParentalPin as? Boolean) ?: hasPin,
        liveChannelGroupingMode = (liveChannelGroupingMode as? LiveChannelGroupingMode) ?: this.liveChannelGroupingMode,
        services = services + collected,
    )
}
