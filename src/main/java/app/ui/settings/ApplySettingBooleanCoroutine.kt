package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.settings.ApplyBooleanSetting
import app.settings.getDataStore2
import com.bririro.app.ui.screens.settings.SettingsViewModel

/**
 * Writes the boolean setting to the preferences DataStore.
 */
suspend fun SettingsViewModel.applySettingBoolean(enabled: Boolean) {
    // edit applies the transform atomically and suspends until the new value is written to disk.
    repository.context.getDataStore2().edit(ApplyBooleanSetting(enabled))
}
