package app.ui.settings

import com.bririro.domain.model.ChannelOrderOptions
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Persists the chosen channel order option by its enum name.
 */
fun saveOptionCoroutine(
    viewModel: SettingsViewModel,
    option: ChannelOrderOptions
): suspend CoroutineScope.() -> Unit = {
    viewModel.settingsStore.saveChannelOrder(option.name)
}
