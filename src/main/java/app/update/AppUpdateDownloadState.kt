/*
 * Holds an update download's status, version name and download id; the defaults mean idle with
 * nothing recorded.
 */
package app.update

data class AppUpdateDownloadState(
    val status: DownloadStatus = DownloadStatus.Idle,
    val versionName: String? = null,
    val downloadId: Long? = null
)
