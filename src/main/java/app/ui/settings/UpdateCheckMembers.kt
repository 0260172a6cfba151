package app.ui.settings

import app.settings.ContentSettingsRepository
import app.update.GitHubReleaseChecker
import app.update.GitHubReleaseInfo
import com.bririro.domain.model.Result

// What the given release check (RefreshContentJob.kt: ContentSession.checkForUpdate) reads and sets, under its names.

/** Where a release is looked up and downloaded from: the release checker. */
typealias UpdateSource = GitHubReleaseChecker

/** The latest release, as the check asks its checker. */
suspend fun GitHubReleaseChecker.check(): Result<GitHubReleaseInfo> = checkLatestRelease()

/** The release's APK (its download). */
val GitHubReleaseInfo.apkVariant: String? get() = downloadUrl

/** The update card under the name the check reads and sets it by. */
val SettingsUiState.updateInfo: AppUpdateUiModel get() = appUpdate

/** What the card knows of the download (the downloaded version), under the name the check carries it over by. */
val AppUpdateUiModel.downloadedFilePath: String? get() = downloadedVersionName

fun SettingsUiState.copy(
    isLoading: Boolean = this.isLoading,
    statusMessage: String? = this.statusMessage,
    updateInfo: AppUpdateUiModel,
): SettingsUiState = copy(isLoading = isLoading, statusMessage = statusMessage, appUpdate = updateInfo)

/** The release the check found, as the update card shows it. */
fun UpdateUiState(
    versionName: String,
    versionCode: Int?,
    releaseUrl: String,
    apkVariant: String?,
    releaseNotes: String,
    publishedAt: String?,
    isUpdateAvailable: Boolean,
    lastCheckedAt: Long,
    errorMessage: String?,
): AppUpdateUiModel = AppUpdateUiModel(
    latestVersionName = versionName,
    latestVersionCode = versionCode,
    releaseUrl = releaseUrl,
    downloadUrl = apkVariant,
    releaseNotes = releaseNotes,
    publishedAt = publishedAt,
    isUpdateAvailable = isUpdateAvailable,
    lastCheckedAt = lastCheckedAt,
    errorMessage = errorMessage,
)

/** The time of the last check, stored before its result is known. */
suspend fun ContentSettingsRepository.setLastCheckTime(time: Long) = setLastUpdateCheckTime(time)

/** The release found, stored for the card (its page as [downloadUrl], its APK as [apkVariant]). */
suspend fun ContentSettingsRepository.saveReleaseInfo(
    versionName: String,
    downloadUrl: String,
    versionCode: Int?,
    apkVariant: String?,
    releaseNotes: String,
    publishedAt: String?,
) = saveLatestRelease(versionName, downloadUrl, versionCode, apkVariant, releaseNotes, publishedAt)
