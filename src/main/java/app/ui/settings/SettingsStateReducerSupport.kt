package app.ui.settings

import android.app.Application
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import app.data.ContentSettingsSnapshot
import app.domain.repository.ProviderRepository2
import app.library.browse.SeriesRepository
import app.settings.ContentSettingsRepository
import app.settings.dataStore
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.Provider
import com.bririro.domain.model.Result
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.MovieRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// What the settings state reducer (SettingsStateReducer.kt, class SettingsStateUpdater) and the collectors that feed
// it by index (ObserveSettingsFlow5-7, SettingsFlowCoroutine, RepositorySyncCoroutine, SettingsFlowCollector) call.

/** The reducer of the settings state for the values of one source ([index] picks the branch), as its collectors make it. */
internal fun SettingsStateReducer(viewModel: SettingsViewModel, index: Int): FlowCollector<Any?> = SettingsStateUpdater(viewModel, index)

/** A live TV filter choice (index 1). */
data class LiveFilter(val name: String, val value: String?)

/** A film genre of the metadata service (index 8). */
data class TmdbGenre(val id: Int, val name: String)

/** A source failover schedule entry (index 12). */
data class SyncSchedule(val providerId: Long, val intervalMinutes: Int)

/** The tracked premiere the settings show (index 15), built from the store's [ContentSettingsSnapshot]. */
data class ContentSettingsRecord(
    val id: Long,
    val contentId: String?,
    val contentType: String?,
    val title: String,
    val premiereDate: Long?,
    val sourceId: Long?,
    val externalId: String?,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val episodeTitle: String?,
    val posterUrl: String?,
    val backdropUrl: String?,
    val watchlistInfo: String?,
    val notificationsEnabled: Boolean,
    val storyReminderEnabled: Boolean,
    val storyReminderAllowed: Boolean,
    val storyReminderFrequencyHours: Int,
)

/** The speed test's result as the reducer's snapshot carries it. */
fun InternetSpeedTestUiModel(downloadMbps: Double, transferredBytes: Long, timestamp: String, durationMs: Long?, isMetered: Boolean) =
    InternetSpeedTestUiModel(
        megabitsPerSecond = downloadMbps,
        measuredAtMs = timestamp.toLongOrNull() ?: 0L,
        transportLabel = if (isMetered) "Metered" else "Unmetered",
        recommendedMaxVideoHeight = null,
        isEstimated = durationMs == null || transferredBytes <= 0L,
    )

/** The reducer's keys: the settings it reads back that no other screen stores. */
object ReducerKeys {
    val onDeviceAiAdvancedVisible = booleanPreferencesKey("on_device_ai_advanced_visible")
    val searchImportProgress = intPreferencesKey("search_index_import_progress")
    val searchCoverageProgress = intPreferencesKey("search_index_coverage_progress")
    val silentUpdateCheckFailures = booleanPreferencesKey("silent_update_check_failures")
}

/** Index 5: whether the advanced on-device options show. */
val ContentSettingsRepository.layoutStore: Flow<Boolean> get() = context.dataStore.data.map { it[ReducerKeys.onDeviceAiAdvancedVisible] ?: false }
/** Index 6 and 7: the search index's import and coverage progress (percent). */
val ContentSettingsRepository.gridFlow: Flow<Int> get() = context.dataStore.data.map { it[ReducerKeys.searchImportProgress] ?: 0 }
val ContentSettingsRepository.gridStore: Flow<Int> get() = context.dataStore.data.map { it[ReducerKeys.searchCoverageProgress] ?: 0 }
/** Index 15: the tracked premiere (none is tracked in this build's store). */
val ContentSettingsRepository.settingsFlow: Flow<ContentSettingsSnapshot?> get() = flowOf(null)
/** Index 9: the automatic update check's switch, its last run, and whether its failures stay silent. */
val ContentSettingsRepository.userFlow: Flow<Boolean> get() = updateCheckEnabled
val ContentSettingsRepository.tokenFlow: Flow<Long?> get() = lastUpdateCheckTime
val ContentSettingsRepository.userStore: Flow<Boolean> get() = context.dataStore.data.map { it[ReducerKeys.silentUpdateCheckFailures] ?: true }

/** Whether a release of [versionName] / [versionCode] is newer than this build. */
internal fun SettingsViewModel.isRemoteVersionNewer(versionName: String, versionCode: Int?): Boolean = isNewerThanBaseline(versionCode, versionName)

