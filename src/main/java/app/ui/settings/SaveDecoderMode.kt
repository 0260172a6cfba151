package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.DecoderMode

/**
 * Writes the decoder mode straight to the content settings repository with no UI state change.
 */
suspend fun saveDecoderMode(viewModel: SettingsViewModel, mode: DecoderMode) {
    val contentSettingsRepository = viewModel.contentSettingsRepository
    contentSettingsRepository.setDecoderMode(mode)
}
