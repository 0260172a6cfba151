package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.settings.ApplyStringSetting
import app.settings.getDataStore2
import com.bririro.app.ui.screens.settings.SettingsViewModel

/**
 * Writes the string setting to the preferences DataStore.
 */
suspend fun SettingsViewModel.applySettingString(value: String) {
    // edit applies the transform atomically and suspends until the new value is written to disk.
    repository.context.getDataStore2().edit(ApplyStringSetting(value))
}
