/*
 * Saves forceRefresh as the settingsv_trace_dpad_key_default flag in the same DataStore, reached
 * through the view model's repository context. run suspends until that edit is committed.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.settings.SettingsStore
import com.bririro.app.ui.screens.settings.SettingsViewModel

class SettingsReloadAction(private val viewModel: SettingsViewModel, private val forceRefresh: Boolean) {
    suspend fun run() {
        SettingsStore.getDataStore2(viewModel.repository.context).edit { preferences ->
            preferences[SettingsFlagsKt.settingsv_trace_dpad_key_default] = forceRefresh
        }
    }
}
