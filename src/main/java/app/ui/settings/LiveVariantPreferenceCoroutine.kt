/*
 * Passes the chosen mode straight to the view model's preferences repository and suspends until
 * that update call returns.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.LiveVariantPreferenceMode

/** Stores the chosen live variant preference mode. */
internal suspend fun liveVariantPreferenceCoroutine(viewModel: SettingsViewModel, mode: LiveVariantPreferenceMode) {
    viewModel.preferencesRepository.updateLiveVariantPreferenceMode(mode);
}
