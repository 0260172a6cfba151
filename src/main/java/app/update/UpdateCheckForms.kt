package app.update

import app.ui.settings.AppUpdateUiModel
import app.ui.update.ContentSettingsStore

// The update card's download state in the forms the given release check (app/ui/settings/RefreshContentJob.kt) uses.

/** A download's state as the release check carries it over: its status and what it downloaded (the card's downloaded version). */
fun AppUpdateDownloadState(status: DownloadStatus, downloadedFilePath: String?): AppUpdateDownloadState =
    AppUpdateDownloadState(status = status, versionName = downloadedFilePath)

/** The card with [state]'s download shown on it. */
fun AppUpdateUiModel.withDownloadState(state: AppUpdateDownloadState): AppUpdateUiModel = ContentSettingsStore.updateAppUpdate(this, state)
