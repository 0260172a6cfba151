/*
 * Writes the given index under the last-index preferences key in the settings DataStore, reached
 * through the view model's settings store context.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import com.bririro.app.ui.screens.settings.SettingsViewModel

import app.settings.settingsDataStore
import app.settings.SettingsKeys

internal suspend fun applySettingsIndex(
    viewModel: SettingsViewModel,
    index: Int
) {
    viewModel.settingsStore.context.settingsDataStore.edit { prefs ->
        prefs[SettingsKeys.SETTINGS_LAST_INDEX] = index
    }
}
