/*
 * Forwards the auto-sync on/off choice to the content settings repository.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

suspend fun SetSyncEnabled(viewModel: SettingsViewModel, enabled: Boolean) {
    viewModel.contentSettingsRepository.applyAutoSync(enabled)
}
