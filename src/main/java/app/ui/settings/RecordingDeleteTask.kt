/*
 * Saves a long setting built from a recording id into the settings DataStore. run takes the
 * context from the view model's preferences repository and applies a SaveLongSettingBAction inside
 * DataStore's edit transaction.
 */
package app.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.bririro.app.ui.screens.settings.SettingsViewModel
import app.settings.SaveLongSettingBAction
import app.settings.SettingsStore

class ContentSettingsManagerRepositoryImplToggleIncognitoModeManager(
    private val viewModel: SettingsViewModel,
    private val recordingId: Long
) {

    suspend fun run() {
        val delegate = viewModel.preferencesRepository
        val act = SaveLongSettingBAction(recordingId, null) as suspend (MutablePreferences) -> Unit
        SettingsStore.getDataStore2(delegate.context).edit(act)
    }
}
