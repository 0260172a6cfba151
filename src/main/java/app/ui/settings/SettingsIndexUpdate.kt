package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

internal class SettingsIndexUpdate(
    private val viewModel: SettingsViewModel
) {
    suspend fun run() {
        val update = viewModel._state.value.categoryChange
        // A missing category change passes null instead of skipping the save.
        viewModel.contentSettings.saveBrightness(update?.categoryId)
        // Set whatever the save did.
        viewModel._state.update { it.copy(message = viewModel.context.getString(com.bririro.app.R.string.settings_index_update_success)) }
    }
}
