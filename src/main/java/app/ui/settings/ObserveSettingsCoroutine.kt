package app.ui.settings

import app.library.browse.LiveSourceRepositoryImpl
import app.preferences.ForwardingCollector
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the repository's source settings into the view model.
 */
fun observeSettingsCoroutine(viewModel: SettingsViewModel): suspend CoroutineScope.() -> Unit = {
    val settings = (viewModel.repository as LiveSourceRepositoryImpl).sourceSettings.observe()
    settings.collect(ForwardingCollector(SettingsCollector(viewModel, 12), 25))
}
