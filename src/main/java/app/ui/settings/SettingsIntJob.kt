/*
 * Stores an integer setting by editing the settings DataStore with a DefaultIdleStandbyTimerUpdate
 * built from the value.
 */
package app.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings.DefaultIdleStandbyTimerUpdate
import app.settings.dataStore
import com.bririro.app.ui.screens.settings.SettingsViewModel

private class SettingsIntJob(
    private val model: SettingsViewModel,
    private val value: Int,
) {
    suspend fun run() {
        // The update is cast to the suspend (MutablePreferences) -> Unit type that edit takes,
        // with null as its second argument.
        model.settingsStore.context.dataStore.edit(DefaultIdleStandbyTimerUpdate(value, null) as suspend (MutablePreferences) -> Unit)
    }
}
