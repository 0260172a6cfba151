package app.ui.settings

import android.webkit.URLUtil
import com.bririro.app.R
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

suspend fun ValidateEpgSourceUrl(model: SettingsViewModel, url: String) {
    // Returns without any message when the URL is valid; a message is posted only
    // when it is not.
    if (URLUtil.isValidUrl(url)) return
    model.uiState.update { it.copy(userMessage = model.resources.getString(R.string.settings_epg_url_invalid, url)) }
}
