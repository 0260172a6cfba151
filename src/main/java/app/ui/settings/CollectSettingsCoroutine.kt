package app.ui.settings

import app.library.browse.LiveSourceRepositoryImpl
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the last update check time into the view model.
 */
fun collectSettingsCoroutine(viewModel: SettingsViewModel): suspend CoroutineScope.() -> Unit = {
    (viewModel.repository as LiveSourceRepositoryImpl).settingsStore.lastUpdateCheckAt
        .collect(SettingsCollector(viewModel, 13))
}
