/*
 * Copies values from many flows into the settings screen's uiState, one SettingsStateUpdater per
 * flow, with sourceIndex fixing how each emitted value is cast and which fields it overwrites.
 * Index 0 maps a large snapshot onto most fields and derives update availability and the
 * speed-test model. Index 9 writes nothing and only decides whether to start an update check.
 * Every index outside 0 to 14 is read as a nullable premiere snapshot. All writes go through
 * MutableStateFlow.update, whose retrying compare-and-set keeps one collector's fields from
 * erasing another's.
 */
package app.ui.settings

import androidx.lifecycle.viewModelScope
import app.data.ContentSettingsSnapshot
import app.ui.update.ContentSettingsStore
import app.update.AppUpdateDownloadState
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.RecordingStorageState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SettingsStateUpdater(
    private val source: SettingsViewModel,
    private val sourceIndex: Int
) : FlowCollector<Any?> {
    /**
     * Captured once at construction, so every branch writes to the flow object source.uiState held
     * at that moment.
     */
    private val uiState = source.uiState

    /**
     * Called once per emitted value. Most casts throw ClassCastException when the bound flow emits
     * another type, but the List and Map casts check only the outer type, so wrong elements
     * surface only where they are read.
     */
    override suspend fun emit(value: Any?) {
        when (sourceIndex) {
            0 -> {
                // Cast once outside the update lambda, which update may rerun when another
                // collector writes at the same time.
                val snapshot = value as LiveCursor
                uiState.update { state ->
                    val latestVersionName = snapshot.latestVersionName
                    // Example: code 10041 with name 1.0.39 is available through the code test;
                    // code 10040 or null with name 1.0.41 falls to the name test, 41 beats 40, so
                    // it is available; a null name is never available, whatever the code.
                    val latestVersionCode = snapshot.latestVersionCode
                    // A remote build counts as newer by version code above 10040, otherwise by its version name.
                    val isAppUpdateAvailable =
                        latestVersionName != null && ((latestVersionCode != null && latestVersionCode > 10040) || versionCompare(
                            latestVersionName,
                            "DuckTV 1.0.40"
                        ) > 0)

                    // The speed-test model exists only when a download rate is present; missing
                    // bytes become 0 and a missing timestamp "UNKNOWN", while duration and the
                    // metered flag pass through, nulls included.
                    val speedTest = snapshot.speedTestDownloadMbps?.let { downloadMbps ->
                        InternetSpeedTestUiModel(
                            downloadMbps = downloadMbps,
                            transferredBytes = snapshot.speedTestTransferredBytes ?: 0L,
                            timestamp = snapshot.speedTestTimestamp ?: "UNKNOWN",
                            durationMs = snapshot.speedTestDurationMs,
                            isMetered = snapshot.speedTestIsMetered
                        )
                    }

                    // Only the named fields are replaced; fields owned by other indices keep their
                    // values, and appUpdate is copied rather than rebuilt, so download state
                    // written by index 10 survives.
                    state.copy(
                        vaultLocked = snapshot.vaultLocked,
                        vaultPinLength = snapshot.vaultPinLength,
                        tmdbConfigured = snapshot.tmdbConfigured,
                        ftsSourceCount = snapshot.ftsSourceCount,
                        ftsItemCount = snapshot.ftsItemCount,
                        ftsReady = snapshot.ftsReady,
                        ftsCoverageReady = snapshot.ftsCoverageReady,
                        providerUniqueEpisodesReady = snapshot.providerUniqueEpisodesReady,
                        localExactMetadataReady = snapshot.localExactMetadataReady,
                        ftsCurrentSourceState = snapshot.ftsCurrentSourceState,
                        ftsHistorySourceState = snapshot.ftsHistorySourceState,
                        ftsProgramState = snapshot.ftsProgramState,
                        onboardingProgramEntriesReady = snapshot.onboardingProgramEntriesReady,
                        providerUniqueEpisodesProgress = snapshot.providerUniqueEpisodesProgress,
                        ftsCurrentOperationKind = snapshot.ftsCurrentOperationKind,
                        ftsHistoryOperationKind = snapshot.ftsHistoryOperationKind,
                        ftsHistoryOperationIsManual = snapshot.ftsHistoryOperationIsManual,
                        premiereAlertQuietWindowEnabled = snapshot.premiereAlertQuietWindowEnabled,
                        premiereAlertQuietWindowHours = snapshot.premiereAlertQuietWindowHours,
                        premiereAlertDigestEnabled = snapshot.premiereAlertDigestEnabled,
                        premiereAlertDigestDays = snapshot.premiereAlertDigestDays,
                        tmdbProgress = snapshot.tmdbProgress,
                        tmdbStatusMessage = snapshot.tmdbStatusMessage,
                        tmdbStatusIsError = snapshot.tmdbStatusIsError,
                        isTraktAuthenticating = snapshot.isTraktAuthenticating,
                        isTraktSyncing = snapshot.isTraktSyncing,
                        isTraktScrobbling = snapshot.isTraktScrobbling,
                        internetSpeedTestState = speedTest,
                        internetSpeedDecision = snapshot.internetSpeedDecision,
                        internetSpeedDecisionReason = snapshot.internetSpeedDecisionReason,
                        autoQualitySettings = snapshot.autoQualitySettings,
                        vodCleanupDryRunResult = snapshot.vodCleanupDryRunResult,
                        vodCleanupConfirmedSnapshot = snapshot.vodCleanupConfirmedSnapshot,
                        playbackStats = snapshot.playbackStats,
                        isPlaybackMetricsCollecting = snapshot.isPlaybackMetricsCollecting,
                        isVodCleanupScanning = snapshot.isVodCleanupScanning,
                        isVodCleanupExecuting = snapshot.isVodCleanupExecuting,
                        isPlaybackStatsLoading = snapshot.isPlaybackStatsLoading,
                        isAutoQualityLoading = snapshot.isAutoQualityLoading,
                        recordingCapabilityMode = snapshot.recordingCapabilityMode,
                        recordingStorageReady = snapshot.recordingStorageReady,
                        activeRecordings = snapshot.activeRecordings,
                        plannedRecordings = snapshot.plannedRecordings,
                        category = snapshot.category,
                        canRecordDirectly = snapshot.canRecordDirectly,
                        canTimeshift = snapshot.canTimeshift,
                        canUseTimerRecording = snapshot.canUseTimerRecording,
                        showQuickRecordingDefaultsCard = snapshot.showQuickRecordingDefaultsCard,
                        showRecordingCenterCard = snapshot.showRecordingCenterCard,
                        showRecordingPlaybackCard = snapshot.showRecordingPlaybackCard,
                        showCategoryRecordingDefaults = snapshot.showCategoryRecordingDefaults,
                        hasRecordingDefaults = snapshot.hasRecordingDefaults,
                        hasCategoryRecordingDefaults = snapshot.hasCategoryRecordingDefaults,
                        rules = snapshot.rules,
                        autoQualityMeteredEnabled = snapshot.autoQualityMeteredEnabled,
                        showAutoQualityMeteredAdvanced = snapshot.showAutoQualityMeteredAdvanced,
                        premiereTrackingEnabled = snapshot.premiereTrackingEnabled,
                        onboardingProgramEntryCount = snapshot.onboardingProgramEntryCount,
                        onboardingProgramCacheEmpty = snapshot.onboardingProgramCacheEmpty,
                        sourceFailoverAutoSwitchOnHealthError = snapshot.sourceFailoverAutoSwitchOnHealthError,
                        sourceFailoverSwitchCooldownMinutes = snapshot.sourceFailoverSwitchCooldownMinutes,
                        appUpdate = state.appUpdate.copy(
                            latestVersionName = latestVersionName,
                            latestVersionCode = latestVersionCode,
                            latestVersionTitle = snapshot.latestVersionTitle,
                            releaseNotes = snapshot.releaseNotes,
                            downloadUrl = snapshot.downloadUrl,
                            latestRelease = snapshot.latestRelease,
                            available = isAppUpdateAvailable,
                            lastAutoCheckMillis = snapshot.lastAutoCheckMillis
                        )
                    )
                }
            }

            1 -> {
                // Name and value change together in a single update.
                val filter = value as LiveFilter
                uiState.update { it.copy(liveFilterName = filter.name, liveFilterValue = filter.value) }
            }
            // The list replaces the old one outright; its element type isn't verified by the cast.
            2 -> uiState.update { it.copy(epgUrls = value as List<String>) }
            // sortedWith returns a new sorted list, so the emitted list is left untouched and only
            // the sorted copy is stored.
            3 -> uiState.update { it.copy(favoriteCategoryIds = (value as List<*>).sortedWith(PriorityComparator(5))) }
            4 -> uiState.update { it.copy(recordingStorageState = value as RecordingStorageState) }
            5 -> uiState.update { it.copy(isOnDeviceAiAdvancedVisible = value as Boolean) }
            // Any Number is accepted and toInt truncates it, so a Double of 42.9 is stored as 42.
            6 -> uiState.update { it.copy(ftsImportProgressLabel = (value as Number).toInt()) }
            7 -> uiState.update { it.copy(ftsCoverageProgressLabel = (value as Number).toInt()) }
            8 -> uiState.update { it.copy(tmdbGenres = value as List<TmdbGenre>) }
            9 -> {
                // This index only may start work; it never writes uiState.
                val (autoCheckEnabled, lastCheckMillis, isSilentOnFailure) = value as Triple<Boolean, Long?, Boolean>
                // A null last-check time counts as overdue; otherwise the gap must reach
                // 86,400,000 ms, so a check 23 hours ago is skipped and one 24 hours ago runs
                // again.
                if (autoCheckEnabled) {
                    // Automatic checks run at most once a day.
                    if (lastCheckMillis == null || System.currentTimeMillis() - lastCheckMillis >= 24 * 60 * 60 * 1000L) {
                        // The checker gets the view model's isRemoteVersionNewer reference, not
                        // versionCompare below, for its own comparison.
                        source.updateChecker.checkForUpdate(
                            source.viewModelScope,
                            false,
                            source::isRemoteVersionNewer,
                            isSilentOnFailure
                        )
                    }
                }
            }

            10 -> uiState.update {
                // Merging the download state into the current appUpdate is left to
                // ContentSettingsStore.updateAppUpdate; index 0 also copies appUpdate, so both
                // indices build on the same object.
                it.copy(appUpdate = ContentSettingsStore.updateAppUpdate(it.appUpdate, value as AppUpdateDownloadState))
            }

            11 -> uiState.update { it.copy(providers = value as List<*>) }
            12 -> uiState.update { it.copy(sourceFailoverPreferPreviewMatch = value as List<SyncSchedule>) }
            // A null emission clears the active live source.
            13 -> uiState.update { it.copy(activeLiveSource = value as ActiveLiveSource?) }
            // A null emission clears the stored statuses.
            14 -> uiState.update { it.copy(liveSourceStatuses = value as Map<*, *>?) }
            else -> {
                // Any index not in 0 to 14, negatives included, lands here; a null snapshot sets
                // trackedPremieres to null, otherwise each field is copied one for one into a
                // ContentSettingsRecord.
                val snapshot = value as ContentSettingsSnapshot?
                uiState.update {
                    it.copy(
                        trackedPremieres = snapshot?.let { contentSnapshot ->
                            ContentSettingsRecord(
                                id = contentSnapshot.id,
                                contentId = contentSnapshot.contentId,
                                contentType = contentSnapshot.contentType,
                                title = contentSnapshot.title,
                                premiereDate = contentSnapshot.premiereDate,
                                sourceId = contentSnapshot.sourceId,
                                externalId = contentSnapshot.externalId,
                                seasonNumber = contentSnapshot.seasonNumber,
                                episodeNumber = contentSnapshot.episodeNumber,
                                episodeTitle = contentSnapshot.episodeTitle,
                                posterUrl = contentSnapshot.posterUrl,
                                backdropUrl = contentSnapshot.backdropUrl,
                                watchlistInfo = contentSnapshot.watchlistInfo,
                                notificationsEnabled = contentSnapshot.notificationsEnabled,
                                storyReminderEnabled = contentSnapshot.storyReminderEnabled,
                                storyReminderAllowed = contentSnapshot.storyReminderAllowed,
                                storyReminderFrequencyHours = contentSnapshot.storyReminderFrequencyHours
                            )
                        }
                    )
                }
            }
        }
    }
}

// Compares version names part by part; missing or non-numeric parts count as 0.
private fun versionCompare(left: String, right: String): Int {
    // The prefix is dropped only when present, then the rest is split on dots, so the reference
    // name yields parts 1, 0 and 40.
    val leftParts = left.removePrefix("DuckTV ").split(*charArrayOf('.'))
    val rightParts = right.removePrefix("DuckTV ").split(*charArrayOf('.'))
    // Looping to the longer length pads the shorter side with zeros, so 1.0 equals 1.0.0 and 1.1
    // beats 1.0.9.
    val max = maxOf(leftParts.size, rightParts.size)
    for (index in 0 until max) {
        // A part like 40-beta reads as 0, so 1.0.40-beta sorts below 1.0.1.
        val leftPart = leftParts.getOrNull(index)?.toIntOrNull() ?: 0
        val rightPart = rightParts.getOrNull(index)?.toIntOrNull() ?: 0
        // The first differing part decides the sign of the result.
        if (leftPart != rightPart) {
            return leftPart.compareTo(rightPart)
        }
    }
    // Every part matched after padding, as for 1.0.40 against 1.0.40.0.
    return 0
}
