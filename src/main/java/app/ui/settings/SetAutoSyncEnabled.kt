/*
 * Persists the given boolean in the settings DataStore through the SaveBooleanSettingAction
 * preferences transform.
 */
package app.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings.SaveBooleanSettingAction
import app.settings.SettingsStore
import com.bririro.app.ui.screens.settings.SettingsViewModel

/**
 * edit applies the transform atomically and suspends until the new value has been written to disk.
 */
suspend fun SetAutoSyncEnabled(viewModel: SettingsViewModel, enabled: Boolean) {
    SettingsStore.getDataStore2(viewModel.repository.context).edit(SaveBooleanSettingAction(enabled, null) as suspend (MutablePreferences) -> Unit)
}
