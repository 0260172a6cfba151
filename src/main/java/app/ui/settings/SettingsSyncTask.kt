package app.ui.settings

import app.data.settingUpdate
import app.data.storageContext
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.withContext

suspend fun SettingsSyncTask(resId: Int, viewModel: SettingsViewModel) {
    // Runs the update for resId on the coroutine context of the repository's storage
    withContext(storageContext(viewModel.settingsRepository.storage), settingUpdate(resId))
}
