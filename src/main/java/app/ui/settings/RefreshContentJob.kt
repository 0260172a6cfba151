/*
 * Checks for a newer app release and reflects the result in the settings UI state. The check time
 * is saved before the checker runs. The result is then matched as error, loading or success, and
 * each branch clears both isLoading and updateCheckInProgress. On success the release details are
 * persisted and compared through the caller-supplied isNewerVersion. They are merged into
 * updateInfo while the earlier download status and file path are kept, and a download may then
 * start through startUpdateDownload.
 */
package app.ui.settings

import com.bririro.app.R
import com.bririro.domain.model.Result
import app.update.AppUpdateDownloadState
import app.update.DownloadStatus
import app.update.withDownloadState
import kotlinx.coroutines.flow.update

/**
 * showStatus decides whether statusMessage is overwritten with the error or version text, while
 * autoDownload matters only when the release is newer.
 */
internal suspend fun ContentSession.checkForUpdate(
    isNewerVersion: (Int?, String) -> Boolean,
    autoDownload: Boolean,
    updateSource: UpdateSource,
    showStatus: Boolean,
) {
    val now = System.currentTimeMillis()
    // Clears any earlier error so a stale message is not shown while this check runs.
    _uiState.update { it.copy(isLoading = true, updateInfo = it.updateInfo.copy(errorMessage = null)) }
    // Stored before checking, so a failed or still-loading check also counts as the last check
    // time.
    preferencesRepository.setLastCheckTime(now)
    when (val result = latestReleaseChecker.check()) {
        is Result.Error -> {
            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    statusMessage = if (showStatus) result.message else state.statusMessage,
                    updateInfo = state.updateInfo.copy(lastCheckedAt = now, errorMessage = result.message),
                )
            }
            updateCheckInProgress = false
        }

        // Loading leaves lastCheckedAt and errorMessage as they were and only turns off isLoading.
        Result.Loading -> {
            _uiState.update { it.copy(isLoading = false) }
            updateCheckInProgress = false
        }

        is Result.Success -> {
            val release = result.data
            preferencesRepository.saveReleaseInfo(
                versionName = release.versionName,
                downloadUrl = release.releaseUrl,
                versionCode = release.versionCode,
                apkVariant = release.apkVariant,
                releaseNotes = release.releaseNotes,
                publishedAt = release.publishedAt,
            )

            // The comparison is left to the caller, and because versionCode may be null the
            // version name is passed as well.
            val isNewer = isNewerVersion(release.versionCode, release.versionName)

            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    statusMessage = if (showStatus) {
                        if (isNewer) {
                            application.getString(R.string.update_on_github_version_available, release.versionName)
                        } else {
                            application.getString(R.string.update_on_github_already_latest)
                        }
                    } else {
                        state.statusMessage
                    },
                    // keep the download progress already known for the previous update info
                    updateInfo = UpdateUiState(
                        versionName = release.versionName,
                        versionCode = release.versionCode,
                        releaseUrl = release.releaseUrl,
                        apkVariant = release.apkVariant,
                        releaseNotes = release.releaseNotes,
                        publishedAt = release.publishedAt,
                        isUpdateAvailable = isNewer,
                        lastCheckedAt = now,
                        errorMessage = null,
                    ).withDownloadState(
                        AppUpdateDownloadState(
                            status = state.updateInfo.downloadStatus,
                            downloadedFilePath = state.updateInfo.downloadedFilePath,
                        ),
                    ),
                )
            }
            // Runs before downloadState is read below, so the status check sees the state as it
            // stands after this call.
            appUpdater.checkState()
            if (autoDownload && isNewer) {
                val status = appUpdater.downloadState.value.status
                // A download is not started when one is already running or finished, and any other
                // status starts one with updateSource.
                if (status != DownloadStatus.Downloading && status != DownloadStatus.Downloaded) {
                    startUpdateDownload(updateSource)
                }
            }
            updateCheckInProgress = false
        }
    }
}
