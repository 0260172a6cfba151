/*
 * Applies a SavePreferenceValue transform for the stored provider id, with null as its second
 * argument, to the preferences DataStore opened from the repository's context.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import com.bririro.app.ui.screens.settings.SettingsViewModel
import app.data.SavePreferenceValue
import app.settings.getDataStore2

class ProviderFetchJob(private val model: SettingsViewModel, private val providerId: Int) {
    suspend fun run() {
        getDataStore2(this@ProviderFetchJob.model.preferencesRepository.context).edit(
            SavePreferenceValue(this@ProviderFetchJob.providerId, null)
        )
    }
}
