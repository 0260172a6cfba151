/*
 * Works out the update download state from saved preferences and the platform DownloadManager,
 * then stores it in state, passes it to onStateChanged and returns it. With a saved id, the
 * manager's row decides the status, and only that path calls manageDownloadJob. Without an id, or
 * when the row is gone, Downloaded depends on whether the file from apkFileFor exists. A missing
 * file clears the saved version name.
 */
package app.update

import android.app.DownloadManager
import kotlinx.coroutines.flow.first

internal suspend fun AppUpdater.downloadStatus(): AppUpdateDownloadState {
    val downloadId = preferences.downloadId.first()
    val versionName = preferences.downloadVersionName.first()
    // This is null when no version name is saved, so the exists() checks below read as false.
    val verifiedPackage = versionName?.let(::apkFileFor)

    val next = if (downloadId != null) {
        val query = DownloadManager.Query().setFilterById(downloadId)
        downloadManager.query(query).use { cursor ->
            if (cursor.moveToFirst()) {
                val statusIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
                val cursorState = when (cursor.getInt(statusIndex)) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        // The id is dropped, so the next call skips the query and checks for the
                        // file instead.
                        preferences.saveDownloadId(null)
                        AppUpdateDownloadState(
                            status = DownloadStatus.Downloaded,
                            versionName = versionName
                        )
                    }
                    // Only an active download keeps its id in the returned state.
                    DownloadManager.STATUS_PAUSED,
                    DownloadManager.STATUS_PENDING,
                    DownloadManager.STATUS_RUNNING -> AppUpdateDownloadState(
                        status = DownloadStatus.Downloading,
                        versionName = versionName,
                        downloadId = downloadId
                    )
                    else -> {
                        // Any other status, such as STATUS_FAILED, drops the id but keeps the
                        // saved version name.
                        preferences.saveDownloadId(null)
                        AppUpdateDownloadState(status = DownloadStatus.Failed, versionName = versionName)
                    }
                }
                // Only a state read from the download manager drives the download job.
                state.value = cursorState
                manageDownloadJob(cursorState)
                onStateChanged(cursorState)
                // Returning here skips the shared publish at the end, so the cursor state is
                // published only once.
                return cursorState
            } else {
                // The manager has no row for this id, so the id is dropped and the file decides
                // the outcome.
                preferences.saveDownloadId(null)
                if (versionName != null && verifiedPackage?.exists() == true) {
                    AppUpdateDownloadState(status = DownloadStatus.Downloaded, versionName = versionName)
                } else {
                    // Without the file, the saved version name is stale and is cleared as well.
                    preferences.saveDownloadVersionName(null)
                    AppUpdateDownloadState(status = DownloadStatus.Failed)
                }
            }
        }
    } else if (versionName != null && verifiedPackage?.exists() == true) {
        AppUpdateDownloadState(status = DownloadStatus.Downloaded, versionName = versionName)
    } else {
        if (versionName != null) {
            preferences.saveDownloadVersionName(null)
        }
        AppUpdateDownloadState()
    }

    // These paths don't call manageDownloadJob.
    state.value = next
    onStateChanged(next)
    return next
}
