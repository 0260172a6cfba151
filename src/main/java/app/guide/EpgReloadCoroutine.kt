package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import app.settings.SaveLongSettingAction
import app.settings.getDataStore2
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores playlistId through SaveLongSettingAction in one DataStore edit on the settings
 * repository's context; run suspends until DataStore has written the change.
 */
class EpgReloadCoroutine(private val model: EpgViewModel, private val playlistId: Long) {
    suspend fun run() { getDataStore2(model.settingsRepository.context).edit(SaveLongSettingAction(playlistId, null) as suspend (MutablePreferences) -> Unit) }
}