/** The automatic update check (index 9). */
internal class AppUpdateCheck(private val model: SettingsViewModel) {
    /** Checks for a release unless one check runs (or [force]); a newer one is stored; a failure shows unless [silent]. */
    fun checkForUpdate(scope: CoroutineScope, force: Boolean, isNewer: (String, Int?) -> Boolean, silent: Boolean) {
        if (!force && model._uiState.value.isCheckingForAppUpdate) return
        model._uiState.update { it.copy(isCheckingForAppUpdate = true) }
        scope.launch {
            val prefs = model.preferencesRepository
            val result = model.appUpdateInstaller.refreshState()
            if (result is Result.Success) {
                val release = result.data
                prefs.saveLatestRelease(release.versionName, release.releaseUrl, release.versionCode, release.downloadUrl, release.releaseNotes, release.publishedAt)
                prefs.setLastUpdateCheckTime(System.currentTimeMillis())
            }
            model._uiState.update {
                it.copy(
                    isCheckingForAppUpdate = false,
                    isAppUpdateAvailable = (result as? Result.Success)?.data?.let { release -> isNewer(release.versionName, release.versionCode) } ?: it.isAppUpdateAvailable,
                    appUpdate = if (result is Result.Error && !silent) it.appUpdate.copy(errorMessage = result.message) else it.appUpdate,
                )
            }
        }
    }
}

internal val SettingsViewModel.updateChecker: AppUpdateCheck get() = AppUpdateCheck(this)

/**
 * Index 14's source: for the providers, each one's content counts and last live sync as one status line, again
 * whenever a count changes (RepositorySyncCoroutine runs it under transformLatest).
 */
internal class SeriesRepositoryHolder(
    private val unused: Any?,
    private val syncMetadataRepository: ProviderRepository2,
    private val channelRepository: ChannelRepository,
    private val movieRepository: MovieRepository,
    private val seriesRepository: SeriesRepository,
    private val application: Application,
) : suspend (FlowCollector<Map<Long, String>>, List<Provider>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Map<Long, String>>, providers: List<Provider>) {
        if (providers.isEmpty()) {
            collector.emit(emptyMap())
            return
        }
        val lines = providers.map { provider ->
            combine(
                channelRepository.observeChannelCount(provider.id),
                movieRepository.observeMovieCount(provider.id),
                seriesRepository.observeSeriesCount(provider.id),
            ) { channels, movies, series ->
                val synced = syncMetadataRepository.getSyncMetadata(provider.id)?.lastLiveSuccess?.takeIf { it > 0L }
                val when_ = synced?.let { " · synced " + android.text.format.DateUtils.getRelativeTimeSpanString(it) } ?: ""
                provider.id to "$channels channels · $movies movies · $series series$when_"
            }
        }
        combine(lines) { it.toMap() }.collect { collector.emit(it) }
    }
}

// The reducer's first branch copies a snapshot of the library services' state (the secure vault, the metadata service
// and its sign-ins, the search index, premiere alerts, the speed test, recording capabilities, source failover) into
// the settings state. This build has none of those services: a snapshot reads their "not set up" values.

