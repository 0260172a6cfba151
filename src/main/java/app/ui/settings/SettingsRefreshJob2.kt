package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

/**
 * Only asks the app updater to check its state; no other settings are refreshed.
 */
internal suspend fun SettingsRefreshJob2(settingsViewModel: SettingsViewModel) {
    settingsViewModel.appUpdater.checkState()
}

/** The same check under the name the download poll (PollDownloadingJob) calls it by. */
internal suspend fun RefreshDownloadProgressJob(settingsViewModel: SettingsViewModel) = SettingsRefreshJob2(settingsViewModel)
