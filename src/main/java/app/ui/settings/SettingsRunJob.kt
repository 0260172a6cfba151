package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import preferences.settingsStore
import storage.editSettings

internal suspend fun runSettingsJob(
    viewModel: SettingsViewModel,
    value: Int
) {
    // The value is written inside editSettings, so it is stored as one edit of the settings store.
    editSettings(settingsStore(viewModel.preferencesRepository.context)) { settings ->
        settings.putValue(value)
    }
}
