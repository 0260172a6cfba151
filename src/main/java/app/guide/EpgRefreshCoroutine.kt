/*
 * Persists forceRefresh through SaveBooleanAsIntSettingAction in a single DataStore edit, using
 * the settings repository's context; run suspends until the change is written.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import app.settings.SaveBooleanAsIntSettingAction
import app.settings.getDataStore2
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.MutablePreferences

class EpgRefreshCoroutine(
    private val model: EpgViewModel,
    private val forceRefresh: Boolean,
) {
    suspend fun run() { getDataStore2(model.settingsRepository.context).edit(SaveBooleanAsIntSettingAction(forceRefresh, null) as suspend (MutablePreferences) -> Unit) }
}
