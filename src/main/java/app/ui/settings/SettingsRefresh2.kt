package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.settings.BooleanSettingUpdate
import app.settings.dataStore
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The playlists' auto refresh stored (the given app.player.coroutines.PlayerViewModelFunction's selector 29, its value
 * "isAuto"): BooleanSettingUpdate (SettingsKeys.AUTO_REFRESH_PLAYLISTS), as the settings' own auto-refresh job stores it.
 */
class SettingsRefresh2(private val viewModel: SettingsViewModel, private val isAuto: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferencesRepository.context.dataStore.edit(BooleanSettingUpdate(isAuto))
    }
}
