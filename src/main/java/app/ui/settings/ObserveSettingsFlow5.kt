/*
 * Suspends collecting repository layoutStore, feeding each value to SettingsStateReducer index 5.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

suspend fun observeSettingsFlow5(viewModel: SettingsViewModel,
) {
    viewModel.repository.layoutStore.collect(SettingsStateReducer(viewModel, index = 5))
}
