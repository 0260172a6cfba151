/*
 * Saves the chosen grouped-channel label mode by passing the DataStore from the repository context
 * and a SaveChannelLabelModeAction for that mode to withContext.
 */
package app.ui.settings

import app.settings.SaveChannelLabelModeAction
import app.settings.SettingsStore
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.GroupedChannelLabelMode
import kotlinx.coroutines.withContext

suspend fun setGroupedChannelLabelMode(viewModel: SettingsViewModel,
    mode: GroupedChannelLabelMode,
) {
    val store = viewModel.repository
    withContext(SettingsStore.getDataStore2(store.context), SaveChannelLabelModeAction(mode))
}
