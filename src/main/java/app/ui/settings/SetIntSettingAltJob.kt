/*
 * Stores one integer setting by running SetIntPreferenceAlt on the preferences inside a DataStore
 * edit, so the call suspends until the write is committed.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.settings.SettingsStore
import app.settings.SetIntPreferenceAlt
import com.bririro.app.ui.screens.settings.SettingsViewModel

internal class SetIntSettingAltJob(
    private val value: Int,
    private val viewModel: SettingsViewModel,
) {
    suspend operator fun invoke() {
        SettingsStore.getDataStore2(viewModel.repository.context).edit {
            SetIntPreferenceAlt(value).invoke(it)
        }
    }
}
