/*
 * Saves the confirm-exit-on-back flag into the settings DataStore, and adds a view-model extension
 * that launches this write.
 */
package app.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings.ConfirmExitOnBackUpdate
import app.settings.dataStore
import com.bririro.app.ui.screens.settings.SettingsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class SettingsRefreshJob(
    private val model: SettingsViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        // The update is cast to the suspend (MutablePreferences) -> Unit type that edit takes.
        model.settingsStore.context.dataStore.edit(
            ConfirmExitOnBackUpdate(enabled, null) as suspend (MutablePreferences) -> Unit,
        )
    }
}

/** ProviderControls' "Confirm exit on second BACK" switch. */
fun SettingsViewModel.setConfirmExitOnBack(enabled: Boolean) {
    // The write runs in viewModelScope, so the caller returns at once and the write is cancelled
    // if the view model is cleared.
    viewModelScope.launch { SettingsRefreshJob(this@setConfirmExitOnBack, enabled).run() }
}