val LiveCursor.vaultLocked: Boolean get() = false
val LiveCursor.vaultPinLength: Int get() = 0
val LiveCursor.tmdbConfigured: Boolean get() = false
val LiveCursor.ftsSourceCount: Int get() = 0
val LiveCursor.ftsItemCount: Int get() = 0
val LiveCursor.ftsReady: Boolean get() = false
val LiveCursor.ftsCoverageReady: Boolean get() = false
val LiveCursor.providerUniqueEpisodesReady: Boolean get() = false
val LiveCursor.localExactMetadataReady: Boolean get() = false
val LiveCursor.ftsCurrentSourceState: Any? get() = null
val LiveCursor.ftsHistorySourceState: Any? get() = null
val LiveCursor.ftsProgramState: Any? get() = null
val LiveCursor.onboardingProgramEntriesReady: Boolean get() = false
val LiveCursor.providerUniqueEpisodesProgress: Any? get() = null
val LiveCursor.ftsCurrentOperationKind: Any? get() = null
val LiveCursor.ftsHistoryOperationKind: Any? get() = null
val LiveCursor.ftsHistoryOperationIsManual: Boolean get() = false
val LiveCursor.premiereAlertQuietWindowEnabled: Boolean get() = false
val LiveCursor.premiereAlertQuietWindowHours: Int get() = 0
val LiveCursor.premiereAlertDigestEnabled: Boolean get() = false
val LiveCursor.premiereAlertDigestDays: Int get() = 0
val LiveCursor.tmdbProgress: Any? get() = null
val LiveCursor.tmdbStatusMessage: String? get() = null
val LiveCursor.tmdbStatusIsError: Boolean get() = false
val LiveCursor.isTraktAuthenticating: Boolean get() = false
val LiveCursor.isTraktSyncing: Boolean get() = false
val LiveCursor.isTraktScrobbling: Boolean get() = false
val LiveCursor.internetSpeedDecision: Any? get() = null
val LiveCursor.internetSpeedDecisionReason: Any? get() = null
val LiveCursor.autoQualitySettings: Any? get() = null
val LiveCursor.vodCleanupDryRunResult: Any? get() = null
val LiveCursor.vodCleanupConfirmedSnapshot: Any? get() = null
val LiveCursor.playbackStats: Any? get() = null
val LiveCursor.isPlaybackMetricsCollecting: Boolean get() = false
val LiveCursor.isVodCleanupScanning: Boolean get() = false
val LiveCursor.isVodCleanupExecuting: Boolean get() = false
val LiveCursor.isPlaybackStatsLoading: Boolean get() = false
val LiveCursor.isAutoQualityLoading: Boolean get() = false
val LiveCursor.recordingCapabilityMode: Any? get() = null
val LiveCursor.recordingStorageReady: Boolean get() = false
val LiveCursor.activeRecordings: List<*> get() = emptyList<Any>()
val LiveCursor.plannedRecordings: List<*> get() = emptyList<Any>()
val LiveCursor.category: Any? get() = null
val LiveCursor.canRecordDirectly: Boolean get() = false
val LiveCursor.canTimeshift: Boolean get() = false
val LiveCursor.canUseTimerRecording: Boolean get() = false
val LiveCursor.showQuickRecordingDefaultsCard: Boolean get() = false
val LiveCursor.showRecordingCenterCard: Boolean get() = false
val LiveCursor.showRecordingPlaybackCard: Boolean get() = false
val LiveCursor.showCategoryRecordingDefaults: Boolean get() = false
val LiveCursor.hasRecordingDefaults: Boolean get() = false
val LiveCursor.hasCategoryRecordingDefaults: Boolean get() = false
val LiveCursor.rules: Any? get() = null
val LiveCursor.autoQualityMeteredEnabled: Boolean get() = false
val LiveCursor.showAutoQualityMeteredAdvanced: Boolean get() = false
val LiveCursor.premiereTrackingEnabled: Boolean get() = false
val LiveCursor.onboardingProgramEntryCount: Int get() = 0
val LiveCursor.onboardingProgramCacheEmpty: Boolean get() = false
val LiveCursor.sourceFailoverAutoSwitchOnHealthError: Boolean get() = false
val LiveCursor.sourceFailoverSwitchCooldownMinutes: Int get() = 0
val LiveCursor.speedTestDownloadMbps: Double? get() = null
val LiveCursor.speedTestTransferredBytes: Long? get() = null
val LiveCursor.speedTestTimestamp: String? get() = null
val LiveCursor.speedTestDurationMs: Long? get() = null
val LiveCursor.speedTestIsMetered: Boolean get() = false
val LiveCursor.latestVersionName: String? get() = null
val LiveCursor.latestVersionCode: Int? get() = null
val LiveCursor.latestVersionTitle: String? get() = null
val LiveCursor.releaseNotes: String get() = ""
val LiveCursor.downloadUrl: String? get() = null
val LiveCursor.latestRelease: Any? get() = null
val LiveCursor.lastAutoCheckMillis: Long? get() = null

/** The update card's release as the reducer's snapshot gives it ([available]: newer than this build). */
fun AppUpdateUiModel.copy(
    latestVersionName: String?,
    latestVersionCode: Int?,
    latestVersionTitle: String?,
    releaseNotes: String,
    downloadUrl: String?,
    latestRelease: Any?,
    available: Boolean,
    lastAutoCheckMillis: Long?,
): AppUpdateUiModel = copy(
    latestVersionName = latestVersionName ?: latestVersionTitle,
    latestVersionCode = latestVersionCode,
    releaseUrl = (latestRelease as? app.update.GitHubReleaseInfo)?.releaseUrl ?: releaseUrl,
    downloadUrl = downloadUrl,
    releaseNotes = releaseNotes,
    isUpdateAvailable = available,
    lastCheckedAt = lastAutoCheckMillis ?: lastCheckedAt,
)

