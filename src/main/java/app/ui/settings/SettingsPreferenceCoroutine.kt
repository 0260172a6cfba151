/*
 * Hands the given integer to the preferences repository and suspends until the update returns.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

/** Stores the given integer setting. */
internal suspend fun settingsPreferenceCoroutine(index: Int, viewModel: SettingsViewModel) {
    viewModel.preferencesRepository.updateSettingsPreference(index);
}
