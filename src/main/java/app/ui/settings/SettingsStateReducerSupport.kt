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
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.MovieRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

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

/** The tracked premiere the settings show (index 15): the store's [ContentSettingsSnapshot], field for field. */
typealias ContentSettingsRecord = ContentSettingsSnapshot

/** The speed test's result as the reducer's snapshot carries it. */
fun InternetSpeedTestUiModel(downloadMbps: Double, transferredBytes: Long, timestamp: String, durationMs: Long?, isMetered: Boolean?) =
    InternetSpeedTestUiModel(
        megabitsPerSecond = downloadMbps,
        measuredAtMs = timestamp.toLongOrNull() ?: 0L,
        transportLabel = when (isMetered) { true -> "Metered"; false -> "Unmetered"; null -> "" },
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
internal fun SettingsViewModel.isRemoteVersionNewer(versionCode: Int?, versionName: String): Boolean = isNewerThanBaseline(versionCode, versionName)

/** The automatic update check (index 9): the screen's release check (ContentSession.checkForUpdate). */
internal val SettingsViewModel.updateChecker: ContentSession get() = contentSession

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
// and its sign-ins, the search index, premiere alerts, the speed test, recording capabilities, source failover) and the
// update card's release into the settings state. Each value is read from what the snapshot carries
// ([LiveCursor.services], by the name the reducer reads it under); one it doesn't carry reads null, and the state's
// copy (SettingsUiState.copy, AppUpdateUiModel.copy below) then keeps the state's own value.

val LiveCursor.vaultLocked: Boolean? get() = services["vaultLocked"] as Boolean?
val LiveCursor.vaultPinLength: Int? get() = services["vaultPinLength"] as Int?
val LiveCursor.tmdbConfigured: Boolean? get() = services["tmdbConfigured"] as Boolean?
val LiveCursor.ftsSourceCount: Int? get() = services["ftsSourceCount"] as Int?
val LiveCursor.ftsItemCount: Int? get() = services["ftsItemCount"] as Int?
val LiveCursor.ftsReady: Boolean? get() = services["ftsReady"] as Boolean?
val LiveCursor.ftsCoverageReady: Boolean? get() = services["ftsCoverageReady"] as Boolean?
val LiveCursor.providerUniqueEpisodesReady: Boolean? get() = services["providerUniqueEpisodesReady"] as Boolean?
val LiveCursor.localExactMetadataReady: Boolean? get() = services["localExactMetadataReady"] as Boolean?
val LiveCursor.ftsCurrentSourceState: Any? get() = services["ftsCurrentSourceState"] as Any?
val LiveCursor.ftsHistorySourceState: Any? get() = services["ftsHistorySourceState"] as Any?
val LiveCursor.ftsProgramState: Any? get() = services["ftsProgramState"] as Any?
val LiveCursor.onboardingProgramEntriesReady: Boolean? get() = services["onboardingProgramEntriesReady"] as Boolean?
val LiveCursor.providerUniqueEpisodesProgress: Any? get() = services["providerUniqueEpisodesProgress"] as Any?
val LiveCursor.ftsCurrentOperationKind: Any? get() = services["ftsCurrentOperationKind"] as Any?
val LiveCursor.ftsHistoryOperationKind: Any? get() = services["ftsHistoryOperationKind"] as Any?
val LiveCursor.ftsHistoryOperationIsManual: Boolean? get() = services["ftsHistoryOperationIsManual"] as Boolean?
val LiveCursor.premiereAlertQuietWindowEnabled: Boolean? get() = services["premiereAlertQuietWindowEnabled"] as Boolean?
val LiveCursor.premiereAlertQuietWindowHours: Int? get() = services["premiereAlertQuietWindowHours"] as Int?
val LiveCursor.premiereAlertDigestEnabled: Boolean? get() = services["premiereAlertDigestEnabled"] as Boolean?
val LiveCursor.premiereAlertDigestDays: Int? get() = services["premiereAlertDigestDays"] as Int?
val LiveCursor.tmdbProgress: Any? get() = services["tmdbProgress"] as Any?
val LiveCursor.tmdbStatusMessage: String? get() = services["tmdbStatusMessage"] as String?
val LiveCursor.tmdbStatusIsError: Boolean? get() = services["tmdbStatusIsError"] as Boolean?
val LiveCursor.isTraktAuthenticating: Boolean? get() = services["isTraktAuthenticating"] as Boolean?
val LiveCursor.isTraktSyncing: Boolean? get() = services["isTraktSyncing"] as Boolean?
val LiveCursor.isTraktScrobbling: Boolean? get() = services["isTraktScrobbling"] as Boolean?
val LiveCursor.internetSpeedDecision: Any? get() = services["internetSpeedDecision"] as Any?
val LiveCursor.internetSpeedDecisionReason: Any? get() = services["internetSpeedDecisionReason"] as Any?
val LiveCursor.autoQualitySettings: Any? get() = services["autoQualitySettings"] as Any?
val LiveCursor.vodCleanupDryRunResult: Any? get() = services["vodCleanupDryRunResult"] as Any?
val LiveCursor.vodCleanupConfirmedSnapshot: Any? get() = services["vodCleanupConfirmedSnapshot"] as Any?
val LiveCursor.playbackStats: Any? get() = services["playbackStats"] as Any?
val LiveCursor.isPlaybackMetricsCollecting: Boolean? get() = services["isPlaybackMetricsCollecting"] as Boolean?
val LiveCursor.isVodCleanupScanning: Boolean? get() = services["isVodCleanupScanning"] as Boolean?
val LiveCursor.isVodCleanupExecuting: Boolean? get() = services["isVodCleanupExecuting"] as Boolean?
val LiveCursor.isPlaybackStatsLoading: Boolean? get() = services["isPlaybackStatsLoading"] as Boolean?
val LiveCursor.isAutoQualityLoading: Boolean? get() = services["isAutoQualityLoading"] as Boolean?
val LiveCursor.recordingCapabilityMode: Any? get() = services["recordingCapabilityMode"] as Any?
val LiveCursor.recordingStorageReady: Boolean? get() = services["recordingStorageReady"] as Boolean?
val LiveCursor.activeRecordings: List<*>? get() = services["activeRecordings"] as List<*>?
val LiveCursor.plannedRecordings: List<*>? get() = services["plannedRecordings"] as List<*>?
val LiveCursor.category: Any? get() = services["category"] as Any?
val LiveCursor.canRecordDirectly: Boolean? get() = services["canRecordDirectly"] as Boolean?
val LiveCursor.canTimeshift: Boolean? get() = services["canTimeshift"] as Boolean?
val LiveCursor.canUseTimerRecording: Boolean? get() = services["canUseTimerRecording"] as Boolean?
val LiveCursor.showQuickRecordingDefaultsCard: Boolean? get() = services["showQuickRecordingDefaultsCard"] as Boolean?
val LiveCursor.showRecordingCenterCard: Boolean? get() = services["showRecordingCenterCard"] as Boolean?
val LiveCursor.showRecordingPlaybackCard: Boolean? get() = services["showRecordingPlaybackCard"] as Boolean?
val LiveCursor.showCategoryRecordingDefaults: Boolean? get() = services["showCategoryRecordingDefaults"] as Boolean?
val LiveCursor.hasRecordingDefaults: Boolean? get() = services["hasRecordingDefaults"] as Boolean?
val LiveCursor.hasCategoryRecordingDefaults: Boolean? get() = services["hasCategoryRecordingDefaults"] as Boolean?
val LiveCursor.rules: Any? get() = services["rules"] as Any?
val LiveCursor.autoQualityMeteredEnabled: Boolean? get() = services["autoQualityMeteredEnabled"] as Boolean?
val LiveCursor.showAutoQualityMeteredAdvanced: Boolean? get() = services["showAutoQualityMeteredAdvanced"] as Boolean?
val LiveCursor.premiereTrackingEnabled: Boolean? get() = services["premiereTrackingEnabled"] as Boolean?
val LiveCursor.onboardingProgramEntryCount: Int? get() = services["onboardingProgramEntryCount"] as Int?
val LiveCursor.onboardingProgramCacheEmpty: Boolean? get() = services["onboardingProgramCacheEmpty"] as Boolean?
val LiveCursor.sourceFailoverAutoSwitchOnHealthError: Boolean? get() = services["sourceFailoverAutoSwitchOnHealthError"] as Boolean?
val LiveCursor.sourceFailoverSwitchCooldownMinutes: Int? get() = services["sourceFailoverSwitchCooldownMinutes"] as Int?
val LiveCursor.speedTestDownloadMbps: Double? get() = services["speedTestDownloadMbps"] as Double?
val LiveCursor.speedTestTransferredBytes: Long? get() = services["speedTestTransferredBytes"] as Long?
val LiveCursor.speedTestTimestamp: String? get() = services["speedTestTimestamp"] as String?
val LiveCursor.speedTestDurationMs: Long? get() = services["speedTestDurationMs"] as Long?
val LiveCursor.speedTestIsMetered: Boolean? get() = services["speedTestIsMetered"] as Boolean?
val LiveCursor.latestVersionName: String? get() = services["latestVersionName"] as String?
val LiveCursor.latestVersionCode: Int? get() = services["latestVersionCode"] as Int?
val LiveCursor.latestVersionTitle: String? get() = services["latestVersionTitle"] as String?
val LiveCursor.releaseNotes: String? get() = services["releaseNotes"] as String?
val LiveCursor.downloadUrl: String? get() = services["downloadUrl"] as String?
val LiveCursor.latestRelease: Any? get() = services["latestRelease"] as Any?
val LiveCursor.lastAutoCheckMillis: Long? get() = services["lastAutoCheckMillis"] as Long?

/** The update card's release as the reducer's snapshot gives it ([available]: newer than this build). */
fun AppUpdateUiModel.copy(
    latestVersionName: String?,
    latestVersionCode: Int?,
    latestVersionTitle: String?,
    releaseNotes: String?,
    downloadUrl: String?,
    latestRelease: Any?,
    available: Boolean,
    lastAutoCheckMillis: Long?,
): AppUpdateUiModel {
    val name = latestVersionName ?: latestVersionTitle
    // A snapshot without a release keeps the card's own release.
    if (name == null) return copy(lastCheckedAt = lastAutoCheckMillis ?: lastCheckedAt)
    return copy(
        latestVersionName = name,
        latestVersionCode = latestVersionCode,
        releaseUrl = (latestRelease as? app.update.GitHubReleaseInfo)?.releaseUrl ?: releaseUrl,
        downloadUrl = downloadUrl ?: this.downloadUrl,
        releaseNotes = releaseNotes ?: this.releaseNotes,
        isUpdateAvailable = available,
        lastCheckedAt = lastAutoCheckMillis ?: lastCheckedAt,
    )
}

