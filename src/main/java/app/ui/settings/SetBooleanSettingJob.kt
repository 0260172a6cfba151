/*
 * Writes one boolean setting to the DataStore from SettingsStore.getDataStore2 by applying
 * SetBooleanPreference to the preferences in a single suspending edit.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.settings.SettingsStore
import app.settings.SetBooleanPreference
import com.bririro.app.ui.screens.settings.SettingsViewModel

internal class SetBooleanSettingJob(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        SettingsStore.getDataStore2(viewModel.repository.context).edit {
            SetBooleanPreference(enabled).invoke(it)
        }
    }
}
