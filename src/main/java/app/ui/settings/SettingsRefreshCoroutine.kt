/*
 * Stores the refresh-enabled flag from the settings screen through the view model's content
 * settings.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

internal class SettingsRefreshCoroutine(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        viewModel.contentSettings.setRefreshEnabled(enabled)
    }
}
