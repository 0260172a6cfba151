package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.settings.BooleanSettingUpdate
import app.settings.dataStore
import com.bririro.app.ui.screens.settings.SettingsViewModel

/**
 * Writes one boolean setting to the data store through a single edit.
 */
private class SettingsBooleanJob(
    private val model: SettingsViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        model.settingsStore.context.dataStore.edit(BooleanSettingUpdate(enabled))
    }
}
