package app.ui.settings

import app.settings.SettingsStore
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.withContext

suspend fun setBooleanSetting(viewModel: SettingsViewModel,
    enabled: Boolean,
) {
    val store = viewModel.repository
    // The write runs on the context returned by getDataStore2.
    withContext(SettingsStore.getDataStore2(store.context), setBooleanSettingBlock(enabled))
}
