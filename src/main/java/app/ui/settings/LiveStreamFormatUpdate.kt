/*
 * Writes the chosen live stream format mode to the settings data store, reached through the view
 * model's content settings context. The mode is stored by its enum name, so renaming a constant
 * changes the stored value.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.LiveStreamFormatMode
import app.data.PlayerPreferences
import app.settings.settingsDataStore

internal class LiveStreamFormatUpdate(
    private val viewModel: SettingsViewModel,
    private val formatMode: LiveStreamFormatMode
) {
    /** The form SettingsChangeCallback runs it in. */
    suspend operator fun invoke() = run()

    suspend fun run() {
        viewModel.contentSettings.context.settingsDataStore.edit { it[PlayerPreferences.liveStreamFormatMode] = formatMode.name }
    }
}
