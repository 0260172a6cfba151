/*
 * Suspends collecting repository gridStore, feeding each value to SettingsStateReducer index 7.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

suspend fun observeSettingsFlow7(viewModel: SettingsViewModel,
) {
    viewModel.repository.gridStore.collect(SettingsStateReducer(viewModel, index = 7))
}
