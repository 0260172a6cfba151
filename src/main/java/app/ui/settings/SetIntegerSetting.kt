/*
 * Forwards the nullable value unchanged to the repository's saveBufferSize.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

suspend fun setIntegerSetting(viewModel: SettingsViewModel,
    value: Int?,
) {
    viewModel.repository.saveBufferSize(value)
}
