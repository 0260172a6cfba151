/*
 * Stores the given string with storeEncryptedPin, clears the parental session, then posts the
 * PIN-updated message to the UI state.
 */
package app.ui.settings

import com.bririro.app.R
import com.bririro.app.ui.screens.settings.SettingsViewModel

internal suspend fun UpdateSettingsStringJob(viewModel: SettingsViewModel, url: String) {
    viewModel.preferencesRepository.storeEncryptedPin(url)
    viewModel.parentalSession.clear(null)
    // The loop retries on a concurrent state change, so the message is not lost.
    do {
        val value = viewModel.uiState.value
    } while (!viewModel.uiState.compareAndSet(value, value.copy(
        userMessage = viewModel.application.getString(R.string.settings_parental_pin_updated)
    )))
}
