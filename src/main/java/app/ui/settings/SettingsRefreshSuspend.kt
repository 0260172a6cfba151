/*
 * Suspending helper that hands a flag to the view model's settings repository.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

internal suspend fun updateSettingFlag(viewModel: SettingsViewModel, enabled: Boolean) {
    viewModel.settingsRepository.updateSetting(enabled)
}
