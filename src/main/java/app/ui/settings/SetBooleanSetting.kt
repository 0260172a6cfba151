package app.ui.settings

import app.settings.SettingsStore
import com.bririro.app.ui.screens.settings.SettingsViewModel
import androidx.datastore.preferences.core.edit

suspend fun setBooleanSetting(viewModel: SettingsViewModel,
    enabled: Boolean,
) {
    val store = viewModel.repository
    // The write runs through the DataStore returned by getDataStore2.
    SettingsStore.getDataStore2(store.context).edit(setBooleanSettingBlock(enabled))
}
