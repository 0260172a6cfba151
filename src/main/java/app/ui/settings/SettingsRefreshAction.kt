/*
 * Stores forceRefresh as the settingsv_block_guided_setup_pref flag in the DataStore reached
 * through the view model's repository context. run suspends until DataStore has committed the
 * edit.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.settings.SettingsStore
import com.bririro.app.ui.screens.settings.SettingsViewModel

class SettingsRefreshAction(private val viewModel: SettingsViewModel, private val forceRefresh: Boolean) {
    suspend fun run() {
        SettingsStore.getDataStore2(viewModel.repository.context).edit { preferences ->
            preferences[SettingsFlagsKt.settingsv_block_guided_setup_pref] = forceRefresh
        }
    }
}
