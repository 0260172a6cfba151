/*
 * Writes the scale float to the settingsv_pref_translation_z preference in the DataStore from the
 * repository context. It suspends until DataStore commits the change.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.settings.SettingsStore
import com.bririro.app.ui.screens.settings.SettingsViewModel

class SettingsScaleAction(private val viewModel: SettingsViewModel, private val scale: Float) {
    suspend fun run() {
        SettingsStore.getDataStore2(viewModel.repository.context).edit { preferences ->
            preferences[SettingsFlagsKt.settingsv_pref_translation_z] = scale
        }
    }
}
