package app.ui.settings

import app.update.DownloadStatus

// --- UI State ---
data class AppUpdateUiModel(
    val latestVersionName: String? = null,
    val latestVersionCode: Int? = null,
    val releaseUrl: String? = null,
    val downloadUrl: String? = null,
    val releaseNotes: String = "",
    val publishedAt: String? = null,
    val isUpdateAvailable: Boolean = false,
    val lastCheckedAt: Long? = null,
    val errorMessage: String? = null,
    val downloadStatus: DownloadStatus = DownloadStatus.Idle,
    val downloadedVersionName: String? = null
)
