/*
 * Saves the force-refresh flag; when true, raises refreshing around longTitle.sync(), whose
 * failures runCatching absorbs so the flag resets.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

internal suspend fun SettingsViewModel.refreshSettings(forceRefresh: Boolean) {
    preferencesRepository.setForceRefresh(forceRefresh)
    if (forceRefresh) {
        refreshing.value = true
        runCatching { longTitle.sync() }
        refreshing.value = false
    }
}
