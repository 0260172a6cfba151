/*
 * Negates the current enabled value from uiState and hands it to toggleFlagBlock, run through
 * withContext with the settings DataStore.
 */
package app.ui.settings

import app.settings.SettingsStore
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.withContext

suspend fun toggleSettingFlag(viewModel: SettingsViewModel,
) {
    val enabled = !viewModel.uiState.value.enabled
    val store = viewModel.repository
    withContext(SettingsStore.getDataStore2(store.context), toggleFlagBlock(enabled))
}
