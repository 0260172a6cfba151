/*
 * Writes the given flag through saveBooleanPreference, suspending until that repository call
 * returns.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

internal suspend fun SettingsViewModel.setBooleanPreference(enabled: Boolean) {
    preferencesRepository.saveBooleanPreference(enabled)
}
