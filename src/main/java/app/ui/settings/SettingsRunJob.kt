package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import app.preferences.settingsStore
import app.storage.editSettings

internal suspend fun runSettingsJob(
    viewModel: SettingsViewModel,
    value: Int
) {
    // The value is written inside editSettings, so it is stored as one edit of the settings store.
    editSettings(settingsStore(viewModel.preferencesRepository.context)) { settings ->
        settings.putValue(value)
    }
}

/** The value runSettingsJob stores: the parental control level (the key ContentSettingsRepository reads it back from). */
internal fun androidx.datastore.preferences.core.MutablePreferences.putValue(value: Int) {
    this[app.settings.SettingsKeys.PARENTAL_CONTROL_LEVEL] = value
}
