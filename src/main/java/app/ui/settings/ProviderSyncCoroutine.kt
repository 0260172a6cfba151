/*
 * Writes the enabled flag into the settings DataStore of the repository's context through
 * SettingsWriteBlock; run must be called from a coroutine.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import app.settings.SettingsStore
import app.data.SettingsWriteBlock
import androidx.datastore.preferences.core.edit

class ProviderSyncCoroutine(
    val viewModel: SettingsViewModel,
    val enabled: Boolean,
) {
    suspend fun run() {
        SettingsStore.getDataStore(viewModel.contentSettingsRepository.context).edit(SettingsWriteBlock(enabled))
    }
}
