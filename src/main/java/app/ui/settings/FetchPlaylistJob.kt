/*
 * Writes an Int setting to the settings DataStore by passing an IntPreferenceEdit built from
 * newValue to edit. The no-argument invoke opens a coroutineScope and calls the scope form with
 * it.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import app.settings.IntPreferenceEdit
import app.settings.settingsDataStore

class FetchPlaylistJob(val newValue: Int, val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form SettingsChangeCallback runs it in. */
    suspend operator fun invoke() = kotlinx.coroutines.coroutineScope { invoke(this) }


    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = viewModel.preferencesRepository
        preferences.context.settingsDataStore.edit(IntPreferenceEdit(newValue))
    }
}
