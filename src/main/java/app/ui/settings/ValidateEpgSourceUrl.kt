package app.ui.settings

import com.bririro.app.R
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

suspend fun ValidateEpgSourceUrl(model: SettingsViewModel, url: String) {
    // Returns without any message when removeSearchQuery reports false; a message is posted only
    // when it returns true.
    if (!model.repository.removeSearchQuery(url)) return
    model.uiState.update { it.copy(userMessage = model.resources.getString(R.string.settings_epg_url_invalid, url)) }
}
