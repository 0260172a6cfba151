/*
 * Persists the given boolean in the settings DataStore through the SaveBooleanSettingBAction
 * preferences transform.
 */
package app.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings.SaveBooleanSettingBAction
import app.settings.SettingsStore
import com.bririro.app.ui.screens.settings.SettingsViewModel

/**
 * The caller resumes only after DataStore has run the transform and stored the resulting
 * preferences.
 */
suspend fun SetAutoUpdateEnabled(model: SettingsViewModel, enabled: Boolean) {
    SettingsStore.getDataStore2(model.repository.context).edit(SaveBooleanSettingBAction(enabled, null) as suspend (MutablePreferences) -> Unit)
}
