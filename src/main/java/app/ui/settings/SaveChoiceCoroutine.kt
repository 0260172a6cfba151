package app.ui.settings

import com.bririro.domain.model.ChannelViewOptions
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Persists the chosen channel view option by its key.
 */
fun saveChoiceCoroutine(
    viewModel: SettingsViewModel,
    option: ChannelViewOptions
): suspend CoroutineScope.() -> Unit = {
    viewModel.settingsStore.saveChannelView(option.key)
}
