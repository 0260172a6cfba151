/*
 * Passes a possibly null integer to the settings store's saveBrightness, unchanged.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

private class SettingsIntegerJob(
    private val model: SettingsViewModel,
    private val value: Int?,
) {
    suspend fun run() {
        model.settingsStore.saveBrightness(value)
    }
}
