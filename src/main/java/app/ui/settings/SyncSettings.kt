package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

/** Applies the refresh settings edit, then clears the cache. */
suspend fun SyncSettings(viewModel: SettingsViewModel) {
    viewModel.contentSettingsRepository.applyRefreshSettings()
    // Runs only after the refresh settings have been applied.
    viewModel.contentSettingsRepository.clearCache()
}
