/*
 * Saves the enabled flag into the preferences DataStore.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.data.EnabledPreferenceWriter
import app.settings.dataStore
import com.bririro.app.ui.screens.settings.SettingsViewModel

internal class SettingsSyncCoroutine2(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean
) {
    suspend fun invoke() {
        // edit suspends until the change is written.
        viewModel.repository.context.dataStore.edit(EnabledPreferenceWriter(enabled, null)) }
}
