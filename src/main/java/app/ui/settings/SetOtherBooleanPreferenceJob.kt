/*
 * Persists the flag with saveOtherBooleanPreference and suspends until that repository call
 * returns.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

internal suspend fun SettingsViewModel.setOtherBooleanPreference(enabled: Boolean) {
    preferencesRepository.saveOtherBooleanPreference(enabled)
}
