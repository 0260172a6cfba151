/*
 * Suspends collecting repository gridFlow, feeding each value to SettingsStateReducer index 6.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

suspend fun observeSettingsFlow6(viewModel: SettingsViewModel,
) {
    viewModel.repository.gridFlow.collect(SettingsStateReducer(viewModel, index = 6))
}
