/*
 * Writes one integer value to the DataStore from getDataStore2 in a single edit, passing it to
 * SaveClampedIntSetting as the transform, and suspends until the edit is persisted.
 */
package app.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.bririro.app.ui.screens.settings.SettingsViewModel
import app.settings.SaveClampedIntSetting
import app.settings.SettingsStore

internal suspend fun ApplyIntSettingJob(viewModel: SettingsViewModel, settingKey: Int) {
    SettingsStore.getDataStore2(viewModel.preferencesRepository.context).edit(SaveClampedIntSetting(settingKey, null) as suspend (MutablePreferences) -> Unit)
}
