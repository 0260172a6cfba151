/*
 * Applies ReloadSourceTransform for the chosen source id as one DataStore edit.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import com.bririro.app.ui.screens.settings.SettingsViewModel
import app.data.ReloadSourceTransform
import app.settings.dataStore
import com.bririro.domain.model.ChannelFilterOptions

internal class ReloadSourceAction(private val viewModel: SettingsViewModel, val source: ChannelFilterOptions) {
    suspend operator fun invoke() {
        // edit suspends until the transform's changes have been written.
        viewModel.settingsStore.context.dataStore.edit(ReloadSourceTransform(source.id))
    }
}
