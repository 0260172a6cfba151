package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

/**
 * Writes the sync setting; the suspend call lets the store do its write.
 */
internal class SettingsSyncCoroutine(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        viewModel.contentSettings.setSyncEnabled(enabled)
    }
}
