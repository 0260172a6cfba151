/*
 * Forwards the chosen sync mode to the content settings repository.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

suspend fun ApplySyncMode(viewModel: SettingsViewModel, mode: Int) {
    viewModel.contentSettingsRepository.applySyncMode(mode)
}
