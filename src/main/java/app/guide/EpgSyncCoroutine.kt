/*
 * Applies SyncEpgAction with forceRefresh to the settings DataStore in one suspending edit on the
 * settings repository's context.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import app.settings.SyncEpgAction
import app.settings.getDataStore2
import androidx.datastore.preferences.core.edit

class EpgSyncCoroutine(
    private val model: EpgViewModel,
    private val forceRefresh: Boolean,
) {
    suspend fun run() { getDataStore2(model.settingsRepository.context).edit(SyncEpgAction(forceRefresh, null)) }
}
