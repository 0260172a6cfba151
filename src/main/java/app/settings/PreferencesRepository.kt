package app.settings

import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's settings: one DataStore of preferences plus the per-channel and search-history rows
 * kept in the database. ContentSettingsRepository is the implementation the app builds.
 */
interface PreferencesRepository {
    val parentalControlLevel: Flow<Int?>
    val pendingTextImport: StateFlow<PendingTextImport?>
    val defaultPlayer: Flow<String?>
    val playerBufferSize: Flow<Int?>
    val preferredAudioLanguage: Flow<String?>
    val preferredSubtitleLanguage: Flow<String?>
    val subtitleSize: Flow<Float?>
    val subtitleColor: Flow<Int?>
    val subtitleBackground: Flow<Int?>
    val autoPlayNextEpisode: Flow<Boolean?>
    val rememberPlaybackPosition: Flow<Boolean?>
    val hardwareDecoding: Flow<Boolean?>
    val showChannelNumbers: Flow<Boolean?>
    val showEpgPreview: Flow<Boolean?>
    val showClock: Flow<Boolean?>
    val use24HourClock: Flow<Boolean?>
    val epgTimeOffsetMinutes: Flow<Int?>
    val epgRefreshIntervalHours: Flow<Int?>
    val epgDaysToKeep: Flow<Int?>
    val autoRefreshPlaylists: Flow<Boolean?>
    val playlistRefreshIntervalHours: Flow<Int?>
    val lastPlaylistRefreshTime: Flow<Long?>
    val appTheme: Flow<String?>
    val appLanguage: Flow<String?>
    val startupScreen: Flow<String?>
    val gridColumns: Flow<Int?>
    val liveViewMode: Flow<String?>
    val movieViewMode: Flow<String?>
    val seriesViewMode: Flow<String?>
    val liveSortOrder: Flow<String?>
    val movieSortOrder: Flow<String?>
    val seriesSortOrder: Flow<String?>
    val showAdultContent: Flow<Boolean?>
    val hideEmptyCategories: Flow<Boolean?>
    val showRecentlyWatched: Flow<Boolean?>
    val showFavoritesRow: Flow<Boolean?>
    val recentChannelLimit: Flow<Int?>
    val continueWatchingLimit: Flow<Int?>
    val screenSaverEnabled: Flow<Boolean?>
    val screenSaverTimeoutMinutes: Flow<Int?>
    val sleepTimerMinutes: Flow<Int?>
    val autoStartOnBoot: Flow<Boolean?>
    val openLastChannelOnStart: Flow<Boolean?>
    val channelSwitchOverlay: Flow<Boolean?>
    val overlayTimeoutSeconds: Flow<Int?>
    val zapWithArrowKeys: Flow<Boolean?>
    val invertChannelKeys: Flow<Boolean?>
    val playbackSpeed: Flow<Float?>
    val seekIntervalSeconds: Flow<Int?>
    val skipIntroEnabled: Flow<Boolean?>
    val volumeBoost: Flow<Float?>
    val audioPassthrough: Flow<Boolean?>
    val stereoDownmix: Flow<Boolean?>
    val videoScalingMode: Flow<String?>
    val deinterlaceEnabled: Flow<Boolean?>
    val frameRateMatching: Flow<Boolean?>
    val tunnelingEnabled: Flow<Boolean?>
    val userAgent: Flow<String?>
    val connectionTimeoutSeconds: Flow<Int?>
    val maxRetryCount: Flow<Int?>
    val streamFormat: Flow<String?>
    val catchUpEnabled: Flow<Boolean?>
    val recordingQuality: Flow<String?>
    val recordingFolder: Flow<String?>
    val recordingPaddingMinutes: Flow<Int?>
    val timeshiftEnabled: Flow<Boolean?>
    val parentalPinEnabled: Flow<Boolean?>
    val lockAdultCategories: Flow<Boolean?>
    val lockSettings: Flow<Boolean?>
    val lockOnStartup: Flow<Boolean?>
    val hideLockedContent: Flow<Boolean?>
    val incognitoMode: Flow<Boolean?>
    val searchHistoryEnabled: Flow<Boolean?>
    val searchInDescriptions: Flow<Boolean?>
    val searchScope: Flow<String?>
    val showMovieRatings: Flow<Boolean?>
    val showReleaseYear: Flow<Boolean?>
    val posterSize: Flow<String?>
    val autoPlayTrailers: Flow<Boolean?>
    val backgroundPlayback: Flow<Boolean?>
    val pictureInPicture: Flow<Boolean?>
    val keepScreenOn: Flow<Boolean?>
    val animationsEnabled: Flow<Boolean?>
    val onboardingCompleted: Flow<Boolean?>
    val lastSeenVersion: Flow<String?>
    val whatsNewDismissed: Flow<Boolean?>
    val tvGuideHoursVisible: Flow<Int?>
    val tvGuideRowHeight: Flow<Int?>
    val epgSourceOverride: Flow<String?>
    val preferredEpgSource: Flow<String?>
    val epgTimezone: Flow<String?>
    val backupEnabled: Flow<Boolean?>
    val lastBackupTime: Flow<Long?>
    val autoBackupIntervalDays: Flow<Int?>
    val restoreOnInstall: Flow<Boolean?>
    val developerMode: Flow<Boolean?>
    val verboseLogging: Flow<Boolean?>
    val favoriteGroups: Flow<List<String>>
    val savedSearches: Flow<List<String>>
    val hiddenGroups: Flow<List<String>>
    val lockedGroups: Flow<List<String>>

    fun pinnedCategoriesFlow(providerId: Long, type: ContentType): Flow<Set<Long>>
    suspend fun getImportAppliedGeneration(providerId: Long): Long
    fun aspectRatioFlow(channelId: Long): Flow<String?>
    suspend fun removeSavedSearch(entry: String): Boolean
    suspend fun restorePin(credentials: ParentalPinBackupData)
    suspend fun setPendingTextImport(name: String, text: String, fileName: String, providerId: Long?)
    suspend fun setLastPlayedId(id: Long?)
    suspend fun setAspectRatio(channelId: Long, aspectRatio: String)
    suspend fun setCategoryHidden(providerId: Long, contentType: ContentType, categoryId: Long, hidden: Boolean)
    suspend fun setPreferredAudioLanguage(language: String)
    suspend fun addSavedSearch(entry: String): Boolean
    suspend fun setPreferredSubtitleLanguage(language: String)
    suspend fun clearHiddenCategories(): Long
    suspend fun clearAllData()
    suspend fun saveSlotList(slot: Int, values: List<String>)
    suspend fun clearPendingTextImport()
    suspend fun setPin(pin: String)
    suspend fun setGridColumns(columns: Int)
    suspend fun getStoredPin(): ParentalPinBackupData?
    suspend fun setSleepTimerMinutes(minutes: Int?)
    suspend fun setPlaybackSpeed(speed: Float)
    fun categorySortFlow(providerId: Long, type: ContentType): Flow<String?>
    suspend fun setParentalControlLevel(level: Int?)
    suspend fun saveLastPlayedPosition(providerId: Long, streamId: String, positionMs: Long)
    suspend fun setLockedGroups(groups: Set<String>)
    suspend fun setIncognitoMode(enabled: Boolean)
    suspend fun verifyPin(pin: String): Boolean
    fun hiddenCategoriesFlow(providerId: Long, type: ContentType): Flow<Set<Long>>
    fun lastLiveCategoryIdFlow(providerId: Long): Flow<Long?>
    fun slotListFlow(slot: Int): Flow<List<String>>

    companion object
}
