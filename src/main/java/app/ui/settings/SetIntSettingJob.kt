/*
 * Writes one integer through SubtitleBackgroundColorUpdate inside a DataStore edit and returns
 * once the edit completes.
 */
package app.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings.SettingsStore
import app.settings.SubtitleBackgroundColorUpdate
import com.bririro.app.ui.screens.settings.SettingsViewModel

internal class SetIntSettingJob(
    private val value: Int,
    private val viewModel: SettingsViewModel,
) {
    suspend operator fun invoke() {
        // The update object is cast to a suspending function of MutablePreferences and invoked on
        // the edit's preferences.
        SettingsStore.getDataStore2(viewModel.repository.context).edit {
            (SubtitleBackgroundColorUpdate(value, null) as suspend (MutablePreferences) -> Unit).invoke(it)
        }
    }
}
