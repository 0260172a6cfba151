/*
 * Saves one boolean through SetOtherBooleanPreference in a DataStore edit and suspends until the
 * edit is written. Exceptions from the edit propagate to the caller.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.settings.SettingsStore
import app.settings.SetOtherBooleanPreference
import com.bririro.app.ui.screens.settings.SettingsViewModel

internal class SetOtherBooleanSettingJob(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        SettingsStore.getDataStore2(viewModel.repository.context).edit {
            SetOtherBooleanPreference(enabled).invoke(it)
        }
    }
}
