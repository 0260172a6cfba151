/*
 * Persists the chosen AppTimeFormat by applying SetTimeFormatPreference to the preferences in one
 * DataStore edit. Nothing is caught here, so a failed write reaches the caller.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.settings.SettingsStore
import app.settings.SetTimeFormatPreference
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.AppTimeFormat

internal class SetTimeFormatJob(
    private val viewModel: SettingsViewModel,
    private val format: AppTimeFormat,
) {
    suspend operator fun invoke() {
        SettingsStore.getDataStore2(viewModel.repository.context).edit {
            SetTimeFormatPreference(format).invoke(it)
        }
    }
}
