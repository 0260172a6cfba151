/*
 * Saves a custom user-agent string into the settings DataStore through a CustomUserAgentUpdate
 * edit, and adds a view-model extension that starts this write.
 */
package app.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings.CustomUserAgentUpdate
import app.settings.dataStore
import com.bririro.app.ui.screens.settings.SettingsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class SettingsStringJob(
    private val model: SettingsViewModel,
    private val value: String,
) {
    suspend fun run() {
        // The update is cast to the lambda type edit takes, with null as its second argument.
        model.settingsStore.context.dataStore.edit(CustomUserAgentUpdate(value, null) as suspend (MutablePreferences) -> Unit)
    }
}

/** ProviderControls' user-agent row (stored trimmed). */
fun SettingsViewModel.setCustomUserAgent(value: String) {
    // The write is launched in viewModelScope, so this returns before the value is stored.
    viewModelScope.launch { SettingsStringJob(this@setCustomUserAgent, value).run() }
}
