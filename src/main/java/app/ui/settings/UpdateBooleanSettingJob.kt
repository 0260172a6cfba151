/*
 * Writes one boolean value to the DataStore from getDataStore2 in a single edit, passing it to
 * SaveBooleanSetting as the transform, and suspends until the edit completes.
 */
package app.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.bririro.app.ui.screens.settings.SettingsViewModel
import app.settings.SaveBooleanSetting
import app.settings.SettingsStore

internal suspend fun UpdateBooleanSettingJob(viewModel: SettingsViewModel, enabled: Boolean) {
    SettingsStore.getDataStore2(viewModel.preferencesRepository.context).edit(SaveBooleanSetting(enabled, null) as suspend (MutablePreferences) -> Unit)
}
