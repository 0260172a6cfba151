package app.ui.update

import app.ui.settings.AppUpdateUiModel
import app.update.AppUpdateDownloadState
import app.update.DownloadStatus

/** The settings' app update card fed from the updater's download state (SettingsStateReducer, index 10). */
object ContentSettingsStore {
    /** [model] with the download's status (a finished download reads as Completed) and the version it holds. */
    fun updateAppUpdate(model: AppUpdateUiModel, state: AppUpdateDownloadState): AppUpdateUiModel = model.copy(
        downloadStatus = if (state.status == DownloadStatus.Downloaded) DownloadStatus.Completed else state.status,
        downloadedVersionName = state.versionName,
    )
}
