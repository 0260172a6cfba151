/*
 * Forwards each emitted settings state to the view model, suspending while collecting.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

internal suspend fun collectSettingsState(viewModel: SettingsViewModel) {
    viewModel.preferencesRepository.settingsState.collect { state -> viewModel.onSettingsStateChanged(state) }
}
